/*
 * Holds public final references to an ImageView, a LinearLayout and a TextView. The subclass
 * locates all three and passes them in as ivClose, lnNative and tvTime. They are assigned once in
 * the constructor.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNativeAdsFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameter order ivClose, lnNative, tvTime decides which slot the subclass has to cast into
   * each position.
   */
  protected ItemNativeAdsFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout lnNative, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lnNative = lnNative;
    this.tvTime = tvTime;
  }
}
