/*
 * Concrete binding for dialog_authorization_style3. Its constructor collects the tagged views into
 * an array indexed by slot and passes them to the parent constructor in that constructor's field
 * order. No variables or expressions are bound, so only the dirty-flag bookkeeping is left.
 * invalidateAll sets a flag and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether it is set. mDirtyFlags is read and written only while holding
 * the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogAuthorizationStyle3BindingImpl extends DialogAuthorizationStyle3Binding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the
     * slots here run from 1 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.dialogTitle, 2);
        sViewsWithIds.put(R.id.img_notification_bg, 3);
        sViewsWithIds.put(R.id.notification, 4);
        sViewsWithIds.put(R.id.favorite, 5);
        sViewsWithIds.put(R.id.time, 6);
        sViewsWithIds.put(R.id.dialogTip1, 7);
        sViewsWithIds.put(R.id.dialogTip2, 8);
        sViewsWithIds.put(R.id.dialogTip3, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.shadowlayout2, 11);
        sViewsWithIds.put(R.id.confirm, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending from the moment it
     * exists.
     */
    private long mDirtyFlags = -1L;

    public DialogAuthorizationStyle3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 is the root in slot 0 plus the twelve IDs in sViewsWithIds. Adding a
        // view means adding a map entry and raising this count together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogAuthorizationStyle3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. For example, cancel
        // comes first but is read from bindings[10], because the cancel ID maps to slot 10. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.lihang.ShadowLayout) bindings[11]
                , (android.widget.TextView) bindings[6]
        );
        // Takes the root from slot 0 and clears its tag; setRootTag then records this binding on
        // the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first rebind is already requested once
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, because there are no variables to give bits of their
            // own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use when they
            // write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId while storing nothing; the class has no variable
        // fields.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, because no view properties are computed from
            // data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never leads to a rebind.
        return false;
    }
}
