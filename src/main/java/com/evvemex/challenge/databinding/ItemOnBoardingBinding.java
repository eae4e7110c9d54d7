/*
 * Carries the imgTutorial-free view ivTutorial and a bindable OnBoardingModel. The subclass
 * ItemOnBoardingBindingImpl implements the setter, and this class keeps the field and its getter.
 * Callers set the model, and the subclass reads the same field during its binding pass to fill its
 * text views.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.models.OnBoardingModel;

public abstract class ItemOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTutorial;

  @Bindable
  protected OnBoardingModel mOnBoardingModel;

  protected ItemOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorial = ivTutorial;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind so that the views
   * pick it up.
   */
  public abstract void setOnBoardingModel(@Nullable OnBoardingModel onBoardingModel);

  @Nullable
  public OnBoardingModel getOnBoardingModel() {
    return mOnBoardingModel;
  }
}
