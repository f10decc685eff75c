/*
 * Implements the binding for dialog_unlimited_ad_layout. A static table gives eight view ids slots
 * 1 to 8, and mapBindings walks the root into a nine-slot array with the root at slot 0. The
 * private constructor casts each slot into the parent constructor argument for that field. With no
 * variables or expressions, the dirty flag only marks a pending pass, which executeBindings
 * clears.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogUnlimitedAdLayoutBindingImpl extends DialogUnlimitedAdLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lastScrollView, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.titleBarBack, 3);
        sViewsWithIds.put(R.id.titleBarName, 4);
        sViewsWithIds.put(R.id.viewBg, 5);
        sViewsWithIds.put(R.id.mAdUnLockView, 6);
        sViewsWithIds.put(R.id.mAdUnLockNewStyleView, 7);
        sViewsWithIds.put(R.id.mLastPageView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogUnlimitedAdLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the eight id entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each index must match sViewsWithIds. For example, mAdUnLockNewStyleView is mapped to 7, so
     * the second argument is bindings[7].
     */
    private DialogUnlimitedAdLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.widget.newprocess.NewProcessScrollView) bindings[1]
            , (com.cynonor.goodreels.widget.newprocess.UnlimitedAdUnLockNewStyleView) bindings[7]
            , (com.cynonor.goodreels.widget.newprocess.UnlimitedAdUnLockView) bindings[6]
            , (com.cynonor.goodreels.widget.newprocess.UnlimitedAdLastPageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.cynonor.goodreels.widget.MarqueeTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);

        // Stores this binding on the root for later lookups of the same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a requested pass has not yet run; the read takes the same lock as the
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, and every id is reported as set.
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
            // There are no expressions, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten with 0x1 by invalidateAll at the end of the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
