/*
 * Maps the mod screen layout into the parent binding's view fields. A static table places five
 * views in slots 1 to 5, and the root LinearLayout fills slot 0. The constructor casts the slots
 * into the fields, and dirty flags mark when a rebind is pending. No view takes data from the view
 * model, so executing bindings only clears the flags.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityModBindingImpl extends ActivityModBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so views are found by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 plus the root in slot 0 give the array size of 6 used in mapBindings; a new
        // view needs a new entry, a larger count and a cast below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tvPush, 2);
        sViewsWithIds.put(R.id.tvPushID, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.searchBtn, 5);
    }

    public ActivityModBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the mapped views into one array and delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityModBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is exposed as parentLayout, so no separate private root field is
        // kept, unlike the other layouts here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root's tag is cleared after mapping, and the binding is then recorded on the root
        // view so it can be looked up from it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with a single bit and schedules a rebind; this overwrites the
                // all-ones starting value when called from the constructor.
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
        // Only this one variable id is accepted; other ids return false and store nothing.
        if (32 == variableId) {
            setSettingViewModel((com.cynonor.goodreels.viewmodels.ModViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.cynonor.goodreels.viewmodels.ModViewModel SettingViewModel) {
        // Only stores the reference, without marking anything dirty.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions and no stubs, so clearing the flags is the whole bind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
