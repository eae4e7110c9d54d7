/*
 * Holds the twenty views of the time-capture screen. They are a CameraView, four
 * AppCompatImageViews, four txtTimeCount TextViews, and start, stop, back, close, flip and sound
 * controls. The rest are a song name TextView, a tip TextView, a FrameLayout named frameTime and
 * containers named lnBanner and lnNative. Fields are final and set once through the constructor.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityTimeCaptureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnFlipCamera;

  /**
   * btnSound is a LinearLayout, unlike the other button fields, which are ImageViews, so
   * image-specific calls do not apply to it.
   */
  @NonNull
  public final LinearLayout btnSound;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout frameTime;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  /**
   * lnBanner is a FrameLayout while lnNative is a LinearLayout, so the two containers differ in
   * type.
   */
  @NonNull
  public final FrameLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView txtTimeCount1;

  @NonNull
  public final TextView txtTimeCount2;

  @NonNull
  public final TextView txtTimeCount3;

  @NonNull
  public final TextView txtTimeCount4;

  /**
   * Takes twenty views in field-name order. Several parameters share a type, so a view passed in
   * the wrong position still compiles and lands in the wrong field.
   */
  protected ActivityTimeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClose, ImageView btnFlipCamera, LinearLayout btnSound,
      ImageView btnStart, ImageView btnStop, CameraView cameraView, FrameLayout frameTime,
      AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
      AppCompatImageView image4, FrameLayout lnBanner, LinearLayout lnNative, TextView nameSong,
      TextView tip, TextView txtTimeCount1, TextView txtTimeCount2, TextView txtTimeCount3,
      TextView txtTimeCount4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSound = btnSound;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.cameraView = cameraView;
    this.frameTime = frameTime;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.nameSong = nameSong;
    this.tip = tip;
    this.txtTimeCount1 = txtTimeCount1;
    this.txtTimeCount2 = txtTimeCount2;
    this.txtTimeCount3 = txtTimeCount3;
    this.txtTimeCount4 = txtTimeCount4;
  }
}
