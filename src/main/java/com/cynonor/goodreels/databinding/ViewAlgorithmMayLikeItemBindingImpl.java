/*
 * Concrete binding for the view_algorithm_may_like_item layout; it finds its twelve views once and
 * tracks only a pending-rebind flag. mapBindings fills a twelve-slot array, with the CardView root
 * in slot 0 and each id from sViewsWithIds at its slot. The private constructor casts the slots
 * into the parent's parameter order. The rebind methods share mDirtyFlags under a lock on this
 * object and write nothing to the views.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.TipFlowLayout;

public class ViewAlgorithmMayLikeItemBindingImpl extends ViewAlgorithmMayLikeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the ids here, starting at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.bookContent, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imgBookViewCount, 3);
        sViewsWithIds.put(R.id.tvBookViewCount, 4);
        sViewsWithIds.put(R.id.tvBookName, 5);
        sViewsWithIds.put(R.id.viewDistance, 6);
        // The layout id label_flow lands in slot 7, which the constructor passes as labelFlow.
        sViewsWithIds.put(R.id.label_flow, 7);
        sViewsWithIds.put(R.id.ccRankTag, 8);
        sViewsWithIds.put(R.id.tvRankTag, 9);
        sViewsWithIds.put(R.id.tvRankTagNo, 10);
        sViewsWithIds.put(R.id.imageLayout, 11);
    }

    private long mDirtyFlags = -1L;

    public ViewAlgorithmMayLikeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewAlgorithmMayLikeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the first parameter, bookContent, takes slot 1,
        // ccRankTag takes slot 8 and mCardView takes slot 0.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (View) bindings[11]
            , (ImageView) bindings[3]
            , (TipFlowLayout) bindings[7]
            , (CardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[6]
            );
        // The card is the root, so its tag is cleared before setRootTag attaches this binding to
        // it.
        this.mCardView.setTag(null);
        setRootTag(root);
        // Changes the flags from -1 to 1 and requests a rebind; executeBindings later sets them to
        // 0.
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
}
