/*
 * Concrete binding for activity_gane_rank: it gathers the layout's views into an array, hands them
 * to the superclass and tracks whether a rebind is due. mapBindings walks the inflated tree once,
 * filling a 49-slot array guided by sViewsWithIds. The private constructor then casts each slot to
 * its field type. Nothing is bound to the views, so the rebind cycle only moves mDirtyFlags:
 * invalidateAll sets it, requestRebind schedules executeBindings, and executeBindings resets it to
 * zero.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityGaneRankBindingImpl extends ActivityGaneRankBinding  {

    /**
     * Set to null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are R.id view ids and values are slot indexes. Slots 0 and 1 are not listed, because
     * the root and lnNative are found through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes run from 2 to 48 with no gap or repeat, which is why 49 slots are requested
        // below. Adding a view needs a new slot here, a larger count and a matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.layoutRecord, 3);
        sViewsWithIds.put(R.id.imgQues, 4);
        sViewsWithIds.put(R.id.overlay_image, 5);
        sViewsWithIds.put(R.id.layoutRank, 6);
        sViewsWithIds.put(R.id.image1, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.image2, 9);
        sViewsWithIds.put(R.id.img2, 10);
        sViewsWithIds.put(R.id.image3, 11);
        sViewsWithIds.put(R.id.img3, 12);
        sViewsWithIds.put(R.id.image4, 13);
        sViewsWithIds.put(R.id.img4, 14);
        sViewsWithIds.put(R.id.image5, 15);
        sViewsWithIds.put(R.id.img5, 16);
        sViewsWithIds.put(R.id.image6, 17);
        sViewsWithIds.put(R.id.img6, 18);
        sViewsWithIds.put(R.id.image7, 19);
        sViewsWithIds.put(R.id.img7, 20);
        sViewsWithIds.put(R.id.image8, 21);
        sViewsWithIds.put(R.id.img8, 22);
        sViewsWithIds.put(R.id.image9, 23);
        sViewsWithIds.put(R.id.img9, 24);
        sViewsWithIds.put(R.id.image10, 25);
        sViewsWithIds.put(R.id.img10, 26);
        sViewsWithIds.put(R.id.rank1, 27);
        sViewsWithIds.put(R.id.rank2, 28);
        sViewsWithIds.put(R.id.rank3, 29);
        sViewsWithIds.put(R.id.rank4, 30);
        sViewsWithIds.put(R.id.rank5, 31);
        sViewsWithIds.put(R.id.rank6, 32);
        sViewsWithIds.put(R.id.rank7, 33);
        sViewsWithIds.put(R.id.rank8, 34);
        sViewsWithIds.put(R.id.rank9, 35);
        sViewsWithIds.put(R.id.rank10, 36);
        sViewsWithIds.put(R.id.layoutController, 37);
        sViewsWithIds.put(R.id.btnSound, 38);
        sViewsWithIds.put(R.id.layoutSound, 39);
        sViewsWithIds.put(R.id.nameSong, 40);
        sViewsWithIds.put(R.id.btnClose, 41);
        sViewsWithIds.put(R.id.btnBack, 42);
        sViewsWithIds.put(R.id.btnFlipCamera, 43);
        sViewsWithIds.put(R.id.vp_destroy, 44);
        sViewsWithIds.put(R.id.btnStop, 45);
        sViewsWithIds.put(R.id.ln_banner, 46);
        sViewsWithIds.put(R.id.layoutNullNativeSmall, 47);
        sViewsWithIds.put(R.id.frameRank, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 49 given to mapBindings is the highest slot, 48, plus one; the filled array goes to the
     * private constructor.
     */
    public ActivityGaneRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityGaneRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then one cast per view. For example, btnBack comes from slot 42
        // because R.id.btnBack maps to 42 above, while lnNative comes from slot 1, which has no id
        // entry. A wrong index throws ClassCastException or silently picks another view of the
        // same type.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (androidx.viewpager2.widget.ViewPager2) bindings[44]
            );
        // Clears the tags that mapBindings used to find these two views.
        this.lnNative.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent reads in hasPendingBindings and the reset
        // in executeBindings; requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, where the field starts with every bit set, until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId; variable is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, matching the 0 local fields passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags and sets no view property, so afterwards hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
