/*
 * Builds the chapter-downloading binding from one root view. mapBindings walks the hierarchy and
 * fills a 14-slot array, using the static id table to place each identified view, and the private
 * constructor casts each slot into the parent's fields. The layout declares no variables or
 * observed fields, so the only state is a dirty flag. invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each inside synchronized(this).
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewChapterDownloadingLayoutBindingImpl extends ViewChapterDownloadingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table. For example, R.id.imgDownloadBtn maps to 13, so
        // bindings[13] is cast to ImageView and passed as imgDownloadBtn. Slot 0 is left for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgSelect, 1);
        sViewsWithIds.put(R.id.bookViewCover, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.imgPayLabel, 4);
        sViewsWithIds.put(R.id.contentView, 5);
        sViewsWithIds.put(R.id.tvBookName, 6);
        sViewsWithIds.put(R.id.tvChapterCount, 7);
        sViewsWithIds.put(R.id.viewProgressBg, 8);
        sViewsWithIds.put(R.id.viewProgress, 9);
        sViewsWithIds.put(R.id.tvChapterLoadSize, 10);
        sViewsWithIds.put(R.id.tvChapterSizeShow, 11);
        sViewsWithIds.put(R.id.viewDownloadBtn, 12);
        sViewsWithIds.put(R.id.imgDownloadBtn, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewChapterDownloadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen ids registered above, so the highest index, 13,
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewChapterDownloadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bookViewCover comes first
        // from slot 2, then contentView from slot 5, imageLayout from slot 3 and so on.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The root ConstraintLayout comes from slot 0 and is kept privately; it has no entry in
        // the id table.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then setRootTag records this binding on the root so it can
        // be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a binding is pending as soon as
        // construction ends.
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
        // No variables exist, so every id is accepted, nothing is kept and the call always reports
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always returns false and never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
