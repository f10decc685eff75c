/*
 * Maps the coming soon item layout into the eleven views of its base class. The layout declares no
 * variables, so binding only tracks whether a first pass is pending. The constructor fills an
 * eleven-slot array from a single root, passes the slots to the base in its parameter order,
 * clears the root's tag and requests the first rebind. After that, executeBindings just resets the
 * dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ItemComingSoonViewBindingImpl extends ItemComingSoonViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ten child views are found by id into slots 1 to 10; slot 0 is the root ConstraintLayout,
        // passed as bookImageLayout, and it is the only view located through its binding tag.
        sViewsWithIds.put(R.id.llDate, 1);
        sViewsWithIds.put(R.id.tvDate, 2);
        sViewsWithIds.put(R.id.bookImage, 3);
        sViewsWithIds.put(R.id.viewBookLine, 4);
        sViewsWithIds.put(R.id.llBookBottom, 5);
        sViewsWithIds.put(R.id.viewTopBg, 6);
        sViewsWithIds.put(R.id.viewBottomBg, 7);
        sViewsWithIds.put(R.id.flRemindChild, 8);
        sViewsWithIds.put(R.id.imgRemind, 9);
        sViewsWithIds.put(R.id.tvRemind, 10);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemComingSoonViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemComingSoonViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table above, so adding a view means changing the table, the
        // slot count of 11 in mapBindings and this argument list together.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[6]
            );
        // Only the root carried a binding tag, so it is the only tag cleared.
        this.bookImageLayout.setTag(null);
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
        // No variable is stored; the method returns true for any id.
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
