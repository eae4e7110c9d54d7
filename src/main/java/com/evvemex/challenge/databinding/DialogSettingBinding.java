/*
 * Holds final references to a settings dialog's views: text views for language, rate and
 * send-feedback, two LinearLayout views named btnMusic and btnVolume, and two image views named
 * switchEvent and switchEventVolume. The constructor takes them sorted by name and assigns each
 * once, after the base binding is built; btnMusic and btnVolume are LinearLayout, not TextView,
 * despite their prefix.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final LinearLayout btnMusic;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final TextView btnSendFeedback;

  @NonNull
  public final LinearLayout btnVolume;

  @NonNull
  public final ImageView switchEvent;

  @NonNull
  public final ImageView switchEventVolume;

  protected DialogSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLanguage, LinearLayout btnMusic, TextView btnRate, TextView btnSendFeedback,
      LinearLayout btnVolume, ImageView switchEvent, ImageView switchEventVolume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.btnMusic = btnMusic;
    this.btnRate = btnRate;
    this.btnSendFeedback = btnSendFeedback;
    this.btnVolume = btnVolume;
    this.switchEvent = switchEvent;
    this.switchEventVolume = switchEventVolume;
  }
}
