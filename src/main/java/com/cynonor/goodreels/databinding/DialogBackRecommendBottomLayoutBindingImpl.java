/*
 * Concrete binding for the bottom recommend dialog: a static table gives nine view ids the slots 1
 * to 9 in the array that mapBindings fills from the inflated tree. The private constructor casts
 * each slot to its field type in the order the parent constructor expects. The layout declares no
 * variables or observable fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings has nothing to write to the views. Construction tags the root with this binding
 * and then requests the first rebind through invalidateAll.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public class DialogBackRecommendBottomLayoutBindingImpl extends DialogBackRecommendBottomLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: book_name maps to 5, and
        // bindings[5] is passed as bookName, so renumbering only one side would hand a view to the
        // wrong field or fail the cast.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.container_bottom, 2);
        sViewsWithIds.put(R.id.discreteScrollView, 3);
        sViewsWithIds.put(R.id.view_width, 4);
        sViewsWithIds.put(R.id.book_name, 5);
        sViewsWithIds.put(R.id.label_flow, 6);
        sViewsWithIds.put(R.id.book_intro, 7);
        sViewsWithIds.put(R.id.ll_Play, 8);
        sViewsWithIds.put(R.id.view_click, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogBackRecommendBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slot 0 for the root plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogBackRecommendBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (DiscreteScrollView) bindings[3]
            , (ImageView) bindings[1]
            , (TipFlowLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (View) bindings[9]
            , (View) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout; clearing its tag removes the marker the library
        // placed on it for mapping.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value counts as pending, so
                // hasPendingBindings reports true until executeBindings resets it.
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
        // With no variables declared, any id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view properties are written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
