/*
 * Concrete binding for activity_password_rec that fills the parent's view fields and tracks
 * whether a rebind is pending. A static table gives each view id a slot, mapBindings fills a
 * 10-slot array from the inflated tree, and the private constructor casts the slots into the
 * parent's fields. The dirty flags start with every bit set, and invalidateAll sets them to 0x2
 * and requests a rebind. executeBindings only clears them, so a view model set here writes nothing
 * to any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

@SuppressWarnings("unchecked")
public class ActivityPasswordRecBindingImpl extends ActivityPasswordRecBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for mapBindings. Slot 0 holds the root ConstraintLayout, so the ids use 1
        // to 9; for example, R.id.pw_btn lands in bindings[9] and becomes pwBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ic_common_close, 1);
        sViewsWithIds.put(R.id.pw_title, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.tv_email, 4);
        sViewsWithIds.put(R.id.email_input_pw, 5);
        sViewsWithIds.put(R.id.email_edit_pw, 6);
        sViewsWithIds.put(R.id.pw_loading, 7);
        sViewsWithIds.put(R.id.tvEmailTip, 8);
        sViewsWithIds.put(R.id.pw_btn, 9);
    }

    public ActivityPasswordRecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers slot 0 for the root plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordRecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (com.cynonor.goodreels.view.CommonLoading) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.clRoot.setTag(null);
        // setRootTag attaches this binding to the root view so a later bind on that view can find
        // it, and invalidateAll then schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are read and written only inside this object's monitor, so a pending
                // rebind set here is seen by hasPendingBindings on any thread.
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
        // Only variable id 28 is handled here. Any other id returns false, telling the caller that
        // this layout declares no such variable.
        if (28 == variableId) {
            setPasswordViewModel((com.cynonor.goodreels.viewmodels.PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordViewModel(@Nullable com.cynonor.goodreels.viewmodels.PasswordViewModel PasswordViewModel) {
        // Stores the reference only; it sets no dirty bit and calls no requestRebind.
        this.mPasswordViewModel = PasswordViewModel;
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

    /**
     * Field initializers run after the super constructor, so every bit is set until the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
