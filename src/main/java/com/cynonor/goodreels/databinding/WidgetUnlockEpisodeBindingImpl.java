/*
 * Binds a layout's views to typed fields without any data expressions. A static table maps each
 * view id to a slot in the array that mapBindings fills while walking the inflated tree. The
 * private constructor casts those slots and hands them to WidgetUnlockEpisodeBinding. After that,
 * a single dirty bit drives the rebind cycle: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings only clears it because nothing is bound.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class WidgetUnlockEpisodeBindingImpl extends WidgetUnlockEpisodeBinding {

    /**
     * No included sub-layout carries a binding of its own, so mapBindings receives null and treats
     * every view as part of this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 holds the root, so the
     * highest slot, 34, gives the array length of 35 passed below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id rechargeMemberView lands in bindings[1], which the
        // constructor casts to RechargeMemberView.
        sViewsWithIds.put(R.id.rechargeMemberView, 1);
        sViewsWithIds.put(R.id.unlockRoot, 2);
        sViewsWithIds.put(R.id.balanceRoot, 3);
        sViewsWithIds.put(R.id.balance, 4);
        sViewsWithIds.put(R.id.balanceCoinsNum, 5);
        sViewsWithIds.put(R.id.balanceCoinsUnit, 6);
        sViewsWithIds.put(R.id.viewLineBonus, 7);
        sViewsWithIds.put(R.id.balanceBonusNum, 8);
        sViewsWithIds.put(R.id.balanceBonusUnit, 9);
        sViewsWithIds.put(R.id.priceRoot, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.priceNum, 12);
        sViewsWithIds.put(R.id.priceUnit, 13);
        sViewsWithIds.put(R.id.nowUnlockBtn, 14);
        sViewsWithIds.put(R.id.img_un_lock_btn, 15);
        sViewsWithIds.put(R.id.tv_un_lock_btn, 16);
        sViewsWithIds.put(R.id.fl_ad_btn_container, 17);
        sViewsWithIds.put(R.id.adUnlockBtn, 18);
        sViewsWithIds.put(R.id.tv_ad_unlock, 19);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 20);
        sViewsWithIds.put(R.id.iv_ad_per_day, 21);
        sViewsWithIds.put(R.id.tv_ad_per_day_title, 22);
        sViewsWithIds.put(R.id.tv_watch_today, 23);
        sViewsWithIds.put(R.id.tv_watch_today_count, 24);
        sViewsWithIds.put(R.id.adPerDayCountdownBtn, 25);
        sViewsWithIds.put(R.id.iv_ad_per_day_countdown, 26);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_title, 27);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_time, 28);
        sViewsWithIds.put(R.id.tv_watch_today_countdown, 29);
        sViewsWithIds.put(R.id.tv_watch_today_count_countdown, 30);
        sViewsWithIds.put(R.id.viewSpace, 31);
        sViewsWithIds.put(R.id.autoUnlockBtn, 32);
        sViewsWithIds.put(R.id.autoUnlockIcon, 33);
        sViewsWithIds.put(R.id.imgClose, 34);
    }

    public WidgetUnlockEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once and returns a 35-element Object array, indexed as in
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private WidgetUnlockEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view class and passed in the parameter order that
        // WidgetUnlockEpisodeBinding declares. A wrong class fails with ClassCastException here,
        // and a wrong index of the same class silently wires the wrong view. The 0 is the count of
        // observable local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[31]
            );
        // The root LinearLayout sits in slot 0; its layout tag only served to locate it during
        // mapping, so it is cleared.
        this.llRoot.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty at once, so the first executeBindings is scheduled without any
        // caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables; any nonzero value means
                // a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings; the read takes the
            // same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields nothing is registered, so no change here ever requests a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step, since no expression updates any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the superclass constructor, and
     * invalidateAll in the constructor then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
