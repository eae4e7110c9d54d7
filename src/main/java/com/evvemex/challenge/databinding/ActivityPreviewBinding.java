/*
 * Holds the preview screen's views: back, delete, save and share image buttons, an ImageView and a
 * VideoView for the previewed media, and a LinearLayout named lnNative. The fields are final and
 * are filled only through the constructor, which takes them in field-name order.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final VideoView previewView;

  /**
   * A subclass must cast and pass each view in exactly this parameter order.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnDelete, ImageView btnSave, ImageView btnShare,
      ImageView imgPreview, LinearLayout lnNative, VideoView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgPreview = imgPreview;
    this.lnNative = lnNative;
    this.previewView = previewView;
  }
}
