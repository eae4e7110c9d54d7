/*
 * Holds final references to a LinearLayout, an ImageView and a TextView; the Impl subclass finds
 * them in the layout and passes them in, and the constructor calls ViewDataBinding's constructor
 * before storing them under matching names.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNativeFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout admobNativeContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTime;

  protected ActivityNativeFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout admobNativeContainer, ImageView ivClose, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.admobNativeContainer = admobNativeContainer;
    this.ivClose = ivClose;
    this.tvTime = tvTime;
  }
}
