/*
 * Base binding for the sound item layout, exposing btnPlay (an ImageView), item (a LinearLayout),
 * and nameSong and timeSound (TextViews). The concrete subclass casts the mapped views and passes
 * them in, and the constructor stores each in a final field.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final TextView timeSound;

  protected ItemSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, LinearLayout item, TextView nameSong, TextView timeSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.item = item;
    this.nameSong = nameSong;
    this.timeSound = timeSound;
  }
}
