/*
 * Holds final references to a result dialog whose buttons are only the loss-side ones, home, retry
 * and stop text views, plus an image and level and time text views. The constructor takes them
 * sorted by name and assigns each once, after the base binding is built.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogResultGameShakeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHomeLoss;

  @NonNull
  public final TextView btnRetryLoss;

  @NonNull
  public final TextView btnStopLoss;

  @NonNull
  public final ImageView imgWinLoss;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtTime;

  protected DialogResultGameShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHomeLoss, TextView btnRetryLoss, TextView btnStopLoss, ImageView imgWinLoss,
      TextView txtLevel, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeLoss = btnHomeLoss;
    this.btnRetryLoss = btnRetryLoss;
    this.btnStopLoss = btnStopLoss;
    this.imgWinLoss = imgWinLoss;
    this.txtLevel = txtLevel;
    this.txtTime = txtTime;
  }
}
