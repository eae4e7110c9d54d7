/*
 * Holds final references to an ImageView, four TextViews and a LinearLayout of one layout. The
 * Impl subclass finds them and passes them in. The constructor calls ViewDataBinding's
 * constructor, then stores each view under the same name, so the parameter order shown is the one
 * every caller must follow.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMoreGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnBattleFilter;

  @NonNull
  public final TextView btnColorFilter;

  @NonNull
  public final TextView btnRankFilter;

  @NonNull
  public final TextView btnTimeFilter;

  @NonNull
  public final LinearLayout lnNativeExit;

  protected ActivityMoreGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnBattleFilter, TextView btnColorFilter, TextView btnRankFilter,
      TextView btnTimeFilter, LinearLayout lnNativeExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnBattleFilter = btnBattleFilter;
    this.btnColorFilter = btnColorFilter;
    this.btnRankFilter = btnRankFilter;
    this.btnTimeFilter = btnTimeFilter;
    this.lnNativeExit = lnNativeExit;
  }
}
