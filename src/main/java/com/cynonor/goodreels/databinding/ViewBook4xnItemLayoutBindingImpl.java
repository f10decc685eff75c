/*
 * Concrete binding for the 4xn item layout. mapBindings walks the inflated roots and fills a
 * four-slot array. Slot 0 is the root ConstraintLayout, slot 1 is the book-name text, and slots 2
 * and 3 are the views listed by id in sViewsWithIds. No bound expressions are evaluated, so the
 * dirty flag only records whether a rebind is pending, and executeBindings just clears it.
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

public class ViewBook4xnItemLayoutBindingImpl extends ViewBook4xnItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to array slots 2 and 3. The numbers must match the indices cast in the
        // private constructor.
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
    }

    public ViewBook4xnItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Four is the slot count, one for each view handed to the superclass.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private ViewBook4xnItemLayoutBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only the first root is passed on as the binding's root view.
        super(bindingComponent, roots[0], 0
            , (BookImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[3]
            , (TextView) bindings[1]
            );
        // Views located through binding tags have those tags cleared once they are mapped.
        this.bookImageLayout.setTag(null);
        this.tvBookName.setTag(null);
        setRootTag(roots);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks on this binding.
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
        // Returns true for any id and stores nothing.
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
            // Clearing the flag is the whole binding step, because no view values are computed
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
