/*
 * Keeps final references to an ImageView, a RecyclerView and a ViewPager2 of one layout; the Impl
 * subclass passes in the views it found, and the constructor calls the ViewDataBinding constructor
 * before assigning the three fields.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityCategoryFaceShakeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected ActivityCategoryFaceShakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
