/*
 * Holds final references to a seven-view rating dialog: the text view btnRateStar, the image view
 * exitRate, and five image views named rate1s to rate5s. The subclass passes all seven in, sorted
 * by name, and each is assigned once after the base binding is constructed.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRateApp2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnRateStar;

  @NonNull
  public final ImageView exitRate;

  @NonNull
  public final ImageView rate1s;

  @NonNull
  public final ImageView rate2s;

  @NonNull
  public final ImageView rate3s;

  @NonNull
  public final ImageView rate4s;

  @NonNull
  public final ImageView rate5s;

  protected DialogRateApp2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRateStar, ImageView exitRate, ImageView rate1s, ImageView rate2s, ImageView rate3s,
      ImageView rate4s, ImageView rate5s) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRateStar = btnRateStar;
    this.exitRate = exitRate;
    this.rate1s = rate1s;
    this.rate2s = rate2s;
    this.rate3s = rate3s;
    this.rate4s = rate4s;
    this.rate5s = rate5s;
  }
}
