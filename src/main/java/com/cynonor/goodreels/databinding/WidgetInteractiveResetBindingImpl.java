/*
 * Implements the binding for widget_interactive_reset. The constructor resolves the views into an
 * array in one pass, hands them to the parent's fields and schedules one bind. With no variables
 * or observed fields, the single dirty bit only marks a bind as pending until executeBindings
 * clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class WidgetInteractiveResetBindingImpl extends WidgetInteractiveResetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps six ids to slots 1 to 6, while slot 0 is the top view; that gives the array size 7
        // passed to mapBindings.
        sViewsWithIds.put(R.id.widgetRoot, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.tvDes, 3);
        sViewsWithIds.put(R.id.llButtons, 4);
        sViewsWithIds.put(R.id.tvBtnYes, 5);
        sViewsWithIds.put(R.id.tvBtnNo, 6);
    }

    public WidgetInteractiveResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses root once and fills the array by the slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetInteractiveResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // rootView comes from slot 0, so this clears the tag on the layout's top view before
        // setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variableId and reports true without storing the value.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole bind, since the layout has no expressions.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones, but the invalidateAll call in the constructor sets it to 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
