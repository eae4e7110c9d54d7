/*
 * Holds the prepare screen's back button image and its ViewPager2 preview pager, set once by the
 * subclass constructor in the parameter order btnBack then vpPreview.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityPrepareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ViewPager2 vpPreview;

  protected ActivityPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ViewPager2 vpPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.vpPreview = vpPreview;
  }
}
