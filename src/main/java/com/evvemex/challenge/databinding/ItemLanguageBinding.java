/*
 * Gives public final references to a row's root container, check image, icon and label.
 * ItemLanguageBindingImpl supplies them after slot lookup, and they stay fixed after construction.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Parameter order is clRoot, ivCheck, ivLanguage, tvLanguage, so the caller's casts must follow
   * this sequence, not slot order.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRoot, ImageView ivCheck, ImageView ivLanguage, TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCheck = ivCheck;
    this.ivLanguage = ivLanguage;
    this.tvLanguage = tvLanguage;
  }
}
