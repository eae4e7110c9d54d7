/*
 * Abstract binding that holds four child views of one layout as public final fields, including a
 * RecyclerView stored under the name tabLayout. The constructor passes its first three arguments
 * to ViewDataBinding and assigns each view once, so callers reach the views directly instead of
 * searching the tree.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBattleFilter;

  @NonNull
  public final TextView btnTimeFilter;

  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBattleFilter, TextView btnTimeFilter, RecyclerView tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBattleFilter = btnBattleFilter;
    this.btnTimeFilter = btnTimeFilter;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
