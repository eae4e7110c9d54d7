/*
 * Base binding for an item layout whose only exposed view is the ImageView imgThumb; the concrete
 * subclass passes it in and the constructor stores it.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgThumb;

  protected ItemVideoSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
  }
}
