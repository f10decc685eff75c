/*
 * Concrete binding for the member layout. mapBindings walks the root and fills twelve slots, and
 * the private constructor casts slots 1 to 11 to the exact view classes the parent expects. It
 * then tags the root and schedules a first bind. The layout has no variables or observed fields,
 * so setVariable, onFieldChange and executeBindings do no view work, and the dirty mask only
 * tracks whether a bind is pending.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewMineMemberLayoutBindingImpl extends ViewMineMemberLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view whose id is R.id.conRootLayout lands in bindings[1] and becomes
        // the parent's conRootLayout field.
        sViewsWithIds.put(R.id.conRootLayout, 1);
        sViewsWithIds.put(R.id.imgLabel, 2);
        sViewsWithIds.put(R.id.memberTopInfo, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tvInto, 5);
        sViewsWithIds.put(R.id.tvIntoLayout, 6);
        sViewsWithIds.put(R.id.tvMemberDiscountBadge, 7);
        sViewsWithIds.put(R.id.tvViewSubTitle, 8);
        sViewsWithIds.put(R.id.tvVipMembership, 9);
        sViewsWithIds.put(R.id.viewSubTitleLayout, 10);
        sViewsWithIds.put(R.id.vipLayout, 11);
    }

    public ViewMineMemberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root slot plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewMineMemberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong cast here, such as a layout whose recyclerView is not a
        // PullLoadMoreRecyclerView, throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set; it replaces the all-ones start value, and requestRebind then
            // schedules executeBindings to clear it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change notification can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
