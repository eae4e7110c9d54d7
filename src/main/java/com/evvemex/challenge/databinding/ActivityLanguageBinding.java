/*
 * Holds typed references to eight views of the activity_language layout, set once in the protected
 * constructor by a subclass. Static inflate and bind factories resolve R.layout.activity_language
 * through ViewDataBinding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts.
 */
package com.evvemex.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.challenge.R;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final ConstraintLayout rlToolbar;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * shimmerBig and shimmerSmall are typed as plain View, so only View methods such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View shimmerBig;

  @NonNull
  public final View shimmerSmall;

  @NonNull
  public final AppCompatImageView tvBack;

  @NonNull
  public final AppCompatImageView tvOk;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments are positional in field order. shimmerBig and shimmerSmall share a type, as do
   * tvBack and tvOk, so swapping either pair still type-checks but stores the wrong view.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lnNative, ConstraintLayout rlToolbar, RecyclerView rvLanguage, View shimmerBig,
      View shimmerSmall, AppCompatImageView tvBack, AppCompatImageView tvOk, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnNative = lnNative;
    this.rlToolbar = rlToolbar;
    this.rvLanguage = rvLanguage;
    this.shimmerBig = shimmerBig;
    this.shimmerSmall = shimmerSmall;
    this.tvBack = tvBack;
    this.tvOk = tvOk;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to its
    // window or container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for view; the result is then cast to this
    // type.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
