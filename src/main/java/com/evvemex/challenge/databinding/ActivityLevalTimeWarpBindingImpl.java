/*
 * Binds a LinearLayout-rooted layout with fifteen id'd views and no data variables. mapBindings
 * walks the root and fills a 16-slot array using the id table. The private constructor casts slots
 * 1 to 15, in the superclass's parameter order, to platform, AppCompat, ConstraintLayout, Lottie
 * and CameraView types. invalidateAll, hasPendingBindings and executeBindings share only
 * mDirtyFlags, guarded by synchronized(this).
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityLevalTimeWarpBindingImpl extends ActivityLevalTimeWarpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 to 15, and slot 0 is kept for the root, so the 16 given
        // to mapBindings is exactly the number of slots needed.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.resultImageView, 2);
        sViewsWithIds.put(R.id.layoutController, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.previewViewImageView, 5);
        sViewsWithIds.put(R.id.layoutPrepare, 6);
        sViewsWithIds.put(R.id.btnConvertType, 7);
        sViewsWithIds.put(R.id.animHand, 8);
        sViewsWithIds.put(R.id.btnStart, 9);
        sViewsWithIds.put(R.id.btnPlayPause, 10);
        sViewsWithIds.put(R.id.btnFlipCamera, 11);
        sViewsWithIds.put(R.id.layoutDone, 12);
        sViewsWithIds.put(R.id.btnBackDone, 13);
        sViewsWithIds.put(R.id.btnDone, 14);
        sViewsWithIds.put(R.id.ln_native, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLevalTimeWarpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLevalTimeWarpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass order, not slot order: the first is slot 8 (animHand, a
        // LottieAnimationView) and the second is slot 4 (btnBack). btnDone in slot 14 is cast to
        // RelativeLayout and camera_view in slot 1 to CameraView. A layout view of another type
        // throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Runs after every field is set, so the binding is stored on the root view only once it is
        // fully built.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used: setting it to 1 replaces the all-bits-set start value, and
                // requestRebind then schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
