/*
 * Implements FragmentWebBinding: it finds the layout's views, fills in the base fields, and tracks
 * pending work in a dirty-flag word. Storing a WebViewModel sets no flag and requests no rebind.
 * executeBindings only clears the flags, so no view is ever updated from the model.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.LollipopFixedWebView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.viewmodels.WebViewModel;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // mapBindings finds by its tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.webViewContainer, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.statusView, 4);
    }

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, the root plus the four ids above, which the
        // private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root LinearLayout; slots 1 to 4 are cast according to the id map
        // above, in the order the base constructor expects.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (StatusView) bindings[4]
            , (LollipopFixedWebView) bindings[3]
            , (FrameLayout) bindings[2]
            );
        // Clears the root's layout tag once mapBindings has used it to find the root.
        this.llRoot.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on that view
        // finds it.
        setRootTag(root);
        // Worked trace: mDirtyFlags starts as all ones after the field initializer, then
        // invalidateAll sets it to 0x2, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later; it does not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the generated variable id of webViewModel
        if (44 == variableId) {
            // Casts the value; any object that is not a WebViewModel throws ClassCastException
            // here.
            setWebViewModel((WebViewModel) variable);
        }
        else {
            // Any other id is reported as not set, so callers can try the next binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setWebViewModel(@Nullable WebViewModel webViewModel) {
        // Only stores the model; no dirty bit and no rebind follow.
        this.mWebViewModel = webViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every flag is the only work done; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
