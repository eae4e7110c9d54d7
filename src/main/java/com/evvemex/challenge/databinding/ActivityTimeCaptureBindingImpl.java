/*
 * Binds the time-capture layout into ActivityTimeCaptureBinding. The static table gives twenty
 * view IDs slots 1 to 20, and mapBindings gathers those views from the FrameLayout root into a
 * 21-element array. The private constructor casts each slot to its field in the base's field-name
 * order. With no variables or observed fields, the dirty-flag methods form a rebind cycle that
 * writes nothing to the views.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityTimeCaptureBindingImpl extends ActivityTimeCaptureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts, not the field order. camera_view is slot 1, then
        // the image and txtTimeCount views alternate from slot 2 to slot 9.
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.image1, 2);
        sViewsWithIds.put(R.id.txtTimeCount1, 3);
        sViewsWithIds.put(R.id.image2, 4);
        sViewsWithIds.put(R.id.txtTimeCount2, 5);
        sViewsWithIds.put(R.id.image3, 6);
        sViewsWithIds.put(R.id.txtTimeCount3, 7);
        sViewsWithIds.put(R.id.image4, 8);
        sViewsWithIds.put(R.id.txtTimeCount4, 9);
        sViewsWithIds.put(R.id.btnBack, 10);
        sViewsWithIds.put(R.id.btnSound, 11);
        sViewsWithIds.put(R.id.nameSong, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
        sViewsWithIds.put(R.id.btnFlipCamera, 14);
        sViewsWithIds.put(R.id.tip, 15);
        sViewsWithIds.put(R.id.btnStart, 16);
        sViewsWithIds.put(R.id.btnStop, 17);
        sViewsWithIds.put(R.id.ln_banner, 18);
        sViewsWithIds.put(R.id.ln_native, 19);
        sViewsWithIds.put(R.id.frameTime, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityTimeCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty IDs plus the root at slot 0 give the array size 21, covering exactly slots 0 to
        // 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTimeCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, btnBack, comes from slot 10, and cameraView comes from slot 1,
        // because arguments follow the base constructor's field-name order. Likewise,
        // txtTimeCount3 is read from bindings[7].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.otaliastudios.cameraview.CameraView) bindings[1]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The root is a FrameLayout here. Its tag is cleared before setRootTag records this
        // binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports true for any variable ID.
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
            // Only clears the flag; binding execution updates none of the twenty views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
