/*
 * Builds the bonus row's binding in one pass over the inflated tree, keeps the nine views it finds
 * and marks itself as needing a bind. Its bind pass only clears the dirty state and writes nothing
 * to the views, so whatever the row shows is set by callers through the inherited fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ItemRecordBonusBindingImpl extends ItemRecordBonusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is found by its tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_img, 1);
        sViewsWithIds.put(R.id.record_coins, 2);
        sViewsWithIds.put(R.id.record_time, 3);
        sViewsWithIds.put(R.id.record_money, 4);
        sViewsWithIds.put(R.id.record_layout_bonus, 5);
        sViewsWithIds.put(R.id.record_des, 6);
        sViewsWithIds.put(R.id.record_expierd, 7);
        sViewsWithIds.put(R.id.img_line_bottom, 8);
    }

    public ItemRecordBonusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Nine slots: the root at 0 plus ids 1 through 8. The private constructor then casts each
        // slot to its view type.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ItemRecordBonusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0] /* root */, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );

        // Clears the root's binding tag once the tree walk has used it; setRootTag then stores
        // this binding on the root.
        this.rlRoot.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and schedules a rebind. The field starts with every bit set, and
     * the constructor's call narrows it to 0x1.
     */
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

    /**
     * Resetting the flags to zero makes hasPendingBindings report false until invalidateAll runs
     * again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
