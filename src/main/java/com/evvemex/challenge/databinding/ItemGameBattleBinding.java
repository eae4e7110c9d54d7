/*
 * Abstract binding that keeps an ImageView and a TextView of one layout as public final fields.
 * The constructor forwards its first three arguments to ViewDataBinding and assigns both views
 * once, so callers reach them directly.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameBattleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final TextView txtThumb;

  protected ItemGameBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTheme, TextView txtThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTheme = imgTheme;
    this.txtThumb = txtThumb;
  }
}
