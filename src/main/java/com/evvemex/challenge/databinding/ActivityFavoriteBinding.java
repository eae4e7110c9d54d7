/*
 * Holds final references to a TextView, a LinearLayout and a RecyclerView; the constructor calls
 * ViewDataBinding's constructor and then stores them in the order btnSkip, lnNative, rcvFavorite,
 * which callers must follow.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final RecyclerView rcvFavorite;

  protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSkip, LinearLayout lnNative, RecyclerView rcvFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.lnNative = lnNative;
    this.rcvFavorite = rcvFavorite;
  }
}
