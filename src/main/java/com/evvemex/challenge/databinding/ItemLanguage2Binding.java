/*
 * Gives callers direct, final references to the views of a layout. The layout has a header row
 * (clLanguage, ivLanguage, tvLanguage), a drop-down container and three numbered rows, each with a
 * container, icon, top icon, label, check image and separator view. ItemLanguage2BindingImpl
 * locates every view by slot and passes it into the protected constructor. The constructor stores
 * each one unchanged, so these fields are fixed once construction finishes.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguage2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clDropDown;

  @NonNull
  public final LinearLayout clLanguage;

  @NonNull
  public final LinearLayout clLanguage1;

  @NonNull
  public final LinearLayout clLanguage2;

  @NonNull
  public final LinearLayout clLanguage3;

  /**
   * Filled from slot 0 of the subclass's bindings array, which means it is the layout's root.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLanguage1;

  @NonNull
  public final ImageView ivLanguage1Top;

  @NonNull
  public final ImageView ivLanguage2;

  @NonNull
  public final ImageView ivLanguage2Top;

  @NonNull
  public final ImageView ivLanguage3;

  @NonNull
  public final ImageView ivLanguage3Top;

  /**
   * Typed as plain View, not a widget subclass, so only View methods are reachable through these
   * three fields.
   */
  @NonNull
  public final View lineVertical1;

  @NonNull
  public final View lineVertical2;

  @NonNull
  public final View lineVertical3;

  @NonNull
  public final LinearLayout rlLanguage1;

  @NonNull
  public final LinearLayout rlLanguage2;

  @NonNull
  public final LinearLayout rlLanguage3;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguage1;

  @NonNull
  public final TextView tvLanguage2;

  @NonNull
  public final TextView tvLanguage3;

  /**
   * The parameters are in alphabetical order of field name, not slot order. Any caller must pass
   * the views in this order, because arguments of the same type would silently land in the wrong
   * fields if swapped.
   */
  protected ItemLanguage2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clDropDown, LinearLayout clLanguage, LinearLayout clLanguage1,
      LinearLayout clLanguage2, LinearLayout clLanguage3, LinearLayout clRoot, ImageView ivCheck1,
      ImageView ivCheck2, ImageView ivCheck3, ImageView ivDropDown, ImageView ivLanguage,
      ImageView ivLanguage1, ImageView ivLanguage1Top, ImageView ivLanguage2,
      ImageView ivLanguage2Top, ImageView ivLanguage3, ImageView ivLanguage3Top, View lineVertical1,
      View lineVertical2, View lineVertical3, LinearLayout rlLanguage1, LinearLayout rlLanguage2,
      LinearLayout rlLanguage3, TextView tvLanguage, TextView tvLanguage1, TextView tvLanguage2,
      TextView tvLanguage3) {
    // Hands the component, root and local field count to ViewDataBinding before storing the view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDropDown = clDropDown;
    this.clLanguage = clLanguage;
    this.clLanguage1 = clLanguage1;
    this.clLanguage2 = clLanguage2;
    this.clLanguage3 = clLanguage3;
    this.clRoot = clRoot;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivDropDown = ivDropDown;
    this.ivLanguage = ivLanguage;
    this.ivLanguage1 = ivLanguage1;
    this.ivLanguage1Top = ivLanguage1Top;
    this.ivLanguage2 = ivLanguage2;
    this.ivLanguage2Top = ivLanguage2Top;
    this.ivLanguage3 = ivLanguage3;
    this.ivLanguage3Top = ivLanguage3Top;
    this.lineVertical1 = lineVertical1;
    this.lineVertical2 = lineVertical2;
    this.lineVertical3 = lineVertical3;
    this.rlLanguage1 = rlLanguage1;
    this.rlLanguage2 = rlLanguage2;
    this.rlLanguage3 = rlLanguage3;
    this.tvLanguage = tvLanguage;
    this.tvLanguage1 = tvLanguage1;
    this.tvLanguage2 = tvLanguage2;
    this.tvLanguage3 = tvLanguage3;
  }
}
