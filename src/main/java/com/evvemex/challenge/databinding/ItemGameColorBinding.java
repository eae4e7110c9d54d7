/*
 * Holds one public ImageView, imgTheme, set once by the subclass constructor. Every other argument
 * passes to ViewDataBinding unchanged.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTheme;

  protected ItemGameColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTheme = imgTheme;
  }
}
