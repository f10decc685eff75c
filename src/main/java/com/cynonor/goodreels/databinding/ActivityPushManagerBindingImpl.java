/*
 * Concrete binding for activity_push_manager. mapBindings fills an 8-slot array using the
 * id-to-slot table. The private constructor casts slots 1 to 7 into the parent's fields and keeps
 * the root LinearLayout from slot 0 privately. mDirtyFlags tracks pending rebinds. invalidateAll
 * sets them, and executeBindings only clears them, so the push view model never reaches any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ActivityPushManagerBindingImpl extends ActivityPushManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 is the root; for example, R.id.switch_push_zg fills
        // bindings[5] and becomes switchPushZg.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.layout_push_all, 2);
        sViewsWithIds.put(R.id.switch_push_all, 3);
        sViewsWithIds.put(R.id.layout_push_zg, 4);
        sViewsWithIds.put(R.id.switch_push_zg, 5);
        sViewsWithIds.put(R.id.layout_push_yy, 6);
        sViewsWithIds.put(R.id.switch_push_yy, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPushManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 is the root slot plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPushManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Switch) bindings[3]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[5]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root view for
        // later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit set under the monitor is enough for hasPendingBindings to report
                // true.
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
        // Only id 30 is recognized. Any other id returns false and leaves mPushViewModel
        // untouched.
        if (30 == variableId) {
            setPushViewModel((com.cynonor.goodreels.viewmodels.PushManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPushViewModel(@Nullable com.cynonor.goodreels.viewmodels.PushManagerViewModel PushViewModel) {
        // Only assigns the field; no dirty bit is set and no rebind is requested.
        this.mPushViewModel = PushViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, with a local field count of 0, so no field change is
        // ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set from field initialization until the constructor's invalidateAll replaces
     * them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
