/*
 * Abstract binding that keeps a single RecyclerView, rcvThumb, as a public final field. The
 * constructor forwards the rest of its arguments to ViewDataBinding and stores the view once.
 */
package com.evvemex.challenge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentThemeFaceShakeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvThumb;

  protected FragmentThemeFaceShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvThumb = rcvThumb;
  }
}
