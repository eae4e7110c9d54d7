/*
 * Builds the face shake binding: one walk of the inflated tree fills a 34-slot array, and each
 * slot is cast to its view type and handed to the parent constructor. The static id map assigns
 * slots to views that have ids. The root and lnNative take slots 0 and 1 through their layout
 * tags. With no variables or observed fields, the binding's only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityGameFaceShakeBindingImpl extends ActivityGameFaceShakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means mapBindings has no included layouts to turn into nested bindings.
        sIncludes = null;
        // Maps view id to array slot, starting at 2, because slot 0 is the root and slot 1 is
        // lnNative, which the walk finds by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRecord, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.layoutType1, 4);
        sViewsWithIds.put(R.id.layoutQuestion, 5);
        sViewsWithIds.put(R.id.viewNull, 6);
        sViewsWithIds.put(R.id.txtQuestion, 7);
        sViewsWithIds.put(R.id.txtAnswer1, 8);
        sViewsWithIds.put(R.id.txtAnswer2, 9);
        sViewsWithIds.put(R.id.layoutType2, 10);
        sViewsWithIds.put(R.id.layoutQuestion2, 11);
        // gl_vertical_50 takes slot 12, which the constructor casts to Guideline and passes as
        // glVertical50.
        sViewsWithIds.put(R.id.gl_vertical_50, 12);
        sViewsWithIds.put(R.id.imgClock, 13);
        sViewsWithIds.put(R.id.imgHandClock, 14);
        sViewsWithIds.put(R.id.imgHandClockRight, 15);
        sViewsWithIds.put(R.id.viewHorizontal, 16);
        sViewsWithIds.put(R.id.txtAnswer3, 17);
        sViewsWithIds.put(R.id.txtAnswer4, 18);
        sViewsWithIds.put(R.id.layoutController, 19);
        sViewsWithIds.put(R.id.btnSound, 20);
        sViewsWithIds.put(R.id.layoutSound, 21);
        sViewsWithIds.put(R.id.nameSong, 22);
        sViewsWithIds.put(R.id.btnClose, 23);
        sViewsWithIds.put(R.id.btnBack, 24);
        sViewsWithIds.put(R.id.btnStart, 25);
        sViewsWithIds.put(R.id.btnFlipCamera, 26);
        sViewsWithIds.put(R.id.anim_click, 27);
        sViewsWithIds.put(R.id.imgBackGround, 28);
        sViewsWithIds.put(R.id.btnStop, 29);
        sViewsWithIds.put(R.id.txtTimeCount, 30);
        sViewsWithIds.put(R.id.ln_banner, 31);
        sViewsWithIds.put(R.id.layoutNullNativeSmall, 32);
        sViewsWithIds.put(R.id.frameFaceShake, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameFaceShakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length: slots 0 to 33, with frameFaceShake in the last slot, 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityGameFaceShakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is watched and onFieldChange has nothing
        // to receive.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (android.widget.FrameLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (androidx.camera.view.PreviewView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[6]
            );
        // Removes the tag that mapBindings relied on to locate lnNative, leaving the view's tag
        // free for other use.
        this.lnNative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view, so bind or DataBindingUtil.getBinding on that view
        // returns this instance.
        setRootTag(root);
        // The field initializer already ran after super, so mDirtyFlags is all ones here. This
        // call lowers it to 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags so a write here and a read in hasPendingBindings from another thread
        // do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag, whether the initial all-ones value or the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, because there is no variable for executeBindings to
        // apply.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observed object, so no change can demand a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, which ends the pending state until invalidateAll runs again.
            // No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
