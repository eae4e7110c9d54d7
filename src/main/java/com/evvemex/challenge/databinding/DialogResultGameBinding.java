/*
 * Holds final references to the views of a game result dialog: an image, level and time text
 * views, two LinearLayout groups named for win and loss, and seven button text views split by name
 * into win and loss sets, with btnNextLevelWin present only on the win side. The constructor takes
 * its arguments sorted by name rather than by layout order and assigns each once, after the base
 * binding is built.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogResultGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHomeLoss;

  @NonNull
  public final TextView btnHomeWin;

  @NonNull
  public final TextView btnNextLevelWin;

  @NonNull
  public final TextView btnRetryLoss;

  @NonNull
  public final TextView btnRetryWin;

  @NonNull
  public final TextView btnStopLoss;

  @NonNull
  public final TextView btnStopWin;

  @NonNull
  public final ImageView imgWinLoss;

  @NonNull
  public final LinearLayout layoutBtnLoss;

  @NonNull
  public final LinearLayout layoutBtnWin;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtTime;

  /**
   * Every argument is stored as given, so a caller passing views in layout order instead of name
   * order would mix up fields of the same type.
   */
  protected DialogResultGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnHomeLoss, TextView btnHomeWin, TextView btnNextLevelWin, TextView btnRetryLoss,
      TextView btnRetryWin, TextView btnStopLoss, TextView btnStopWin, ImageView imgWinLoss,
      LinearLayout layoutBtnLoss, LinearLayout layoutBtnWin, TextView txtLevel, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHomeLoss = btnHomeLoss;
    this.btnHomeWin = btnHomeWin;
    this.btnNextLevelWin = btnNextLevelWin;
    this.btnRetryLoss = btnRetryLoss;
    this.btnRetryWin = btnRetryWin;
    this.btnStopLoss = btnStopLoss;
    this.btnStopWin = btnStopWin;
    this.imgWinLoss = imgWinLoss;
    this.layoutBtnLoss = layoutBtnLoss;
    this.layoutBtnWin = layoutBtnWin;
    this.txtLevel = txtLevel;
    this.txtTime = txtTime;
  }
}
