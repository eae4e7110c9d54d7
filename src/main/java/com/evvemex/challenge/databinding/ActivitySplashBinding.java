/*
 * Holds the splash screen's views: a FrameLayout named backgroundView, a LinearLayout named
 * lnNative and a plain View named movingView. Each is assigned once by the constructor, in that
 * field-name order.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundView;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final View movingView;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundView, LinearLayout lnNative, View movingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.lnNative = lnNative;
    this.movingView = movingView;
  }
}
