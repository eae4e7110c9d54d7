/*
 * Abstract binding that holds five views of one layout as public final fields: two TextViews, two
 * LinearLayouts and a RecyclerView. The constructor passes its first three arguments to
 * ViewDataBinding and assigns each view exactly once, so the references stay fixed for the
 * binding's lifetime and callers use them without searching the view tree.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyVideosBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutPermission;

  @NonNull
  public final RecyclerView rcvVideoSave;

  protected FragmentMyVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCreate, TextView btnPermission, LinearLayout layoutEmpty,
      LinearLayout layoutPermission, RecyclerView rcvVideoSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnPermission = btnPermission;
    this.layoutEmpty = layoutEmpty;
    this.layoutPermission = layoutPermission;
    this.rcvVideoSave = rcvVideoSave;
  }
}
