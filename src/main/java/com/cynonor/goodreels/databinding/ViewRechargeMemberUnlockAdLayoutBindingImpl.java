/*
 * Fills the unlock-ad binding's fields from an inflated tree. mapBindings sorts the root and the
 * ten id-tagged views into an eleven-slot array, and the constructor casts them into the base
 * fields and keeps the root ConstraintLayout in a private field. Binding state is a single dirty
 * flag. With no variables or observed fields, executeBindings just clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberUnlockAdLayoutBindingImpl extends ViewRechargeMemberUnlockAdLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, which needs no entry here.
        sViewsWithIds.put(R.id.llContentView, 1);
        sViewsWithIds.put(R.id.tvVipOnlyDesc, 2);
        sViewsWithIds.put(R.id.unlockNow, 3);
        sViewsWithIds.put(R.id.viewUnlockNowBg, 4);
        sViewsWithIds.put(R.id.tvUnLock, 5);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 6);
        sViewsWithIds.put(R.id.ivAdPerDay, 7);
        sViewsWithIds.put(R.id.tvAdPerDayTitle, 8);
        sViewsWithIds.put(R.id.tvWatchToday, 9);
        sViewsWithIds.put(R.id.tvWatchTodayCount, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRechargeMemberUnlockAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRechargeMemberUnlockAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds. For example, adPerDayUnlockBtn is mapped to 6,
        // so bindings[6] is cast to FrameLayout. A wrong index gives a ClassCastException or puts
        // the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            );
        // The root has no public field in the base class, so it is held here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Ignores variableId and variable and reports success for any id.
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
            // Resetting to 0 makes hasPendingBindings return false until invalidateAll sets the
            // flag again.
            mDirtyFlags = 0;
        }
    }
}
