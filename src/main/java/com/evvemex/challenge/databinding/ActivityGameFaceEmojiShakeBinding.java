/*
 * Exposes each view of the activity_game_face_emoji_shake layout as a public final field, and
 * offers static factories that either inflate that layout or attach to a tree that is already
 * inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. The library then builds a concrete subclass, which passes each view into the
 * protected constructor here. After construction the set of fields is fixed, so callers reach
 * views through these fields instead of looking them up by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public abstract class ActivityGameFaceEmojiShakeBinding extends ViewDataBinding {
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
  public final FrameLayout frameFaceShakeEmoji;

  @NonNull
  public final AppCompatImageView imgBackGround;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final RelativeLayout layoutNullNativeSmall;

  @NonNull
  public final ConstraintLayout layoutQuestion;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ConstraintLayout layoutType1;

  @NonNull
  public final ConstraintLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView nameSong;

  /**
   * Holds the surface for a CameraX preview stream. This class only keeps the reference; nothing
   * here starts or stops a camera.
   */
  @NonNull
  public final PreviewView previewView;

  /**
   * The name begins with txt, but the type is an image view, so answer content here goes in as an
   * image rather than text. The face shake binding types its answers as TextView instead.
   */
  @NonNull
  public final AppCompatImageView txtAnswer1;

  @NonNull
  public final AppCompatImageView txtAnswer2;

  @NonNull
  public final AppCompatImageView txtQuestion;

  @NonNull
  public final TextView txtTimeCount;

  @NonNull
  public final View viewNull;

  /**
   * Parameters come in alphabetical field order, not layout order. A subclass must pass each view
   * in exactly this position: swapping two views of the same type, such as btnBack and btnClose,
   * still compiles but wires the wrong view. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected ActivityGameFaceEmojiShakeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout animClick, AppCompatImageView btnBack,
      AppCompatImageView btnClose, AppCompatImageView btnFlipCamera, ConstraintLayout btnSound,
      AppCompatImageView btnStart, AppCompatImageView btnStop, FrameLayout frameFaceShakeEmoji,
      AppCompatImageView imgBackGround, ConstraintLayout layoutController,
      RelativeLayout layoutNullNativeSmall, ConstraintLayout layoutQuestion,
      ConstraintLayout layoutRecord, LinearLayout layoutSound, ConstraintLayout layoutType1,
      ConstraintLayout lnBanner, LinearLayout lnNative, TextView nameSong,
      PreviewView previewView, AppCompatImageView txtAnswer1, AppCompatImageView txtAnswer2,
      AppCompatImageView txtQuestion, TextView txtTimeCount, View viewNull) {
    // The base class keeps the root view, which getRoot() returns later, and the component, which
    // is used for any binding adapters.
    super(_bindingComponent, _root, _localFieldCount);
    this.animClick = animClick;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.frameFaceShakeEmoji = frameFaceShakeEmoji;
    this.imgBackGround = imgBackGround;
    this.layoutController = layoutController;
    this.layoutNullNativeSmall = layoutNullNativeSmall;
    this.layoutQuestion = layoutQuestion;
    this.layoutRecord = layoutRecord;
    this.layoutSound = layoutSound;
    this.layoutType1 = layoutType1;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.nameSong = nameSong;
    this.previewView = previewView;
    this.txtAnswer1 = txtAnswer1;
    this.txtAnswer2 = txtAnswer2;
    this.txtQuestion = txtQuestion;
    this.txtTimeCount = txtTimeCount;
    this.viewNull = viewNull;
  }

  @NonNull
  public static ActivityGameFaceEmojiShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component registered through DataBindingUtil, which may be null, and
    // delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameFaceEmojiShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules. With true, the inflated tree is added to root;
    // with false, root only supplies layout params, and a null root gives none.
    return (ActivityGameFaceEmojiShakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_face_emoji_shake, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameFaceEmojiShakeBinding inflate(@NonNull LayoutInflater inflater) {
    // A one-argument shortcut that ends in the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameFaceEmojiShakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and has no parent layout params
    // until the caller adds it to a container.
    return (ActivityGameFaceEmojiShakeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_face_emoji_shake, null, false, component);
  }

  public static ActivityGameFaceEmojiShakeBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_game_face_emoji_shake tree, because the lookup
    // goes by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameFaceEmojiShakeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind reuses a binding already stored on the view if one exists; otherwise it
    // creates a new one for this layout.
    return (ActivityGameFaceEmojiShakeBinding)bind(component, view, R.layout.activity_game_face_emoji_shake);
  }
}
