/*
 * Holds typed references to the 48 views of the activity_gane_rank layout, plus static factories
 * that create or attach such a binding. The inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.activity_gane_rank to ViewDataBinding.inflateInternal, and bind works the same way
 * through ViewDataBinding.bind. A concrete subclass finds each view and hands it to the protected
 * constructor. The constructor stores each view in a public final field, so no field changes after
 * construction.
 */
package com.evvemex.challenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvemex.challenge.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Abstract because a subclass must locate the views; callers normally get an instance from inflate
 * or bind rather than by construction.
 */
public abstract class ActivityGaneRankBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnFlipCamera;

  @NonNull
  public final ConstraintLayout btnSound;

  @NonNull
  public final AppCompatImageView btnStop;

  /**
   * CameraView comes from the otaliastudios cameraview library; this binding only holds the
   * reference and never opens, starts or closes the camera.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout frameRank;

  /**
   * image1 to image10, img1 to img10 and rank1 to rank10 form three numbered series of ten views,
   * each series sharing one type.
   */
  @NonNull
  public final RelativeLayout image1;

  @NonNull
  public final RelativeLayout image10;

  @NonNull
  public final RelativeLayout image2;

  @NonNull
  public final RelativeLayout image3;

  @NonNull
  public final RelativeLayout image4;

  @NonNull
  public final RelativeLayout image5;

  @NonNull
  public final RelativeLayout image6;

  @NonNull
  public final RelativeLayout image7;

  @NonNull
  public final RelativeLayout image8;

  @NonNull
  public final RelativeLayout image9;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img10;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final AppCompatImageView img4;

  @NonNull
  public final AppCompatImageView img5;

  @NonNull
  public final AppCompatImageView img6;

  @NonNull
  public final AppCompatImageView img7;

  @NonNull
  public final AppCompatImageView img8;

  @NonNull
  public final AppCompatImageView img9;

  @NonNull
  public final RelativeLayout imgQues;

  @NonNull
  public final ConstraintLayout layoutController;

  @NonNull
  public final RelativeLayout layoutNullNativeSmall;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final RelativeLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ConstraintLayout lnBanner;

  @NonNull
  public final LinearLayout lnNative;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final AppCompatImageView overlayImage;

  @NonNull
  public final TextView rank1;

  @NonNull
  public final TextView rank10;

  @NonNull
  public final TextView rank2;

  @NonNull
  public final TextView rank3;

  @NonNull
  public final TextView rank4;

  @NonNull
  public final TextView rank5;

  @NonNull
  public final TextView rank6;

  @NonNull
  public final TextView rank7;

  @NonNull
  public final TextView rank8;

  @NonNull
  public final TextView rank9;

  @NonNull
  public final ViewPager2 vpDestroy;

  /**
   * Arguments are positional and follow the field order, which sorts names as strings, so image10
   * comes right after image1, img10 after img1 and rank10 after rank1. Many neighbours share a
   * type, so passing them in another order still type-checks but puts the wrong view in a field.
   * _localFieldCount is the number of observable fields the superclass tracks.
   */
  protected ActivityGaneRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatImageView btnClose, AppCompatImageView btnFlipCamera,
      ConstraintLayout btnSound, AppCompatImageView btnStop, CameraView cameraView,
      FrameLayout frameRank, RelativeLayout image1, RelativeLayout image10, RelativeLayout image2,
      RelativeLayout image3, RelativeLayout image4, RelativeLayout image5, RelativeLayout image6,
      RelativeLayout image7, RelativeLayout image8, RelativeLayout image9,
      AppCompatImageView img1, AppCompatImageView img10, AppCompatImageView img2,
      AppCompatImageView img3, AppCompatImageView img4, AppCompatImageView img5,
      AppCompatImageView img6, AppCompatImageView img7, AppCompatImageView img8,
      AppCompatImageView img9, RelativeLayout imgQues, ConstraintLayout layoutController,
      RelativeLayout layoutNullNativeSmall, ConstraintLayout layoutRank,
      RelativeLayout layoutRecord, LinearLayout layoutSound, ConstraintLayout lnBanner,
      LinearLayout lnNative, TextView nameSong, AppCompatImageView overlayImage, TextView rank1,
      TextView rank10, TextView rank2, TextView rank3, TextView rank4, TextView rank5,
      TextView rank6, TextView rank7, TextView rank8, TextView rank9, ViewPager2 vpDestroy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnFlipCamera = btnFlipCamera;
    this.btnSound = btnSound;
    this.btnStop = btnStop;
    this.cameraView = cameraView;
    this.frameRank = frameRank;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.img1 = img1;
    this.img10 = img10;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.imgQues = imgQues;
    this.layoutController = layoutController;
    this.layoutNullNativeSmall = layoutNullNativeSmall;
    this.layoutRank = layoutRank;
    this.layoutRecord = layoutRecord;
    this.layoutSound = layoutSound;
    this.lnBanner = lnBanner;
    this.lnNative = lnNative;
    this.nameSong = nameSong;
    this.overlayImage = overlayImage;
    this.rank1 = rank1;
    this.rank10 = rank10;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.rank4 = rank4;
    this.rank5 = rank5;
    this.rank6 = rank6;
    this.rank7 = rank7;
    this.rank8 = rank8;
    this.rank9 = rank9;
    this.vpDestroy = vpDestroy;
  }

  @NonNull
  public static ActivityGaneRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaneRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is true
    // and root is not null, and returns the binding for the new view tree.
    return ViewDataBinding.<ActivityGaneRankBinding>inflateInternal(inflater, R.layout.activity_gane_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGaneRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and false: the view tree has no parent, so layout_ attributes on
    // its root view are not turned into layout params for any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGaneRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must place binding.getRoot() itself, for example
    // through Activity.setContentView.
    return ViewDataBinding.<ActivityGaneRankBinding>inflateInternal(inflater, R.layout.activity_gane_rank, null, false, component);
  }

  public static ActivityGaneRankBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for view; the result is cast back to
    // this type, so view should be the root of an inflated activity_gane_rank layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGaneRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGaneRankBinding)bind(component, view, R.layout.activity_gane_rank);
  }
}
