/*
 * Concrete binding for dialog_authorization_style4. The constructor maps tagged views into a slot
 * array and passes them to the parent in field order. Because no variables or expressions are
 * bound, the rest of the class only tracks a dirty flag. invalidateAll sets the flag and requests
 * a rebind, executeBindings clears it, and hasPendingBindings tests it, always under the instance
 * lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogAuthorizationStyle4BindingImpl extends DialogAuthorizationStyle4Binding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each ID to its array slot; slot 0 is the root, so these use slots 1 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.dialogTip1, 3);
        sViewsWithIds.put(R.id.dialogTip2, 4);
        sViewsWithIds.put(R.id.shadowlayout2, 5);
        sViewsWithIds.put(R.id.confirmText, 6);
        sViewsWithIds.put(R.id.lottie_view, 7);
        sViewsWithIds.put(R.id.cancel, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Set to -1 so that the binding is pending before invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DialogAuthorizationStyle4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root slot plus the eight mapped IDs; it has to grow whenever an entry is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogAuthorizationStyle4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in parent-field order, not slot order. For example, cancel is first but
        // comes from bindings[8], and confirmText second from bindings[6].
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (com.lihang.ShadowLayout) bindings[5]
        );
        // Slot 0 holds the root. Its tag is cleared and setRootTag records this binding on the
        // root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only dirty bit, since no variable has a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use, so it sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId while storing nothing, because this class holds no
        // variables.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole execution, because no view values are derived from
            // data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
