/*
 * Concrete binding for item_like_list that resolves its nine child views once and afterwards keeps
 * only a dirty flag. The static table gives mapBindings the array slot for each view id. The
 * private constructor casts those slots into the base-class fields, then invalidateAll marks the
 * binding dirty and requests a rebind. mDirtyFlags is read and written only inside
 * synchronized(this), and executeBindings clears it without touching any view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ItemLikeListBindingImpl extends ItemLikeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root ConstraintLayout, so nine ids plus the root
        // make the 10 passed to mapBindings.
        sViewsWithIds.put(R.id.bookViewCover, 1);
        sViewsWithIds.put(R.id.viewMask, 2);
        sViewsWithIds.put(R.id.ImgViewedCount, 3);
        sViewsWithIds.put(R.id.tvViewedCount, 4);
        sViewsWithIds.put(R.id.imageLayout, 5);
        sViewsWithIds.put(R.id.tvBookName, 6);
        sViewsWithIds.put(R.id.tvPlayCount, 7);
        sViewsWithIds.put(R.id.bookSelectLayout, 8);
        sViewsWithIds.put(R.id.imgSelect, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLikeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLikeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. ImgViewedCount is slot 3
        // but comes first, and tvBookName's id maps to slot 6, which is the seventh argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set, and this call from the constructor sets it
                // to 1; any nonzero value makes hasPendingBindings return true.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
