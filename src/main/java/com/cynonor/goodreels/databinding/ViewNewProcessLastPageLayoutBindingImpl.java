/*
 * Concrete binding for the last-page layout: it locates each view in the inflated tree, hands the
 * views to the abstract parent, and then only tracks a dirty flag because the layout binds no
 * variables or expressions. The static table maps view ids to slots in the array that mapBindings
 * fills, and the private constructor casts each slot in the parent's parameter order.
 * invalidateAll, hasPendingBindings and executeBindings all touch mDirtyFlags under the instance
 * lock, so a rebind requested on one thread is seen on another.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

public class ViewNewProcessLastPageLayoutBindingImpl extends ViewNewProcessLastPageLayoutBinding  {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id to its slot in the bindings array; slots 0 and 1 are absent because mapBindings
     * finds those two views by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.unlockView, 2);
        sViewsWithIds.put(R.id.tvUnLock, 3);
        sViewsWithIds.put(R.id.llVipContent, 4);
        sViewsWithIds.put(R.id.llTitleContent, 5);
        sViewsWithIds.put(R.id.imgVip, 6);
        sViewsWithIds.put(R.id.tvMoneyCount, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.tvSubTitle, 9);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 10);
        sViewsWithIds.put(R.id.iv_ad_per_day, 11);
        sViewsWithIds.put(R.id.tv_ad_per_day_title, 12);
        sViewsWithIds.put(R.id.tvWatchToday, 13);
        sViewsWithIds.put(R.id.tv_watch_today_count, 14);
        sViewsWithIds.put(R.id.adPerDayCountdownBtn, 15);
        sViewsWithIds.put(R.id.iv_ad_per_day_countdown, 16);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_title, 17);
        sViewsWithIds.put(R.id.tv_ad_per_day_countdown_time, 18);
        sViewsWithIds.put(R.id.tv_watch_today_countdown, 19);
        sViewsWithIds.put(R.id.tv_watch_today_count_countdown, 20);
        sViewsWithIds.put(R.id.adUnlockBtn, 21);
        sViewsWithIds.put(R.id.autoUnlockBtn, 22);
        sViewsWithIds.put(R.id.autoUnlockIcon, 23);
    }

    /**
     * 24 slots cover indices 0 through 23, the highest being autoUnlockIcon at 23; views[0]
     * becomes the binding's root.
     */
    public ViewNewProcessLastPageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 24, sIncludes, sViewsWithIds));
    }
    private ViewNewProcessLastPageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (RechargeMemberView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slots 0 and 1 were found by tag, so their tags are cleared once the views are captured.
        this.llUnlockContentCenter2.setTag(null);
        this.mRechargeMemberView.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root returns this
        // instance.
        setRootTag(views);
        // Marks the binding dirty so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there are no variables that would each need their own
                // bit.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction the flag is 0x1, so this returns true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
