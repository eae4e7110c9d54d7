/*
 * Builds the emoji shake binding: it walks the inflated tree once, collects its 25 views into an
 * array, and passes them by index to the parent constructor. The static id map tells that walk
 * which array slot each view with an id takes. Slots 0 and 1 are filled another way, and the cast
 * order in the constructor must agree with the map. The layout has no variables or observed
 * fields, so rebinding comes down to one dirty flag: invalidateAll raises it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityGameFaceEmojiShakeBindingImpl extends ActivityGameFaceEmojiShakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value tells mapBindings there are no included layouts to build nested bindings
        // for.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slots start at 2 because 0
        // is the root and 1 is lnNative, and both of those are found through their layout tags
        // rather than this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRecord, 2);
        sViewsWithIds.put(R.id.previewView, 3);
        sViewsWithIds.put(R.id.layoutType1, 4);
        sViewsWithIds.put(R.id.layoutQuestion, 5);
        sViewsWithIds.put(R.id.viewNull, 6);
        sViewsWithIds.put(R.id.txtQuestion, 7);
        sViewsWithIds.put(R.id.txtAnswer1, 8);
        sViewsWithIds.put(R.id.txtAnswer2, 9);
        sViewsWithIds.put(R.id.layoutController, 10);
        sViewsWithIds.put(R.id.btnSound, 11);
        sViewsWithIds.put(R.id.layoutSound, 12);
        sViewsWithIds.put(R.id.nameSong, 13);
        sViewsWithIds.put(R.id.btnClose, 14);
        sViewsWithIds.put(R.id.btnBack, 15);
        sViewsWithIds.put(R.id.btnStart, 16);
        sViewsWithIds.put(R.id.btnFlipCamera, 17);
        // For example, anim_click lands in slot 18. The constructor below casts that slot to
        // ConstraintLayout and passes it as animClick.
        sViewsWithIds.put(R.id.anim_click, 18);
        sViewsWithIds.put(R.id.imgBackGround, 19);
        sViewsWithIds.put(R.id.btnStop, 20);
        sViewsWithIds.put(R.id.txtTimeCount, 21);
        sViewsWithIds.put(R.id.ln_banner, 22);
        sViewsWithIds.put(R.id.layoutNullNativeSmall, 23);
        sViewsWithIds.put(R.id.frameFaceShakeEmoji, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGameFaceEmojiShakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array length: slots 0 to 24, where 24 is the highest slot used
        // (frameFaceShakeEmoji).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityGameFaceEmojiShakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so nothing is ever registered that could trigger
        // onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.camera.view.PreviewView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[6]
            );
        // Clears the binding tag that mapBindings used to find lnNative, which leaves the view's
        // tag free for app code.
        this.lnNative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view returns it instead of creating another.
        setRootTag(root);
        // By now the field initializer has already set mDirtyFlags to all ones. invalidateAll
        // narrows it to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps a write here from interleaving with a read in hasPendingBindings on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts: 0x1 after invalidateAll and all ones before it both report
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value, because executeBindings has no variable to apply.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields, there is no observable whose change could require
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll. No view
            // is touched, because none depends on data here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
