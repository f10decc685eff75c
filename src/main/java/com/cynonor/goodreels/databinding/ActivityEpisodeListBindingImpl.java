/*
 * Implements the episode-list binding. It maps the layout's 13 views into an array by id, passes
 * them to the abstract constructor, and tracks pending work in a single dirty-flag long.
 * setVariable accepts only the view-model id. executeBindings just clears the flags, so no
 * expression values are written to the views.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ActivityEpisodeListBindingImpl extends ActivityEpisodeListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, 1 to 12; slot 0 is kept for the
        // root, which mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.listTile, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.bookStatus, 4);
        sViewsWithIds.put(R.id.tabEpisode, 5);
        sViewsWithIds.put(R.id.episodeLine, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.videoStatus, 8);
        sViewsWithIds.put(R.id.videoError, 9);
        sViewsWithIds.put(R.id.videoErrorIcon, 10);
        sViewsWithIds.put(R.id.videoErrorDes, 11);
        sViewsWithIds.put(R.id.videoErrorBtn, 12);
    }

    public ActivityEpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 13: the root plus the twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given to that id above; for example, bookStatus was put at 4,
        // so it comes from bindings[4], and rootElse comes from slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.cynonor.goodreels.widget.EpisodeTabView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.rootElse.setTag(null);
        // Stores this binding on the root view, which is how a later bind on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted; any other id is ignored and reported as not set by
        // returning false.
        if (4 == variableId) {
            setEpisodeListViewModel((com.cynonor.goodreels.viewmodels.EpisodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisodeListViewModel(@Nullable com.cynonor.goodreels.viewmodels.EpisodeListViewModel EpisodeListViewModel) {
        // Stores the reference that getEpisodeListViewModel returns.
        this.mEpisodeListViewModel = EpisodeListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields, so no field change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
