/*
 * Finds the eight views of the unlimited-ad-unlock layout in one pass over the inflated tree,
 * hands them to the parent constructor in its parameter order, and keeps the root ConstraintLayout
 * in its own field. The binding tracks no variables or observables. Its dirty flag only records
 * that a rebind is pending: it is set after construction or invalidateAll and cleared when
 * executeBindings runs.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewUnlimitedAdUnlockNewStyleLayoutBindingImpl extends ViewUnlimitedAdUnlockNewStyleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so the ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentPanel, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.tvDialogTitle, 3);
        sViewsWithIds.put(R.id.bookImage, 4);
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 5);
        sViewsWithIds.put(R.id.tvAdTitle, 6);
        sViewsWithIds.put(R.id.tvAdSubTitle, 7);
        sViewsWithIds.put(R.id.tvCountDown, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewUnlimitedAdUnlockNewStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewUnlimitedAdUnlockNewStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameter order. For example, slot 5
        // (adPerDayUnlockBtn) is passed first and slot 3 (tvDialogTitle) last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.cynonor.goodreels.view.BookImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag that data binding set on the root, so getTag on that view no
        // longer returns the marker.
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup from that view returns this
        // instance instead of creating another.
        setRootTag(root);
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
        // No observable fields are registered, so no change can ever require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to push into the views, so a rebind only clears the pending
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
