/*
 * Wires the landscape chapter-end item. mapBindings fills a three-slot array, with the root
 * ConstraintLayout in slot 0 and the player and book image placed by the static id table, and the
 * constructor casts them into the parent's fields. No variables are bound, so the only state is a
 * dirty flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it
 * under a lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewChapterEndLandscapeItemBindingImpl extends ViewChapterEndLandscapeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // simplePlayer goes to slot 1 and bookImage to slot 2; the root has no entry because it
        // takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.simplePlayer, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
    }

    public ViewChapterEndLandscapeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Size 3 covers the root and the two ids above, and views[0] is passed on as the root.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 3, sIncludes, sViewsWithIds));
    }
    private ViewChapterEndLandscapeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.cynonor.goodreels.view.player.SimplePlayer) bindings[1]
            );
        // The root doubles as itemLandscapeLayout, which the parent has just assigned, so its
        // lookup tag is cleared here before setRootTag stores this binding on the root views.
        this.itemLandscapeLayout.setTag(null);
        setRootTag(views);
        // Marks the binding dirty and requests a rebind right after construction.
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
        // Accepts any variable id without storing it and returns true.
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
            // There is nothing to bind, so this just resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
