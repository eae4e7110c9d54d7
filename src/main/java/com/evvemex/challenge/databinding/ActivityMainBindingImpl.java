/*
 * Binds a FrameLayout-rooted layout with seventeen id'd views and no data variables. mapBindings
 * fills an 18-slot array from the root using the id table. The private constructor casts each slot
 * to the type of the matching superclass parameter and passes them in parameter order, then tags
 * the root and marks the binding dirty. mDirtyFlags, under synchronized(this), is the only state
 * the other methods share.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 17 in table order, for example txtTitle 1, vpHome 2 and layoutThank
        // 17; the 18 passed to mapBindings is this highest slot plus the root's slot 0.
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.vpHome, 2);
        sViewsWithIds.put(R.id.ln_banner, 3);
        sViewsWithIds.put(R.id.ln_native, 4);
        sViewsWithIds.put(R.id.btnHome, 5);
        sViewsWithIds.put(R.id.imgHome, 6);
        sViewsWithIds.put(R.id.txtHome, 7);
        sViewsWithIds.put(R.id.btnCamera, 8);
        sViewsWithIds.put(R.id.btnMyVideos, 9);
        sViewsWithIds.put(R.id.imgMyVideo, 10);
        sViewsWithIds.put(R.id.txtMyVideo, 11);
        sViewsWithIds.put(R.id.btnSetting, 12);
        sViewsWithIds.put(R.id.layoutExitApp, 13);
        sViewsWithIds.put(R.id.ln_native_exit, 14);
        sViewsWithIds.put(R.id.tv_continue, 15);
        sViewsWithIds.put(R.id.tv_exit, 16);
        sViewsWithIds.put(R.id.layoutThank, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: the first argument is slot 8 (btnCamera) and the sixteenth is slot 1 (txtTitle),
        // cast to GradientTextView. Each cast is checked at run time, so a layout view of another
        // class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.evvemex.challenge.functions.GradientTextView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Slot 0 is the root and must be a FrameLayout; its tag is cleared before setRootTag
        // stores this binding on it.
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
        boolean variableSet = true;
            // Every id is accepted and true is returned, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a rebind only zeroes the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
