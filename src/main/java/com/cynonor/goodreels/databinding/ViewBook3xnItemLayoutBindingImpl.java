/*
 * Implements the binding for view_book_3xn_item_layout by mapping the root views once into five
 * slots and passing all five to the parent constructor. There are no bound expressions or
 * variables. The dirty-flag field, guarded by the object's lock, only tracks whether a rebind is
 * pending.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public class ViewBook3xnItemLayoutBindingImpl extends ViewBook3xnItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // bookImage, imageLayout and tvBookLabel are found by id at indexes 2 to 4. The root
        // ConstraintLayout at 0 and tvBookName at 1 are found by binding tags, which is why only
        // those two get their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.tvBookLabel, 4);
    }

    public ViewBook3xnItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 sizes the array for indexes 0 through 4 used in the casts below.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewBook3xnItemLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The root at bindings[0] doubles as the bookImageLayout field, so that field and getRoot
        // refer to one view.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the binding tags mapBindings matched on, leaving the views' tags free for other
        // use.
        this.bookImageLayout.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it and calling requestRebind schedules
                // executeBindings.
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
        // Any variable id is accepted, nothing is stored and the result is true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
