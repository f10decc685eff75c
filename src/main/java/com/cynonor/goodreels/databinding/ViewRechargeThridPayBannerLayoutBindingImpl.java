/*
 * Holds the views of a recharge banner layout for direct access and refreshes none of them. The
 * static table gives each of the eighteen view ids an array slot. The public constructor has
 * mapBindings fill a 19-entry array from the root view. The private constructor then casts each
 * slot to its view type and passes them to the parent in slot order. The layout has no variables
 * and no observed fields, so the dirty-flag cycle only marks the binding pending after
 * construction or invalidateAll, and executeBindings clears the flag without changing any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SuperButton;

public class ViewRechargeThridPayBannerLayoutBindingImpl extends ViewRechargeThridPayBannerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ids listed in this table get a slot in the array that mapBindings fills, and the slot
     * numbers must stay in step with the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consContentView, 1);
        sViewsWithIds.put(R.id.imgBonusLeftLabel, 2);
        sViewsWithIds.put(R.id.imgBoosterBg, 3);
        sViewsWithIds.put(R.id.imgCouponBg, 4);
        sViewsWithIds.put(R.id.imgCouponLayoutBg, 5);
        sViewsWithIds.put(R.id.imgEndItemBg, 6);
        sViewsWithIds.put(R.id.imgEndSpace, 7);
        sViewsWithIds.put(R.id.imgViewLayoutBg, 8);
        sViewsWithIds.put(R.id.mContentViewLayout, 9);
        sViewsWithIds.put(R.id.mCouponTopLayout, 10);
        sViewsWithIds.put(R.id.topCouponTopUpBtn, 11);
        sViewsWithIds.put(R.id.topLayoutTopUpBtn, 12);
        sViewsWithIds.put(R.id.topLayoutTopUpContent, 13);
        sViewsWithIds.put(R.id.tvBonusBoosterPercent, 14);
        sViewsWithIds.put(R.id.tvBonusBoosterPriceDesc, 15);
        sViewsWithIds.put(R.id.tvCouponPrice, 16);
        sViewsWithIds.put(R.id.tvCouponPriceDesc, 17);
        sViewsWithIds.put(R.id.viewOnClick, 18);
    }

    public ViewRechargeThridPayBannerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: one root slot plus the 18 ids listed above. A smaller count
        // would make the private constructor read indexes past the end, up to bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ViewRechargeThridPayBannerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the slot numbers and also the parent's parameter order. Swapping two
        // slots of the same type, such as 11 and 12, would still compile but would store the wrong
        // button. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (SuperButton) bindings[11]
            , (SuperButton) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (View) bindings[18]
        );
        setRootTag(root);
        // Field initializers have already run at this point, so this replaces the all-ones
        // starting value of mDirtyFlags with 1 and asks the base class to schedule the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and the caller always gets
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value never survives construction, because invalidateAll sets it to 1. A
     * value of 0 means no rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
