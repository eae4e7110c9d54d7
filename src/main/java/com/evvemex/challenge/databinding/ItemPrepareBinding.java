/*
 * Base binding for the prepare item layout, exposing btnTryNow (a TextView), imgPrepare and
 * layoutSwap (ImageViews) and lnNative (a LinearLayout). The concrete subclass looks the views up
 * and passes them in, and the constructor stores each in a final field.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPrepareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTryNow;

  @NonNull
  public final ImageView imgPrepare;

  @NonNull
  public final ImageView layoutSwap;

  @NonNull
  public final LinearLayout lnNative;

  protected ItemPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTryNow, ImageView imgPrepare, ImageView layoutSwap, LinearLayout lnNative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryNow = btnTryNow;
    this.imgPrepare = imgPrepare;
    this.layoutSwap = layoutSwap;
    this.lnNative = lnNative;
  }
}
