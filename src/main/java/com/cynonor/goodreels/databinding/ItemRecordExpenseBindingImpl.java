/*
 * Builds the expense-row binding: the tree walk fills a thirteen-slot array, and the private
 * constructor casts each slot to its field type. The root ConstraintLayout is untagged and made to
 * carry this binding. It stores no variables and observes no fields, so a bind pass only resets
 * the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ItemRecordExpenseBindingImpl extends ItemRecordExpenseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve ids in slots 1 through 12; with the root in slot 0, that gives the array size of
        // 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookCover, 1);
        sViewsWithIds.put(R.id.bookName, 2);
        sViewsWithIds.put(R.id.bookAuthor, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.llCoinsBonus, 5);
        sViewsWithIds.put(R.id.llCoins, 6);
        sViewsWithIds.put(R.id.tvCoinsCount, 7);
        sViewsWithIds.put(R.id.tvCoins, 8);
        sViewsWithIds.put(R.id.llBonus, 9);
        sViewsWithIds.put(R.id.tvBonusCount, 10);
        sViewsWithIds.put(R.id.tvBonus, 11);
        sViewsWithIds.put(R.id.bottom_line, 12);
    }

    public ItemRecordExpenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Field order differs from slot order: bookAuthor takes slot 3 while bookCover takes slot 1.
     * Adding a view therefore means changing both the id map and this argument list.
     */
    private ItemRecordExpenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0] /* root */, 0
            , (android.widget.TextView) bindings[3]
            , (com.cynonor.goodreels.view.RoundRectImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );

        this.rootLayout.setTag(null);
        setRootTag(roots);
        // Called last, so the pending state is set only after every field and the root tag are in
        // place.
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

    /**
     * Accepts any variable id and returns true without storing the value, so setting a variable
     * changes nothing on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, since the binding was created with zero local fields to
     * observe.
     */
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
