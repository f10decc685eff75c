/*
 * Builds the concrete binding for the newer continue-play layout. It receives the inflated root
 * views as an array and reads the outer RelativeLayout from slot 0 into mboundView0. Every other
 * view is matched by resource ID through the static table, then passed to the parent constructor
 * by slot. With no variables or expressions, invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear one dirty flag under the object's lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewContinuePlayNewLayoutBindingImpl extends ViewContinuePlayNewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indexes the constructor reads from the bindings array. For
        // example, imgBg at 1 becomes the parent's imgBg, and imgClose2 at 12 becomes imgClose2.
        // Slot 0 is absent because the root has no entry in this table.
        sViewsWithIds.put(R.id.imgBg, 1);
        sViewsWithIds.put(R.id.consAll, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.tvBookName, 4);
        sViewsWithIds.put(R.id.tvLastEpisode, 5);
        sViewsWithIds.put(R.id.tvLastEpisode2, 6);
        sViewsWithIds.put(R.id.imgClose, 7);
        sViewsWithIds.put(R.id.tvPlayContinue, 8);
        sViewsWithIds.put(R.id.relSmallContinue, 9);
        sViewsWithIds.put(R.id.image2, 10);
        sViewsWithIds.put(R.id.tvPlayContinue2, 11);
        sViewsWithIds.put(R.id.imgClose2, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewContinuePlayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Asks for 13 slots, one more than the highest ID slot (12 for imgClose2), so the root
        // fits at slot 0.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 13, sIncludes, sViewsWithIds));
    }
    private ViewContinuePlayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cynonor.goodreels.view.BookImageView) bindings[3]
            , (com.cynonor.goodreels.view.BookImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the outer RelativeLayout, which has no public field. Its tag is cleared here
        // after matching, since it is the only view not found by ID.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(views);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set inside the lock, then requestRebind runs outside it, so the flag is visible
                // to the thread that later runs executeBindings.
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
        // Only clears the flag, because the layout holds no expressions to evaluate. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
