/*
 * Holds final references to seventeen views of one layout: ImageViews, LinearLayouts, TextViews,
 * FrameLayouts and this app's GradientTextView. ActivityMainBindingImpl finds them and passes them
 * in; the constructor first calls ViewDataBinding's constructor, then assigns each field from the
 * parameter with the same name.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.functions.GradientTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMyVideos;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMyVideo;

  @NonNull
  public final LinearLayout layoutExitApp;

  /**
   * layoutThank is a TextView, while btnHome and btnMyVideos are LinearLayouts, so a field's
   * declared type, not its prefix, tells which methods it offers.
   */
  @NonNull
  public final TextView layoutThank;

  @NonNull
  public final FrameLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final LinearLayout lnNativeExit;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMyVideo;

  @NonNull
  public final GradientTextView txtTitle;

  @NonNull
  public final FrameLayout vpHome;

  /**
   * Parameters are in the same order as the fields, and the Impl's super call must follow that
   * order; moving one shifts every later cast.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCamera, LinearLayout btnHome, LinearLayout btnMyVideos, ImageView btnSetting,
      ImageView imgHome, ImageView imgMyVideo, LinearLayout layoutExitApp, TextView layoutThank,
      FrameLayout lnBanner, LinearLayout lnNative, LinearLayout lnNativeExit, TextView tvContinue,
      TextView tvExit, TextView txtHome, TextView txtMyVideo, GradientTextView txtTitle,
      FrameLayout vpHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCamera = btnCamera;
    this.btnHome = btnHome;
    this.btnMyVideos = btnMyVideos;
    this.btnSetting = btnSetting;
    this.imgHome = imgHome;
    this.imgMyVideo = imgMyVideo;
    this.layoutExitApp = layoutExitApp;
    this.layoutThank = layoutThank;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.lnNativeExit = lnNativeExit;
    this.tvContinue = tvContinue;
    this.tvExit = tvExit;
    this.txtHome = txtHome;
    this.txtMyVideo = txtMyVideo;
    this.txtTitle = txtTitle;
    this.vpHome = vpHome;
  }
}
