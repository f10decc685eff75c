/*
 * Builds the binding for view_vip_content_layout. A static table gives each of the eight named
 * views a slot from 1 to 8, and mapBindings fills a nine-slot array from the root, with slot 0
 * holding the root ConstraintLayout. The constructor then hands the slots to the abstract class.
 * The layout has no variables or observed fields, so invalidateAll sets a single dirty bit and
 * executeBindings clears it without touching any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewVipContentLayoutBindingImpl extends ViewVipContentLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indexes, not constructor positions. For example,
        // mVipRechargeListView sits in slot 2 but is the sixth view argument passed to the
        // abstract constructor.
        sViewsWithIds.put(R.id.lastScrollView, 1);
        sViewsWithIds.put(R.id.mVipRechargeListView, 2);
        sViewsWithIds.put(R.id.mAdUnLockView, 3);
        sViewsWithIds.put(R.id.mRetainLayoutView, 4);
        sViewsWithIds.put(R.id.mLastPageView, 5);
        sViewsWithIds.put(R.id.titleBar, 6);
        sViewsWithIds.put(R.id.titleBarBack, 7);
        sViewsWithIds.put(R.id.titleBarName, 8);
    }

    public ViewVipContentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewVipContentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the view
        // type declared in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodreels.widget.newprocess.NewProcessScrollView) bindings[1]
            , (com.cynonor.goodreels.widget.member.RechargeMemberAdView) bindings[3]
            , (com.cynonor.goodreels.widget.member.RechargeMemberUnLockAdView) bindings[5]
            , (com.cynonor.goodreels.widget.member.RechargeRetainLayoutView) bindings[4]
            , (com.cynonor.goodreels.widget.VipRechargeListView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.cynonor.goodreels.widget.MarqueeTextView) bindings[8]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        // invalidateAll then schedules a first rebind, which does nothing.
        this.consAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, ignoring the value, because this binding
        // stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
