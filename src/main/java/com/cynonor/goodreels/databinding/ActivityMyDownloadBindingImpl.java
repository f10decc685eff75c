/*
 * Maps the download layout's views into the parent binding's fields. A static table assigns six
 * views to slots 1 to 6, and the root ConstraintLayout fills slot 0. The library fills a 7-slot
 * array from the inflated tree, and the private constructor casts the slots into the fields. Dirty
 * flags mark a pending rebind, and because no view takes data from the view model, executing
 * bindings only clears them.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityMyDownloadBindingImpl extends ActivityMyDownloadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so views are located by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 plus the root in slot 0 give the array size of 7 used in mapBindings; a new
        // view needs an entry here, a larger count and a cast below.
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.fllDelete, 4);
        sViewsWithIds.put(R.id.llDelete, 5);
        sViewsWithIds.put(R.id.fileSizeLayout, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the mapped views into one array, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the id table; for example, fileSizeLayout comes from
        // slot 6 because its id maps to 6. Zero observed local fields are declared.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.ui.setting.view.FileSizeLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (com.cynonor.goodreels.ui.setting.view.DeleteBottomView) bindings[5]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[1]
            , (com.cynonor.goodreels.ui.setting.view.PlayBackTopView) bindings[2]
            );
        // The root from slot 0 is kept privately, and its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with a single bit and schedules a rebind, overwriting the
                // all-ones starting value when reached from the constructor.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit remains set.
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
        // Only this one variable id is accepted; any other returns false and stores nothing, and a
        // value of the wrong type fails the cast.
        if (27 == variableId) {
            setMyDownloadViewModel((com.cynonor.goodreels.viewmodels.MyDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDownloadViewModel(@Nullable com.cynonor.goodreels.viewmodels.MyDownloadViewModel MyDownloadViewModel) {
        // Only stores the reference, setting no dirty bit and scheduling no rebind.
        this.mMyDownloadViewModel = MyDownloadViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions or stubs, so clearing the flags under the lock is the whole
        // bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
