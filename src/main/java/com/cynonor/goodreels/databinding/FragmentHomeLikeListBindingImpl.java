/*
 * Concrete binding for fragment_home_like_list. Construction maps four ids to slots, casts them
 * into the base fields, tags the root and marks the binding dirty. One variable is accepted:
 * setVariable routes id 17 to setLikeListViewModel, which only stores the reference, and
 * executeBindings binds nothing, so setting the view model changes no view. mDirtyFlags is guarded
 * by this and shared by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class FragmentHomeLikeListBindingImpl extends FragmentHomeLikeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.containerView, 1);
        sViewsWithIds.put(R.id.layoutLoading, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.statusView, 4);
    }

    public FragmentHomeLikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then the container, the loading image, the recycler view and
        // the status view at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeLikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[4]
        );
        setRootTag(root);
        // Runs last, after the fields are set and the root is tagged, so that the first scheduled
        // rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2; setLikeListViewModel touches no flag, so only invalidateAll or
            // construction ever make this binding pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is used here; any other id returns false so the caller knows it did
        // not apply.
        if (17 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under id 17.
            setLikeListViewModel((com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLikeListViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.LikeListViewModel likeListViewModel) {
        // Stores the reference only; it requests no rebind and sets no dirty bit.
        this.mLikeListViewModel = likeListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does, because no view depends on the view model.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
