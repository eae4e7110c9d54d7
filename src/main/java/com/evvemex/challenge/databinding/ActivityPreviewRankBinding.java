/*
 * Holds the rank preview screen's views: a back image, a next TextView, a LinearLayout named
 * lnBanner and a media3 PlayerView. They are set once in the constructor and never reassigned.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class ActivityPreviewRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final PlayerView videoView;

  /**
   * Parameters follow field-name order, which a subclass must match when passing views.
   */
  protected ActivityPreviewRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnNext, LinearLayout lnBanner, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.lnBanner = lnBanner;
    this.videoView = videoView;
  }
}
