/*
 * Holds direct references to the eleven views of the onboarding screen layout, among them a Lottie
 * animation, a ViewPager2 with a CircleIndicator3, and the language and next controls. The
 * abstract class only stores the views. ActivityOnBoardingBindingImpl finds them in the inflated
 * tree and hands them to the constructor, and after that the fields never change.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator3;

public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animApplied;

  @NonNull
  public final CircleIndicator3 circleIndicator;

  @NonNull
  public final LinearLayout clApplyLanguage;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final LinearLayout layoutApplied;

  @NonNull
  public final TextView layoutApplying;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 vpOnBoarding;

  /**
   * Takes the views in field-name order, not layout order, so a subclass must pass each view in
   * the matching parameter position. The first three arguments go unchanged to ViewDataBinding.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animApplied, CircleIndicator3 circleIndicator,
      LinearLayout clApplyLanguage, ImageView ivLanguage, LinearLayout layoutApplied,
      TextView layoutApplying, LinearLayout llButton, LinearLayout lnNative, TextView tvLanguage,
      TextView tvNext, ViewPager2 vpOnBoarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animApplied = animApplied;
    this.circleIndicator = circleIndicator;
    this.clApplyLanguage = clApplyLanguage;
    this.ivLanguage = ivLanguage;
    this.layoutApplied = layoutApplied;
    this.layoutApplying = layoutApplying;
    this.llButton = llButton;
    this.lnNative = lnNative;
    this.tvLanguage = tvLanguage;
    this.tvNext = tvNext;
    this.vpOnBoarding = vpOnBoarding;
  }
}
