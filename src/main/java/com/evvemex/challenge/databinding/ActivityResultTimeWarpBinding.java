/*
 * Holds the result screen's views: a home TextView, save and share images, a preview ImageView, a
 * RecyclerView named rcvViral and a media3 PlayerView. The constructor assigns each view once,
 * taking them in field-name order, which a subclass must follow when passing the views.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityResultTimeWarpBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHome;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RecyclerView rcvViral;

  @NonNull
  public final PlayerView videoView;

  protected ActivityResultTimeWarpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHome, ImageView btnSave, ImageView btnShare, ImageView imgPreview,
      RecyclerView rcvViral, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHome = btnHome;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgPreview = imgPreview;
    this.rcvViral = rcvViral;
    this.videoView = videoView;
  }
}
