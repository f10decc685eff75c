/*
 * Concrete binding for R.layout.view_unlock_chapter. mapBindings walks the inflated tree into a
 * 29-slot array, and the private constructor casts each slot to the type the base class expects,
 * so the views end up in its final fields. No variables or observable fields are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * a lock on this.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public class ViewUnlockChapterBindingImpl extends ViewUnlockChapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // IDs fill slots 1 to 28; slot 0 is the root ConstraintLayout, found by its tag rather
        // than by ID, which is why its tag is reset at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageTitle, 1);
        sViewsWithIds.put(R.id.unlockChapterView, 2);
        sViewsWithIds.put(R.id.unlock_top_bg, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.layout_top, 5);
        sViewsWithIds.put(R.id.iv_unlock_open, 6);
        sViewsWithIds.put(R.id.consLayout, 7);
        sViewsWithIds.put(R.id.tvTip, 8);
        sViewsWithIds.put(R.id.layout_price, 9);
        sViewsWithIds.put(R.id.layout_coins, 10);
        sViewsWithIds.put(R.id.tvUnitPrice, 11);
        sViewsWithIds.put(R.id.coinsKey, 12);
        sViewsWithIds.put(R.id.priceWithCoinsText, 13);
        sViewsWithIds.put(R.id.layoutLockLayout, 14);
        sViewsWithIds.put(R.id.layout_lock, 15);
        sViewsWithIds.put(R.id.tvUnlock, 16);
        sViewsWithIds.put(R.id.unlockIv, 17);
        sViewsWithIds.put(R.id.secodaryCardLayout, 18);
        sViewsWithIds.put(R.id.secodaryCardPriceTips, 19);
        sViewsWithIds.put(R.id.secodaryCardLayoutTips, 20);
        sViewsWithIds.put(R.id.secondaryCardTips, 21);
        sViewsWithIds.put(R.id.you_have_coins_layout, 22);
        sViewsWithIds.put(R.id.you_have, 23);
        sViewsWithIds.put(R.id.tvCoins, 24);
        sViewsWithIds.put(R.id.haveCoinsKey, 25);
        sViewsWithIds.put(R.id.tvBonus, 26);
        sViewsWithIds.put(R.id.bonusKey, 27);
        sViewsWithIds.put(R.id.progress, 28);
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 1; any nonzero value
     * means a bind pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ViewUnlockChapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one slot for the root plus the 28 ID entries above; a smaller count would leave no
        // slot for the highest index, 28 (progress).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ViewUnlockChapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bonusKey comes from slot
        // 27, close from slot 4 and rootLayout from slot 0. A slot that mapBindings left empty is
        // passed on as null, and the local field count is 0.
        super(bindingComponent, root, 0, bindings[27] != null ? (TextView) bindings[27] : null, bindings[4] != null ? (ImageView) bindings[4] : null, bindings[12] != null ? (TextView) bindings[12] : null, bindings[7] != null ? (LinearLayout) bindings[7] : null, bindings[25] != null ? (TextView) bindings[25] : null, bindings[6] != null ? (ImageView) bindings[6] : null, bindings[10] != null ? (LinearLayout) bindings[10] : null, bindings[15] != null ? (LinearLayout) bindings[15] : null, bindings[14] != null ? (ShadowLayout) bindings[14] : null, bindings[9] != null ? (RelativeLayout) bindings[9] : null, bindings[5] != null ? (FrameLayout) bindings[5] : null, bindings[1] != null ? (TextView) bindings[1] : null, bindings[13] != null ? (TextView) bindings[13] : null, bindings[28] != null ? (ProgressBar) bindings[28] : null, bindings[0] != null ? (ConstraintLayout) bindings[0] : null, bindings[18] != null ? (ShadowLayout) bindings[18] : null, bindings[20] != null ? (TextView) bindings[20] : null, bindings[19] != null ? (TextView) bindings[19] : null, bindings[21] != null ? (ImageView) bindings[21] : null, bindings[26] != null ? (TextView) bindings[26] : null, bindings[24] != null ? (TextView) bindings[24] : null, bindings[8] != null ? (TextView) bindings[8] : null, bindings[11] != null ? (TextView) bindings[11] : null, bindings[16] != null ? (TextView) bindings[16] : null, bindings[2] != null ? (FrameLayout) bindings[2] : null, bindings[17] != null ? (ImageView) bindings[17] : null, bindings[3] != null ? (View) bindings[3] : null, bindings[23] != null ? (TextView) bindings[23] : null, bindings[22] != null ? (LinearLayout) bindings[22] : null);
        // Clears the lookup tag on the root; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing else is tracked; requestRebind then schedules
            // executeBindings, which resets the flag.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a flag cleared by executeBindings on another
        // thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only marks the bindings as done.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
