/*
 * Holds final references to an ImageView and a RecyclerView of one layout;
 * ActivityCategoryBattleBindingImpl finds them and passes them in, and the constructor calls
 * ViewDataBinding's constructor before storing them.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCategoryBattleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rcvCate;

  protected ActivityCategoryBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView rcvCate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rcvCate = rcvCate;
  }
}
