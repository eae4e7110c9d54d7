/*
 * Abstract binding that keeps one LinearLayout, lnNative, as a public final field. The constructor
 * forwards the rest of its arguments to ViewDataBinding and stores the view.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnNative;

  protected ItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnNative = lnNative;
  }
}
