/*
 * Abstract binding that holds an ImageView, a LinearLayout and a TextView of one layout as public
 * final fields. The constructor forwards its first three arguments to ViewDataBinding and assigns
 * each view once, so callers work with fixed references instead of searching the tree.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSprank;

  @NonNull
  public final LinearLayout layoutFavor;

  @NonNull
  public final TextView txtName;

  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSprank, LinearLayout layoutFavor, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSprank = imgSprank;
    this.layoutFavor = layoutFavor;
    this.txtName = txtName;
  }
}
