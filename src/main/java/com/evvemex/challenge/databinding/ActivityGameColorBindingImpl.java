/*
 * Concrete binding for activity_game_color. The constructor gathers the views into a 26-slot array
 * and passes them by position to the parent constructor. The root is kept in a private field
 * because the parent class declares none for it. With no variables or observed fields, the rebind
 * cycle only sets and clears a synchronized dirty flag: invalidateAll marks it and schedules
 * executeBindings, which resets it.
 */
package com.evvemex.challenge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityGameColorBindingImpl extends ActivityGameColorBinding {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots. For example, R.id.frameColor maps to 25, the highest slot,
        // which is why the constructor asks mapBindings for 26. The public lnBanner is found
        // through the ln_banner id here, while slots 0 and 1 are found through binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.layoutRecord, 3);
        sViewsWithIds.put(R.id.viewNull, 4);
        sViewsWithIds.put(R.id.thumb, 5);
        sViewsWithIds.put(R.id.imgDefault, 6);
        sViewsWithIds.put(R.id.frameContainer, 7);
        sViewsWithIds.put(R.id.brush1, 8);
        sViewsWithIds.put(R.id.brush2, 9);
        sViewsWithIds.put(R.id.brush3, 10);
        sViewsWithIds.put(R.id.brush4, 11);
        sViewsWithIds.put(R.id.layoutController, 12);
        sViewsWithIds.put(R.id.btnSound, 13);
        sViewsWithIds.put(R.id.layoutSound, 14);
        sViewsWithIds.put(R.id.nameSong, 15);
        sViewsWithIds.put(R.id.btnClose, 16);
        sViewsWithIds.put(R.id.btnBack, 17);
        sViewsWithIds.put(R.id.btnFlipCamera, 18);
        sViewsWithIds.put(R.id.btnStart, 19);
        sViewsWithIds.put(R.id.animHand, 20);
        sViewsWithIds.put(R.id.btnStop, 21);
        sViewsWithIds.put(R.id.txtTimeCount, 22);
        sViewsWithIds.put(R.id.ln_banner, 23);
        sViewsWithIds.put(R.id.layoutNullNativeSmall, 24);
        sViewsWithIds.put(R.id.frameColor, 25);
    }
    /**
     * Root ConstraintLayout from slot 0, held here because the parent class has no public field
     * for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGameColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes lnNative and slot 0 stays with this class. Each cast must match the XML
        // view class, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[4]
            );
        // Removes the binding tags that located the slot 1 and slot 0 views, so those views no
        // longer carry the binding markers.
        this.lnNative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, so a change to an observed object never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass consists only of resetting the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
