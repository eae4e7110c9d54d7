/*
 * Holds final, typed references to the views of the activity_game_battle layout, so callers reach
 * them without looking them up by id. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_game_battle. The
 * data binding library then builds the concrete subclass, which passes the views into the
 * protected constructor. The fields are assigned once there and never reassigned, so a binding
 * stays tied to the one view tree it was created from.
 */
package com.evvemex.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Abstract because the subclass owns the dirty flag and the rebinding cycle; this class only
 * declares the view fields and the factory methods that choose the layout.
 */
public abstract class ActivityGameBattleBinding extends ViewDataBinding {
  /**
   * Each field below is filled by the subclass from the view that has the matching id in the
   * layout. The field's type has to match that view's class in the XML, or the subclass's cast
   * fails during construction.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnFlipCamera;

  @NonNull
  public final AppCompatImageView btnHint;

  @NonNull
  public final ConstraintLayout btnSound;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final AppCompatImageView btnStop;

  /**
   * CameraView comes from the com.otaliastudios.cameraview library and is stored like any other
   * view; this binding does not configure it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final LinearLayout enemy;

  @NonNull
  public final AppCompatImageView enemy1;

  @NonNull
  public final AppCompatImageView enemy2;

  @NonNull
  public final AppCompatImageView enemy3;

  @NonNull
  public final AppCompatImageView enemy4;

  @NonNull
  public final ProgressBar enemyHealth;

  @NonNull
  public final FrameLayout frameBattle;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final AppCompatImageView imgMain;

  @NonNull
  public final AppCompatImageView layerLoss;

  @NonNull
  public final AppCompatImageView layerLoss2;

  @NonNull
  public final AppCompatImageView layerLoss3;

  @NonNull
  public final AppCompatImageView layerLoss4;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final ConstraintLayout layoutEnemy1;

  @NonNull
  public final ConstraintLayout layoutEnemy2;

  @NonNull
  public final ConstraintLayout layoutEnemy3;

  @NonNull
  public final ConstraintLayout layoutEnemy4;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final LinearLayout lnBanner;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final ImageView player2;

  @NonNull
  public final TextView txtTimeCount;

  /**
   * Parameters follow the same order as the field declarations. The subclass supplies the views by
   * position, so reordering this list without changing the caller would put the wrong view in a
   * field or fail on a cast.
   */
  protected ActivityGameBattleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView btnClose, AppCompatImageView btnFlipCamera,
      AppCompatImageView btnHint, ConstraintLayout btnSound, AppCompatImageView btnStart,
      AppCompatImageView btnStop, CameraView cameraView, LinearLayout enemy,
      AppCompatImageView enemy1, AppCompatImageView enemy2, AppCompatImageView enemy3,
      AppCompatImageView enemy4, ProgressBar enemyHealth, FrameLayout frameBattle,
      ConstraintLayout gameLayout, AppCompatImageView imgMain, AppCompatImageView layerLoss,
      AppCompatImageView layerLoss2, AppCompatImageView layerLoss3,
      AppCompatImageView layerLoss4, ConstraintLayout layoutController,
      ConstraintLayout layoutEnemy1, ConstraintLayout layoutEnemy2,
      ConstraintLayout layoutEnemy3, ConstraintLayout layoutEnemy4,
      ConstraintLayout layoutRecord, LinearLayout layoutSound, LinearLayout lnBanner,
      TextView nameSong, ImageView player2, TextView txtTimeCount) {
    // _localFieldCount is the number of observable fields the binding tracks, and it is handed
    // unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnHint = btnHint;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cameraView = cameraView;
    this.enemy = enemy;
    this.enemy1 = enemy1;
    this.enemy2 = enemy2;
    this.enemy3 = enemy3;
    this.enemy4 = enemy4;
    this.enemyHealth = enemyHealth;
    this.frameBattle = frameBattle;
    this.gameLayout = gameLayout;
    this.imgMain = imgMain;
    this.layerLoss = layerLoss;
    this.layerLoss2 = layerLoss2;
    this.layerLoss3 = layerLoss3;
    this.layerLoss4 = layerLoss4;
    this.layoutController = layoutController;
    this.layoutEnemy1 = layoutEnemy1;
    this.layoutEnemy2 = layoutEnemy2;
    this.layoutEnemy3 = layoutEnemy3;
    this.layoutEnemy4 = layoutEnemy4;
    this.layoutRecord = layoutRecord;
    this.layoutSound = layoutSound;
    this.lnBanner = lnBanner;
    this.nameSong = nameSong;
    this.player2 = player2;
    this.txtTimeCount = txtTimeCount;
  }

  @NonNull
  public static ActivityGameBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which is null unless the
    // app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_game_battle and returns the binding built for it. The root is
    // attached to the given parent only when attachToRoot is true; a null parent is allowed.
    return ViewDataBinding.<ActivityGameBattleBinding>inflateInternal(inflater, R.layout.activity_game_battle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameBattleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the root itself, for example through
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameBattleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root whose size comes only from its own XML
    // attributes.
    return ViewDataBinding.<ActivityGameBattleBinding>inflateInternal(inflater, R.layout.activity_game_battle, null, false, component);
  }

  public static ActivityGameBattleBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameBattleBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout id, so the cast
    // narrows it to this class.
    return (ActivityGameBattleBinding)bind(component, view, R.layout.activity_game_battle);
  }
}
