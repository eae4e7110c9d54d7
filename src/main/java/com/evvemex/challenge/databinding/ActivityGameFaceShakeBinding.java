/*
 * Holds every view of the activity_game_face_shake layout as a public final field, with static
 * inflate and bind entry points that all resolve to that one layout id. Compared with the emoji
 * shake binding, it adds a second question block (layoutType2, layoutQuestion2), four answer
 * slots, clock images, a horizontal view and a guideline. Its question and answer views are
 * TextViews. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads
 * in ViewDataBinding.bind. The concrete subclass then feeds each view into the protected
 * constructor, in the alphabetical order shown there.
 */
package com.evvemex.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public abstract class ActivityGameFaceShakeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animClick;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnFlipCamera;

  @NonNull
  public final ConstraintLayout btnSound;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final FrameLayout frameFaceShake;

  /**
   * A ConstraintLayout guideline draws nothing. Holding it lets code shift every constraint that
   * is anchored to it.
   */
  @NonNull
  public final Guideline glVertical50;

  @NonNull
  public final AppCompatImageView imgBackGround;

  @NonNull
  public final AppCompatImageView imgClock;

  @NonNull
  public final AppCompatImageView imgHandClock;

  @NonNull
  public final AppCompatImageView imgHandClockRight;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final RelativeLayout layoutNullNativeSmall;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutQuestion2;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ConstraintLayout layoutType1;

  @NonNull
  public final ConstraintLayout layoutType2;

  @NonNull
  public final ConstraintLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView nameSong;

  /**
   * Holds the surface for a CameraX preview stream. Camera setup happens elsewhere; this field is
   * only the reference.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * These answers are plain TextViews, so content is set as text, unlike the image-typed answers
   * of the emoji shake binding.
   */
  @NonNull
  public final TextView txtAnswer1;

  @NonNull
  public final TextView txtAnswer2;

  @NonNull
  public final TextView txtAnswer3;

  @NonNull
  public final TextView txtAnswer4;

  @NonNull
  public final TextView txtQuestion;

  @NonNull
  public final TextView txtTimeCount;

  @NonNull
  public final View viewHorizontal;

  @NonNull
  public final View viewNull;

  /**
   * Parameters follow alphabetical field order. The caller must match it slot for slot: txtAnswer1
   * to txtAnswer4 and txtQuestion are all TextViews, so a misordered argument compiles and
   * silently shows content in the wrong place. _localFieldCount is how many observable fields the
   * base class will track.
   */
  protected ActivityGameFaceShakeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout animClick, AppCompatImageView btnBack,
      AppCompatImageView btnClose, AppCompatImageView btnFlipCamera, ConstraintLayout btnSound,
      AppCompatImageView btnStart, AppCompatImageView btnStop, FrameLayout frameFaceShake,
      Guideline glVertical50, AppCompatImageView imgBackGround, AppCompatImageView imgClock,
      AppCompatImageView imgHandClock, AppCompatImageView imgHandClockRight,
      ConstraintLayout layoutController, RelativeLayout layoutNullNativeSmall,
      ConstraintLayout layoutQuestion, ConstraintLayout layoutQuestion2,
      ConstraintLayout layoutRecord, LinearLayout layoutSound, ConstraintLayout layoutType1,
      ConstraintLayout layoutType2, ConstraintLayout lnBanner, LinearLayout lnNative,
      TextView nameSong, PreviewView previewView, TextView txtAnswer1, TextView txtAnswer2,
      TextView txtAnswer3, TextView txtAnswer4, TextView txtQuestion, TextView txtTimeCount,
      View viewHorizontal, View viewNull) {
    // The base class records the root, which getRoot() returns, and the component, which is used
    // for binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.animClick = animClick;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.frameFaceShake = frameFaceShake;
    this.glVertical50 = glVertical50;
    this.imgBackGround = imgBackGround;
    this.imgClock = imgClock;
    this.imgHandClock = imgHandClock;
    this.imgHandClockRight = imgHandClockRight;
    this.layoutController = layoutController;
    this.layoutNullNativeSmall = layoutNullNativeSmall;
    this.layoutQuestion = layoutQuestion;
    this.layoutQuestion2 = layoutQuestion2;
    this.layoutRecord = layoutRecord;
    this.layoutSound = layoutSound;
    this.layoutType1 = layoutType1;
    this.layoutType2 = layoutType2;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.nameSong = nameSong;
    this.previewView = previewView;
    this.txtAnswer1 = txtAnswer1;
    this.txtAnswer2 = txtAnswer2;
    this.txtAnswer3 = txtAnswer3;
    this.txtAnswer4 = txtAnswer4;
    this.txtQuestion = txtQuestion;
    this.txtTimeCount = txtTimeCount;
    this.viewHorizontal = viewHorizontal;
    this.viewNull = viewNull;
  }

  @NonNull
  public static ActivityGameFaceShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null, then delegates
    // to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameFaceShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only lends layout
    // params, and a null root lends none.
    return (ActivityGameFaceShakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_face_shake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameFaceShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument shortcut that ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameFaceShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree. The caller must add it to a container
    // before it shows.
    return (ActivityGameFaceShakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_face_shake, null, false, component);
  }

  public static ActivityGameFaceShakeBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_game_face_shake tree, because the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameFaceShakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a binding already stored on the view if there is one, so repeated
    // calls share the same instance.
    return (ActivityGameFaceShakeBinding)bind(component, view, R.layout.activity_game_face_shake);
  }
}
