/*
 * Keeps final references to an ImageView and a RecyclerView; the Impl subclass supplies them after
 * finding them by id, and the constructor hands component, root and field count to ViewDataBinding
 * before storing them.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCategoryRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rcvThumb;

  protected ActivityCategoryRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView rcvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rcvThumb = rcvThumb;
  }
}
