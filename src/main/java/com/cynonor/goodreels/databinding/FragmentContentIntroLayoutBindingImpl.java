/*
 * Concrete binding for the content-intro layout. mapBindings fills a two-slot array: slot 0 is the
 * FrameLayout root and slot 1 is the recycler view. The private constructor passes both slots to
 * the parent. mDirtyFlags, guarded by synchronized(this), links invalidateAll, hasPendingBindings
 * and executeBindings. No expression reads the model, so executeBindings only clears the flags.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class FragmentContentIntroLayoutBindingImpl extends FragmentContentIntroLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler view needs a table entry. The root is always slot 0, without a table
        // entry.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentContentIntroLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root and index 1 for the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContentIntroLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootLayout is the root view taken from slot 0, so clearing its tag before setRootTag
        // affects the root itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces a pending state, so hasPendingBindings is true until the first executeBindings.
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
        // Only variable id 19 is handled. Any other id returns false and the stored model stays as
        // it was.
        if (19 == variableId) {
            setMContentIntroModel((com.cynonor.goodreels.viewmodels.skit.ContentIntroModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMContentIntroModel(@Nullable com.cynonor.goodreels.viewmodels.skit.ContentIntroModel MContentIntroModel) {
        // Only assigns the field; mDirtyFlags and rebinding are left alone.
        this.mMContentIntroModel = MContentIntroModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
