/*
 * Concrete binding for the new-style member layout. The public constructor has mapBindings collect
 * thirteen slots from the root. The private constructor casts slots 1 to 12 to the RecyclerView,
 * LinearLayout, ImageView, TextView and shimmer types the parent expects, then tags the root and
 * requests a first bind. No variables or observed fields exist, so rebinding changes no view and
 * only resets mDirtyFlags.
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

public class ViewMineMemberNewStyleLayoutBindingImpl extends ViewMineMemberNewStyleLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Trace: the RecyclerView with R.id.benefitLayout is stored in bindings[1] and cast to the
        // parent's benefitLayout; vipLayout at 12 is the last slot.
        sViewsWithIds.put(R.id.benefitLayout, 1);
        sViewsWithIds.put(R.id.conRootLayout, 2);
        sViewsWithIds.put(R.id.coverRecycler, 3);
        sViewsWithIds.put(R.id.imgConRootBg, 4);
        sViewsWithIds.put(R.id.imgDiscountDecoration, 5);
        sViewsWithIds.put(R.id.imgIntoArrow, 6);
        sViewsWithIds.put(R.id.tvInto, 7);
        sViewsWithIds.put(R.id.tvIntoLayout, 8);
        sViewsWithIds.put(R.id.tvMemberDiscountBadge, 9);
        sViewsWithIds.put(R.id.tvSubtitle, 10);
        sViewsWithIds.put(R.id.tvTitle, 11);
        sViewsWithIds.put(R.id.vipLayout, 12);
    }

    public ViewMineMemberNewStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is root slot 0 plus twelve ids; it must exceed the highest slot used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewMineMemberNewStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
        );
        setRootTag(root);
        // Called last, after the fields and root tag are in place, so the scheduled rebind sees a
        // complete binding.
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
        // True from construction until executeBindings runs, because invalidateAll leaves bit 0
        // set.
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
        // Always false: the field count passed to the parent is 0, so no observable is tracked.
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
