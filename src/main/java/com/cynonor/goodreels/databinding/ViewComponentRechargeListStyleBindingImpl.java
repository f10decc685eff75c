/*
 * Resolves fourteen views of a list-style row into typed superclass fields with one walk of the
 * view tree. These are LinearLayouts, a RelativeLayout, an ImageView, five TextViews, a
 * LottieAnimationView and a RechargeCountDownView2. No variables are bound and no fields are
 * observed. The private constructor casts the 15-slot array from mapBindings, tags the root and
 * invalidates. invalidateAll sets one dirty bit that a scheduled executeBindings clears, and
 * hasPendingBindings reports whether that bit is still set.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView2;

public class ViewComponentRechargeListStyleBindingImpl extends ViewComponentRechargeListStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coinsAndBonusLayout, 1);
        sViewsWithIds.put(R.id.imgCornerMarker, 2);
        sViewsWithIds.put(R.id.layoutCoins, 3);
        sViewsWithIds.put(R.id.layoutItem, 4);
        sViewsWithIds.put(R.id.llCountdown, 5);
        sViewsWithIds.put(R.id.llTop, 6);
        sViewsWithIds.put(R.id.lottieView, 7);
        sViewsWithIds.put(R.id.rechargeCoins, 8);
        sViewsWithIds.put(R.id.rechargeCountdownTips, 9);
        sViewsWithIds.put(R.id.rechargeMoney, 10);
        sViewsWithIds.put(R.id.rechargeTips, 11);
        sViewsWithIds.put(R.id.rechargeTotal, 12);
        sViewsWithIds.put(R.id.tvCoinsBonus, 13);
        sViewsWithIds.put(R.id.unitCoins, 14);
    }

    public ViewComponentRechargeListStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: root at 0 and ids 1 to 14. A view id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ViewComponentRechargeListStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must be a LottieAnimationView and slot 9 a RechargeCountDownView2. A different
        // class at either id throws ClassCastException here. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LottieAnimationView) bindings[7]
            , (TextView) bindings[8]
            , (RechargeCountDownView2) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
        );
        setRootTag(root);
        // Overwrites the all-ones flag set by the field initializer with 0x1 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled by the base class and ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a pass is still due; for example, 0x1 right after construction gives
            // true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; the animation and countdown views are handled
            // through their fields.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; only bit 0 is set later, and 0 means no pending bindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
