/*
 * Connects the intro layout's two views to the abstract binding through an index table and tracks
 * pending updates with one dirty-flag field. mapBindings collects them into a two-slot array, the
 * recycler by its id and rootLayout in slot 0. The IntroNewStyleModel is stored without reaching
 * any view, so executeBindings only clears the flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class FragmentIntroNewStyleLayoutBindingImpl extends FragmentIntroNewStyleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentIntroNewStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the FrameLayout and 1 for R.id.recyclerView from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentIntroNewStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero tracked fields, so onFieldChange returns false for everything.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initial flag with 0x2 so a first rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 20 reaches setMIntroNewStyleModel; others return false.
            if (20 == variableId) {
                setMIntroNewStyleModel((com.cynonor.goodreels.viewmodels.skit.IntroNewStyleModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMIntroNewStyleModel(@Nullable com.cynonor.goodreels.viewmodels.skit.IntroNewStyleModel MIntroNewStyleModel) {
        this.mMIntroNewStyleModel = MIntroNewStyleModel;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
