/*
 * Builds the view_book_store_gener_book binding: it collects the nine views into an array once,
 * casts each to its field type, and passes them to the parent's constructor. One dirty bit is
 * tracked. No variables or observed fields exist, so invalidateAll schedules a pass that only
 * clears the bit and changes no view.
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
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public class ViewBookStoreGenerBookBindingImpl extends ViewBookStoreGenerBookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 1 to 8. Slot 0 is absent, so consLayout is found by its binding
     * tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits start set; the constructor's invalidateAll narrows them to 0x1, and executeBindings
     * clears them to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cover_constraintLayout, 1);
        sViewsWithIds.put(R.id.book_cover, 2);
        sViewsWithIds.put(R.id.relImgAddBook, 3);
        sViewsWithIds.put(R.id.imgAddBook, 4);
        sViewsWithIds.put(R.id.imgBookViewCount, 5);
        sViewsWithIds.put(R.id.tvBookViewCount, 6);
        sViewsWithIds.put(R.id.tv_book_name, 7);
        sViewsWithIds.put(R.id.bookLabel, 8);
    }

    public ViewBookStoreGenerBookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        // Nine slots, indexed 0 to 8. For example, R.id.bookLabel maps to 8, so bookLabel receives
        // bindings[8]. An id the layout lacks leaves its slot null.
        this(bindingComponent, views, mapBindings(bindingComponent, views, 9, sIncludes, sViewsWithIds));
    }

    private ViewBookStoreGenerBookBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        // Each cast must match the view's real class, or construction throws ClassCastException.
        // For example, slot 2 must hold a BookImageView and slot 8 a TipFlowLayout.
        super(bindingComponent, views[0], 0
                , (BookImageView) bindings[2]
                , (TipFlowLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // Only consLayout was found by tag, so only its tag is cleared; views found by id keep
        // their tags.
        this.consLayout.setTag(null);
        // Ties the root view to this binding so DataBindingUtil.getBinding can retrieve it.
        setRootTag(views);
        // Schedules the first pass; hasPendingBindings stays true until executeBindings runs.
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
        // Returns true for every id and stores nothing, so the result gives no sign of whether a
        // variable exists.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the local field count passed up is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, since no view depends on any value.
            mDirtyFlags = 0;
        }
    }
}
