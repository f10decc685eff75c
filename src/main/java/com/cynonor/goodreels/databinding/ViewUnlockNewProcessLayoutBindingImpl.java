/*
 * Builds the binding for view_unlock_new_process_layout from an array of root views instead of a
 * single root. It gathers eleven views into the bindings array: slots 0 to 8 come from binding
 * tags and slots 9 and 10 from the two ids below. It passes them to the parent in its parameter
 * order, clears those tags and registers itself on the roots. The binding tracks no variables, so
 * the dirty flag only records that a rebind is pending.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewUnlockNewProcessLayoutBindingImpl extends ViewUnlockNewProcessLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar back button and name are looked up by id. Every other slot is found
        // through the tag that data binding put on the view, which is why those views get
        // setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBarBack, 9);
        sViewsWithIds.put(R.id.titleBarName, 10);
    }

    public ViewUnlockNewProcessLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 11 slots: 0 to 8 for the tagged views, and 9 and 10 for the ids above.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewUnlockNewProcessLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view. Slot 0 is passed as viewBottomBg, and slot 1
        // is passed first as lastScrollView.
        super(bindingComponent, roots[0], 0
            , (com.cynonor.goodreels.widget.newprocess.NewProcessScrollView) bindings[1]
            , (com.cynonor.goodreels.widget.newprocess.NewProcessAdUnLockView) bindings[7]
            , (com.cynonor.goodreels.widget.newprocess.NewProcessLastPageView) bindings[8]
            , (com.cynonor.goodreels.widget.newprocess.TaskCenterEarnView) bindings[6]
            , (com.cynonor.goodreels.widget.newprocess.NewProcessUnLockView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.cynonor.goodreels.widget.MarqueeTextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[4]
            );
        // Clears the binding tags on the nine tagged views, so getTag on them no longer returns
        // data binding's marker.
        this.lastScrollView.setTag(null);
        this.mAdUnLockView.setTag(null);
        this.mLastPageView.setTag(null);
        this.mTaskCenterView.setTag(null);
        this.mUnLockView.setTag(null);
        this.titleBar.setTag(null);
        this.viewAdBg.setTag(null);
        this.viewBottomBg.setTag(null);
        this.viewScrollLayout.setTag(null);
        // Attaches this binding to each root, so a lookup from any of them returns this instance.
        setRootTag(roots);
        // Replaces the all-bits initial flag value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it means a full rebind is pending.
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
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable change reaches this method
        // with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to set on the views, so executing bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
