/*
 * Holds final, typed references to the views of the activity_game_color layout. The static inflate
 * and bind overloads resolve that layout through ViewDataBinding, and the concrete subclass then
 * supplies each view through the protected constructor. The fields are set once and stay bound to
 * that single view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.challenge.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Abstract so the subclass can keep the rebinding state; this class exposes only the view fields
 * and the factory methods tied to R.layout.activity_game_color.
 */
public abstract class ActivityGameColorBinding extends ViewDataBinding {
  /**
   * LottieAnimationView comes from the com.airbnb.lottie library; this binding stores it but never
   * starts or changes an animation.
   */
  @NonNull
  public final LottieAnimationView animHand;

  /**
   * The subclass fills each field from the view with the matching id in the layout, so changing a
   * view's class in the XML requires changing the field type to match.
   */
  @NonNull
  public final AppCompatImageView brush1;

  @NonNull
  public final AppCompatImageView brush2;

  @NonNull
  public final AppCompatImageView brush3;

  @NonNull
  public final AppCompatImageView brush4;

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
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout frameColor;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView imgDefault;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final RelativeLayout layoutNullNativeSmall;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ConstraintLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final AppCompatImageView thumb;

  @NonNull
  public final TextView txtTimeCount;

  /**
   * Typed as plain View, so only the base View API is reachable through this field without a cast.
   */
  @NonNull
  public final View viewNull;

  /**
   * The parameter order matches the field order, because the subclass passes views positionally
   * from its slot array. A swap here without the same swap in the caller assigns the wrong view to
   * a field.
   */
  protected ActivityGameColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animHand, AppCompatImageView brush1, AppCompatImageView brush2,
      AppCompatImageView brush3, AppCompatImageView brush4, AppCompatImageView btnBack,
      AppCompatImageView btnClose, AppCompatImageView btnFlipCamera,
      ConstraintLayout btnSound, AppCompatImageView btnStart, AppCompatImageView btnStop,
      CameraView cameraView, FrameLayout frameColor, FrameLayout frameContainer,
      AppCompatImageView imgDefault, ConstraintLayout layoutController,
      RelativeLayout layoutNullNativeSmall, RelativeLayout layoutRecord,
      LinearLayout layoutSound, ConstraintLayout lnBanner, LinearLayout lnNative,
      TextView nameSong, AppCompatImageView thumb, TextView txtTimeCount, View viewNull) {
    // The local field count goes straight to ViewDataCacheBinding's constructor and tells it how
    // many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.animHand = animHand;
    this.brush1 = brush1;
    this.brush2 = brush2;
    this.brush3 = brush3;
    this.brush4 = brush4;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cameraView = cameraView;
    this.frameColor = frameColor;
    this.frameContainer = frameContainer;
    this.imgDefault = imgDefault;
    this.layoutController = layoutController;
    this.layoutNullNativeSmall = layoutNullNativeSmall;
    this.layoutRecord = layoutRecord;
    this.layoutSound = layoutSound;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.nameSong = nameSong;
    this.thumb = thumb;
    this.txtTimeCount = txtTimeCount;
    this.viewNull = viewNull;
  }

  @NonNull
  public static ActivityGameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true; a null root gives a detached
    // view tree.
    return ViewDataBinding.<ActivityGameColorBinding>inflateInternal(inflater, R.layout.activity_game_color, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a root that is detached from any parent.
    return ViewDataBinding.<ActivityGameColorBinding>inflateInternal(inflater, R.layout.activity_game_color, null, false, component);
  }

  public static ActivityGameColorBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityGameColorBinding)bind(component, view, R.layout.activity_game_color);
  }
}
