/*
 * Maps 27 view slots for the language layout and hands them to ItemLanguage2Binding. Slot 0 is the
 * root, and slots 1 to 26 come from the view IDs registered in the static block. There are no
 * bound variables. As a result, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear a single dirty bit, and no view is ever written during a binding pass.
 */
package com.evvemex.challenge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ItemLanguage2BindingImpl extends ItemLanguage2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets a fixed slot. The three numbered rows occupy runs of six slots each: row 1
        // at 9 to 14, row 2 at 15 to 20 and row 3 at 21 to 26. Renumbering an entry means updating
        // the matching bindings index in the private constructor, or the casts will pick up the
        // wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_language, 1);
        sViewsWithIds.put(R.id.iv_language, 2);
        sViewsWithIds.put(R.id.tv_language, 3);
        sViewsWithIds.put(R.id.iv_language_1_top, 4);
        sViewsWithIds.put(R.id.iv_language_2_top, 5);
        sViewsWithIds.put(R.id.iv_language_3_top, 6);
        sViewsWithIds.put(R.id.iv_drop_down, 7);
        sViewsWithIds.put(R.id.cl_drop_down, 8);
        sViewsWithIds.put(R.id.cl_language_1, 9);
        sViewsWithIds.put(R.id.lineVertical1, 10);
        sViewsWithIds.put(R.id.rl_language_1, 11);
        sViewsWithIds.put(R.id.iv_language_1, 12);
        sViewsWithIds.put(R.id.tv_language_1, 13);
        sViewsWithIds.put(R.id.iv_check_1, 14);
        sViewsWithIds.put(R.id.cl_language_2, 15);
        sViewsWithIds.put(R.id.lineVertical2, 16);
        sViewsWithIds.put(R.id.rl_language_2, 17);
        sViewsWithIds.put(R.id.iv_language_2, 18);
        sViewsWithIds.put(R.id.tv_language_2, 19);
        sViewsWithIds.put(R.id.iv_check_2, 20);
        sViewsWithIds.put(R.id.cl_language_3, 21);
        sViewsWithIds.put(R.id.lineVertical3, 22);
        sViewsWithIds.put(R.id.rl_language_3, 23);
        sViewsWithIds.put(R.id.iv_language_3, 24);
        sViewsWithIds.put(R.id.tv_language_3, 25);
        sViewsWithIds.put(R.id.iv_check_3, 26);
    }

    public ItemLanguage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the root slot plus the 26 ID-mapped slots. It must stay one more than the highest
        // slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ItemLanguage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's alphabetical parameter order, so the indexes
        // jump around. For example, clDropDown is slot 8 from cl_drop_down, clLanguage is slot 1,
        // and clRoot is slot 0, the root. ivCheck1 reads slot 14 because iv_check_1 was registered
        // with 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            );
        // clRoot is the root, so this clears the layout tag that mapBindings used.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x1, which hasPendingBindings treats
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so the initial all-ones value would also report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No id is matched or stored, and true comes back regardless.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock ends the pending state, and no view changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
