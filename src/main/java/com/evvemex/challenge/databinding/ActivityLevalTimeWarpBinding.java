/*
 * Holds typed references to fifteen views of the activity_leval_time_warp layout, plus static
 * factories that inflate or bind that layout. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which pass
 * R.layout.activity_leval_time_warp to ViewDataBinding. A subclass finds the views and hands them
 * to the protected constructor, which stores each one in a public final field.
 */
package com.evvemex.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.challenge.R;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityLevalTimeWarpBinding extends ViewDataBinding {
  /**
   * LottieAnimationView comes from the Lottie library; this binding only exposes the reference and
   * starts no animation.
   */
  @NonNull
  public final LottieAnimationView animHand;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnBackDone;

  @NonNull
  public final AppCompatImageView btnConvertType;

  /**
   * btnDone is a RelativeLayout while the other btn fields are AppCompatImageView, so image-view
   * methods such as setImageResource are not available on it.
   */
  @NonNull
  public final RelativeLayout btnDone;

  @NonNull
  public final AppCompatImageView btnFlipCamera;

  @NonNull
  public final AppCompatImageView btnPlayPause;

  @NonNull
  public final AppCompatImageView btnStart;

  /**
   * CameraView comes from the otaliastudios cameraview library; nothing here opens, starts or
   * closes it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final RelativeLayout layoutController;

  @NonNull
  public final ConstraintLayout layoutDone;

  @NonNull
  public final ConstraintLayout layoutPrepare;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final ImageView previewViewImageView;

  @NonNull
  public final ImageView resultImageView;

  /**
   * Parameters are positional in field order. Most btn neighbours share AppCompatImageView, and
   * previewViewImageView and resultImageView share ImageView, so passing them in another order
   * type-checks but mismatches fields.
   */
  protected ActivityLevalTimeWarpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animHand, AppCompatImageView btnBack,
      AppCompatImageView btnBackDone, AppCompatImageView btnConvertType, RelativeLayout btnDone,
      AppCompatImageView btnFlipCamera, AppCompatImageView btnPlayPause,
      AppCompatImageView btnStart, CameraView cameraView, RelativeLayout layoutController,
      ConstraintLayout layoutDone, ConstraintLayout layoutPrepare, LinearLayout lnNative,
      ImageView previewViewImageView, ImageView resultImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animHand = animHand;
    this.btnBack = btnBack;
    this.btnBackDone = btnBackDone;
    this.btnConvertType = btnConvertType;
    this.btnDone = btnDone;
    this.btnFlipCamera = btnFlipCamera;
    this.btnPlayPause = btnPlayPause;
    this.btnStart = btnStart;
    this.cameraView = cameraView;
    this.layoutController = layoutController;
    this.layoutDone = layoutDone;
    this.layoutPrepare = layoutPrepare;
    this.lnNative = lnNative;
    this.previewViewImageView = previewViewImageView;
    this.resultImageView = resultImageView;
  }

  @NonNull
  public static ActivityLevalTimeWarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevalTimeWarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates against root, attaching only when attachToRoot is true and root is
    // not null.
    return ViewDataBinding.<ActivityLevalTimeWarpBinding>inflateInternal(inflater, R.layout.activity_leval_time_warp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLevalTimeWarpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and without attaching, so the caller must attach
    // getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLevalTimeWarpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLevalTimeWarpBinding>inflateInternal(inflater, R.layout.activity_leval_time_warp, null, false, component);
  }

  public static ActivityLevalTimeWarpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLevalTimeWarpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding for view before the cast to this type.
    return (ActivityLevalTimeWarpBinding)bind(component, view, R.layout.activity_leval_time_warp);
  }
}
