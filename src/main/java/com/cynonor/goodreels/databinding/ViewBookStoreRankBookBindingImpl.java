/*
 * Builds the view_book_store_rank_book binding: it gathers the twelve views into an array once,
 * casts each to its field type, and passes them to the parent's constructor. One dirty bit is
 * kept. No variables or observed fields exist, so rebinding only sets and clears that bit and
 * never changes a view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.StrokeTextView;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankDescComponent;

public class ViewBookStoreRankBookBindingImpl extends ViewBookStoreRankBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten view ids to slots 2 to 11. Slots 0 and 1 are absent, so tvRankDesc and relAll are
     * found by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1, and executeBindings
     * clears them to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.coverConstraintLayout, 2);
        sViewsWithIds.put(R.id.bookCover, 3);
        sViewsWithIds.put(R.id.imgIndex, 4);
        sViewsWithIds.put(R.id.tvIndex, 5);
        sViewsWithIds.put(R.id.tvIndex2, 6);
        sViewsWithIds.put(R.id.bookName, 7);
        sViewsWithIds.put(R.id.bookIntroduction, 8);
        sViewsWithIds.put(R.id.bookLabel, 9);
        sViewsWithIds.put(R.id.icon, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
    }

    public ViewBookStoreRankBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Twelve slots, indexed 0 to 11. For example, R.id.tv_time maps to 11, so tvTime receives
        // bindings[11]. An id the layout lacks leaves its slot null.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 12, sIncludes, sViewsWithIds));
    }

    private ViewBookStoreRankBookBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Each cast must match the view's real class, or construction throws ClassCastException.
        // For example, slot 0 must be a BookStoreRankDescComponent and slots 5 and 6
        // StrokeTextViews.
        super(bindingComponent, views[0], 0
                , (RoundRectImageView) bindings[3]
                , (TextView) bindings[8]
                , (TipFlowLayout) bindings[9]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (View) bindings[10]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (StrokeTextView) bindings[5]
                , (StrokeTextView) bindings[6]
                , (BookStoreRankDescComponent) bindings[0]
                , (TextView) bindings[11]
        );
        // These two views were found by tag, so their tags are cleared; views found by id keep
        // their tags.
        this.relAll.setTag(null);
        this.tvRankDesc.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding can return it.
        setRootTag(views);
        // Schedules the first pass; hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id while keeping nothing, so a true result does not mean a
        // variable exists.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so nothing is observed and no change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The pass only resets the bit, since no view depends on any value.
            mDirtyFlags = 0;
        }
    }
}
