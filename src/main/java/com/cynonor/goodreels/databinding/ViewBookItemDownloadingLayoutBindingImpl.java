/*
 * Fills the downloading item binding from one root view. An id table assigns fifteen slots,
 * mapBindings walks the root into a sixteen-slot array, and the constructor passes the slots to
 * the parent reordered into its parameter order. No variables or observables exist, so the single
 * dirty flag only moves between set by invalidateAll and cleared by executeBindings, and
 * hasPendingBindings reads it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ViewBookItemDownloadingLayoutBindingImpl extends ViewBookItemDownloadingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so the fifteen ids fill slots 1 to 15 and mapBindings
        // below needs 16 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItemTitle, 1);
        sViewsWithIds.put(R.id.imgSelect, 2);
        sViewsWithIds.put(R.id.bookViewCover, 3);
        sViewsWithIds.put(R.id.imageLayout, 4);
        sViewsWithIds.put(R.id.imgPayLabel, 5);
        sViewsWithIds.put(R.id.imgBookBottom, 6);
        sViewsWithIds.put(R.id.llTaskCountLayout, 7);
        sViewsWithIds.put(R.id.tvTaskCount, 8);
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.tvBookName, 10);
        sViewsWithIds.put(R.id.tvChapterCount, 11);
        sViewsWithIds.put(R.id.viewProgressBg, 12);
        sViewsWithIds.put(R.id.viewProgress, 13);
        sViewsWithIds.put(R.id.tvChapterLoadSize, 14);
        sViewsWithIds.put(R.id.tvChapterSizeShow, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewBookItemDownloadingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewBookItemDownloadingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, contentView
        // is the second argument but slot 9, and tvItemTitle is the twelfth argument but slot 1.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The root has no public field, so it is kept here, and its tag is cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the single flag bit and asks the library to schedule executeBindings. A second call
        // before that run only sets the same bit again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings clears the flag.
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
        // No observable fields are tracked, so no change ever counts as needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
