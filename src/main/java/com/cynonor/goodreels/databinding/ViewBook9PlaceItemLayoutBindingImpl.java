/*
 * Concrete binding for view_book_9_place_item_layout that collects the layout's views by id and
 * hands them to the abstract parent's constructor. A static table maps each view id to a slot in
 * the array that mapBindings fills, with slot 0 holding the root. The layout has no variables or
 * observed fields, so invalidateAll sets the dirty flag, executeBindings clears it, and a rebind
 * changes no view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewBook9PlaceItemLayoutBindingImpl extends ViewBook9PlaceItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 1 through 10 of the bindings array; mapBindings puts each view it
     * finds at its slot, so these numbers must match the indices read in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookImageLayout, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.tvBookLabel, 4);
        sViewsWithIds.put(R.id.viewCountBg, 5);
        sViewsWithIds.put(R.id.layoutViewCount, 6);
        sViewsWithIds.put(R.id.tvViewCount, 7);
        sViewsWithIds.put(R.id.tvBookName, 8);
        sViewsWithIds.put(R.id.labelFlow, 9);
        sViewsWithIds.put(R.id.viewBottomSpace, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewBook9PlaceItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: slot 0 for the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewBook9PlaceItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing observable is bound; each cast reads the slot
        // that sViewsWithIds gave its id, for example bookImage from slot 2 and labelFlow from
        // slot 9, in the order the parent constructor lists its parameters.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; requestRebind then schedules executeBindings, which
                // resets it.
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
        // Returns true for any id without storing the value, since the layout declares no
        // variables to set.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flag; there are no binding expressions, so no view is touched
            // and hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
