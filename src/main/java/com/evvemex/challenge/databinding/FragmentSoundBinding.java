/*
 * Abstract binding that holds three views of one layout as public final fields: a TextView, an
 * ImageView and a RecyclerView. The constructor forwards its first three arguments to
 * ViewDataBinding and assigns each view once, giving callers fixed references to them.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSoundBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rcvSound;

  protected FragmentSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView btnBack, RecyclerView rcvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.rcvSound = rcvSound;
  }
}
