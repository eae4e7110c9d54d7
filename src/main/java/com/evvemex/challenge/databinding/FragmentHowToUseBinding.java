/*
 * Abstract binding that keeps one ImageView, btnBack, as a public final field. The constructor
 * forwards the remaining arguments to ViewDataBinding and stores the view once.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  protected FragmentHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }
}
