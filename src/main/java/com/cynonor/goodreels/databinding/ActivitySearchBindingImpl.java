/*
 * Connects the search screen layout to its binding. A static table gives each view with an id a
 * slot; the public constructor has the data binding library fill an array of those views, and the
 * private constructor hands them to ActivitySearchBinding. The layout binds no variables and no
 * observable fields, so dirty-flag tracking only covers the one initial pass, which
 * executeBindings completes by clearing the flags.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 1 to 16 are listed here, and
        // slot 0 holds the root LinearLayout, which reaches the parent as bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.searchIcon, 2);
        sViewsWithIds.put(R.id.searchEdit, 3);
        sViewsWithIds.put(R.id.searchClear, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.statusView, 6);
        sViewsWithIds.put(R.id.historyTrendingLayout, 7);
        sViewsWithIds.put(R.id.llHisTrending, 8);
        sViewsWithIds.put(R.id.trendingView, 9);
        sViewsWithIds.put(R.id.bookRecommend, 10);
        sViewsWithIds.put(R.id.rvRankList, 11);
        sViewsWithIds.put(R.id.associativeRecycler, 12);
        sViewsWithIds.put(R.id.noResultLayout, 13);
        sViewsWithIds.put(R.id.noResultLayoutChild, 14);
        sViewsWithIds.put(R.id.noResultRecommend, 15);
        sViewsWithIds.put(R.id.searchedRecycler, 16);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the 16 slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, because no observable fields are watched. The view
        // arguments follow the parent constructor's parameter order, not slot order, so each cast
        // must match the slot of the view in that position. For example, the first argument is
        // slot 12 (associativeRecycler), and the root from slot 0 is the fifth.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.cynonor.goodreels.view.search.SearchBookCoverComponent) bindings[10]
            , (com.cynonor.goodreels.view.search.SearchNestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.cynonor.goodreels.view.search.SearchNestedScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cynonor.goodreels.view.search.SearchBookCoverLinerComponent) bindings[15]
            , (com.cynonor.goodreels.view.GnHorizontalRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[16]
            , (com.cynonor.goodreels.view.StatusView) bindings[6]
            , (com.cynonor.goodreels.view.search.SearchTrendingView) bindings[9]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // looked up from that view. invalidateAll then queues the first pass.
        this.llContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the same lock that hasPendingBindings and
                // executeBindings take, then schedules executeBindings through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still queued. After executeBindings this returns
            // false until the next invalidateAll.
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
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions are evaluated here; clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from object setup until the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
