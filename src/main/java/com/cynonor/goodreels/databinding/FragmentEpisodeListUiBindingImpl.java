/*
 * Concrete binding for the episode list layout. It locates each view that has an id through a
 * fixed id-to-slot table and passes the views it finds to the parent constructor. It then marks
 * itself dirty so the library schedules a first binding pass. The view-model setter only stores
 * the reference and the binding pass has no expressions, so no model data reaches the views here.
 * The dirty flag is the only mutable state, and reads and writes of it are guarded by this
 * object's lock.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class FragmentEpisodeListUiBindingImpl extends FragmentEpisodeListUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to a slot in the bindings array; slot 0 holds the root, so the table
        // uses slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabEpisode, 1);
        sViewsWithIds.put(R.id.serialUpdateHeader, 2);
        sViewsWithIds.put(R.id.serialUpdateTimeContainer, 3);
        sViewsWithIds.put(R.id.ivSerialUpdateCalendar, 4);
        sViewsWithIds.put(R.id.tvSerialUpdatePlan, 5);
        sViewsWithIds.put(R.id.tvSerialRemindAction, 6);
        sViewsWithIds.put(R.id.tvSerialNoTimeRemindAction, 7);
        sViewsWithIds.put(R.id.episodeLine, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.videoStatus, 10);
        sViewsWithIds.put(R.id.loadingView, 11);
        sViewsWithIds.put(R.id.videoError, 12);
        sViewsWithIds.put(R.id.videoErrorIcon, 13);
        sViewsWithIds.put(R.id.videoErrorDes, 14);
        sViewsWithIds.put(R.id.videoErrorBtn, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentEpisodeListUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are one root slot plus the 15 ids in the table; mapBindings walks the hierarchy
        // to fill the array, and the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEpisodeListUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example, the first
        // view argument is slot 8, the episode line.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.cynonor.goodreels.view.LoadingCenterView) bindings[11]
            , (com.cynonor.goodreels.view.PlayDescRecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.cynonor.goodreels.widget.EpisodeTabView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared and then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock; the library schedules the binding pass instead of running it
        // inline.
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
        // Only id 8 is accepted. A value of the wrong type passed with that id makes the cast
        // throw, and any other id returns false and changes nothing.
        if (8 == variableId) {
            setEpisodeListViewModel((com.cynonor.goodreels.viewmodels.EpisodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisodeListViewModel(@Nullable com.cynonor.goodreels.viewmodels.EpisodeListViewModel EpisodeListViewModel) {
        // Stores the reference without setting a dirty flag or requesting a rebind, because the
        // binding pass reads nothing from it.
        this.mEpisodeListViewModel = EpisodeListViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given a local field count of 0, so no observed field exists and no change
        // reports a need to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
