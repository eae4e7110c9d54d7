/*
 * Keeps final references to an ImageView and a RecyclerView; ActivityCategoryColorBindingImpl
 * looks them up and passes them in, and the constructor forwards component, root and local field
 * count to ViewDataBinding first.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCategoryColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rcvThumb;

  protected ActivityCategoryColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView rcvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.rcvThumb = rcvThumb;
  }
}
