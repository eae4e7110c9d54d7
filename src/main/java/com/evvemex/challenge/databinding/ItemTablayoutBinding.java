/*
 * Base binding for the tab item layout; its only view, the TextView txtNameTab, is passed in by
 * the subclass and stored.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtNameTab;

  protected ItemTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtNameTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtNameTab = txtNameTab;
  }
}
