/*
 * Concrete binding for activity_game_battle. The constructor walks the inflated tree once,
 * collects the views into a 32-slot array, and passes them by position to the parent constructor.
 * No variables or observed fields exist, so the rebind cycle only toggles a dirty flag.
 * invalidateAll marks the flag and requestRebind schedules executeBindings, which clears it
 * without touching any view. Reads and writes of the flag are synchronized on the binding, because
 * invalidation may come from any thread while the scheduled pass runs on the UI thread.
 */
package com.evvemex.challenge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvemex.challenge.R;

public class ActivityGameBattleBindingImpl extends ActivityGameBattleBinding {

    /**
     * Null because no included layout here needs a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. For example, R.id.btnBack maps to
        // 25, so the constructor casts bindings[25] to AppCompatImageView and stores it as
        // btnBack. Slots 0 and 1 are missing because those views are located by their binding tags
        // instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 2);
        sViewsWithIds.put(R.id.layoutRecord, 3);
        sViewsWithIds.put(R.id.layoutEnemy1, 4);
        sViewsWithIds.put(R.id.enemy1, 5);
        sViewsWithIds.put(R.id.layerLoss, 6);
        sViewsWithIds.put(R.id.layoutEnemy2, 7);
        sViewsWithIds.put(R.id.enemy2, 8);
        sViewsWithIds.put(R.id.layerLoss2, 9);
        sViewsWithIds.put(R.id.layoutEnemy3, 10);
        sViewsWithIds.put(R.id.enemy3, 11);
        sViewsWithIds.put(R.id.layerLoss3, 12);
        sViewsWithIds.put(R.id.layoutEnemy4, 13);
        sViewsWithIds.put(R.id.enemy4, 14);
        sViewsWithIds.put(R.id.layerLoss4, 15);
        sViewsWithIds.put(R.id.imgMain, 16);
        sViewsWithIds.put(R.id.enemy, 17);
        sViewsWithIds.put(R.id.enemyHealth, 18);
        sViewsWithIds.put(R.id.player2, 19);
        sViewsWithIds.put(R.id.layoutController, 20);
        sViewsWithIds.put(R.id.btnSound, 21);
        sViewsWithIds.put(R.id.layoutSound, 22);
        sViewsWithIds.put(R.id.nameSong, 23);
        sViewsWithIds.put(R.id.btnClose, 24);
        sViewsWithIds.put(R.id.btnBack, 25);
        sViewsWithIds.put(R.id.btnHint, 26);
        sViewsWithIds.put(R.id.btnStart, 27);
        sViewsWithIds.put(R.id.btnFlipCamera, 28);
        sViewsWithIds.put(R.id.txtTimeCount, 29);
        sViewsWithIds.put(R.id.btnStop, 30);
        sViewsWithIds.put(R.id.frameBattle, 31);
    }

    public ActivityGameBattleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is one more than the highest slot, 31 for frameBattle. A new view needs both a new
        // index in the map and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityGameBattleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as gameLayout, and slot 1 becomes lnBanner. Each cast must
        // match the view class in the XML, or construction throws ClassCastException. The local
        // field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[29]
            );
        // Clears the tags that were used to find the slot 0 and slot 1 views, so they no longer
        // carry the binding markers.
        this.gameLayout.setTag(null);
        this.lnBanner.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since no variable or field needs a bit of its own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id, known or not, is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed object never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag to 0, meaning
            // nothing is pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
