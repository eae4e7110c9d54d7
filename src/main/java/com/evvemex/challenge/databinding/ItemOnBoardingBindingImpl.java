/*
 * Shows an OnBoardingModel's title and content in two TextViews, which are tagged slots 1 and 2
 * under a LinearLayout root in slot 0. ivTutorial is found by ID in slot 3. The model reaches the
 * class either directly through setOnBoardingModel or through setVariable with BR.onBoardingModel.
 * Either way it sets dirty bit 0x1 and schedules a rebind, while invalidateAll uses bit 0x2.
 * executeBindings copies and clears the flags under the lock, then writes both texts whenever
 * either bit is set.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.BR;
import com.evvemex.challenge.R;

public class ItemOnBoardingBindingImpl extends ItemOnBoardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is used because slots 0 to 2 are already taken by the root and the two tagged
        // TextViews.
        sViewsWithIds.put(R.id.iv_tutorial, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemOnBoardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: three tagged views plus the one mapped ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag cleared after capture, so only the root keeps the binding
        // via setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, which is distinct from the model bit 0x1. The 0x3 mask in
                // executeBindings catches either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any set bit. For example, 0x1 after a model change, or 0x2 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onBoardingModel id is accepted. Any other id returns false and leaves the model
        // as it was.
        if (BR.onBoardingModel == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setOnBoardingModel((com.evvemex.challenge.models.OnBoardingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnBoardingModel(@Nullable com.evvemex.challenge.models.OnBoardingModel OnBoardingModel) {
        // The field is assigned before the flag is set, so the pass triggered below reads the new
        // model.
        this.mOnBoardingModel = OnBoardingModel;
        synchronized(this) {
            // ORs bit 0x1 in, so a pending 0x2 from invalidateAll survives. For example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the property first, then schedules the rebind that refreshes the
        // text views.
        notifyPropertyChanged(BR.onBoardingModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step, so a bit set by setOnBoardingModel after
        // the lock is released stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String onBoardingModelTitle = null;
        java.lang.String onBoardingModelContent = null;
        // Reads the field once into a local, so both getter calls use the same model even if the
        // field changes meanwhile.
        com.evvemex.challenge.models.OnBoardingModel onBoardingModel = mOnBoardingModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both strings stay null, and each TextView receives null rather
                // than being skipped.
                if (onBoardingModel != null) {
                    onBoardingModelTitle = onBoardingModel.getTitle();
                    onBoardingModelContent = onBoardingModel.getContent();
                }
        }
        // Same mask as above: dirty 0x1, 0x2 or 0x3 all write both texts, and 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, onBoardingModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, onBoardingModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
