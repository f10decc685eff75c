/*
 * Builds the concrete binding for the continue-play layout, whose inflated form arrives as an
 * array of root views. mapBindings walks those roots to fill a ten-slot array. The private
 * constructor hands the slots to the parent, clears the tags used for matching, registers the
 * binding on the roots and marks it dirty. The layout has no variables or expressions, so a rebind
 * only resets the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewContinuePlayLayoutBindingImpl extends ViewContinuePlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivPlayIcon and tvPlayContinue are matched by resource ID, into slots 8 and 9. Slots
        // 0 to 7 must be filled from tags on the views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayIcon, 8);
        sViewsWithIds.put(R.id.tvPlayContinue, 9);
    }

    public ViewContinuePlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] views) {
        // The count of 10 must cover the highest slot, 9, used by tvPlayContinue. A smaller array
        // would leave no room for that view.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 10, sIncludes, sViewsWithIds));
    }
    private ViewContinuePlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to find slots 0 to 7, which frees those views'
        // tags for app code. The two views found by ID carry no such tag and are skipped.
        this.image.setTag(null);
        this.imgClose.setTag(null);
        this.llPlayLayout.setTag(null);
        this.playerProgress.setTag(null);
        this.tvBookName.setTag(null);
        this.tvLastEpisode.setTag(null);
        this.tvLastEpisode2.setTag(null);
        this.vCloseClick.setTag(null);
        setRootTag(views);
        // Replaces the field's initial -1 with 1 and schedules a pass, so hasPendingBindings is
        // true until executeBindings runs.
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
        // Reports success for any variable id, although nothing is stored and no binding changes.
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
    private  long mDirtyFlags = -1L;
}
