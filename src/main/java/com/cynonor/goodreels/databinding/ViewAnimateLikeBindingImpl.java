/*
 * Implements the binding for view_animate_like by mapping the root views once into an array of
 * five slots and handing four of them to the parent constructor. The FrameLayout root is kept
 * privately. There are no bound expressions, so the only state is the dirty-flag field guarded by
 * the object's lock.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewAnimateLikeBindingImpl extends ViewAnimateLikeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // likeLine and likeImg are found by id and placed at indexes 3 and 4. The root at 0, line
        // at 1 and tvDesc at 2 are found by binding tags instead, which is why only those three
        // get their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.likeLine, 3);
        sViewsWithIds.put(R.id.likeImg, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ViewAnimateLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The count 5 sizes the array for indexes 0 through 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ViewAnimateLikeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Each cast must match the index set in the table above: bindings[4] is likeImg and
        // bindings[3] is likeLine.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings matched on, so the views' tags are free
        // afterwards.
        this.line.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        // Records this binding on the root views so DataBindingUtil can return it for them later.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use; setting it marks a rebind as pending, and requestRebind
                // schedules executeBindings.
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
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
