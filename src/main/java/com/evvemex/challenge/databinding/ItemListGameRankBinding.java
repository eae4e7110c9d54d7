/*
 * Exposes a FrameLayout named background and an ImageView named ivItemDestroy. The subclass finds
 * both and passes them in, and they are stored once as final fields.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemListGameRankBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final ImageView ivItemDestroy;

  /**
   * The argument order, background then ivItemDestroy, fixes which slot each subclass cast reads.
   */
  protected ItemListGameRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, ImageView ivItemDestroy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.ivItemDestroy = ivItemDestroy;
  }
}
