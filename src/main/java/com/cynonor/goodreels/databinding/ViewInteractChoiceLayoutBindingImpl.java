/*
 * Connects the views of the interact-choice layout to the fields of
 * ViewInteractChoiceLayoutBinding. The static table gives each view id a slot, mapBindings fills a
 * 20-slot array by walking the view tree, and the private constructor casts each slot to its view
 * type and passes it to the superclass constructor. The layout binds no variables or observables,
 * so the dirty-flag methods only track whether a rebind is pending, and executeBindings has
 * nothing to evaluate beyond clearing that flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewInteractChoiceLayoutBindingImpl extends ViewInteractChoiceLayoutBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root, so ids start at 1. The highest slot, 19, fits the array
        // size of 20 passed to mapBindings, so adding a view id here also means raising that size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.interactTipLayout, 1);
        sViewsWithIds.put(R.id.tvFirstIntoTips, 2);
        sViewsWithIds.put(R.id.interactTipClose, 3);
        sViewsWithIds.put(R.id.nodeChoiceLayout, 4);
        sViewsWithIds.put(R.id.tipsContentView, 5);
        sViewsWithIds.put(R.id.tvFreeTips, 6);
        sViewsWithIds.put(R.id.freeTipClose, 7);
        sViewsWithIds.put(R.id.llTopBookInfo, 8);
        sViewsWithIds.put(R.id.imgBack, 9);
        sViewsWithIds.put(R.id.tvBookName, 10);
        sViewsWithIds.put(R.id.btnContent, 11);
        sViewsWithIds.put(R.id.alexTopLayout, 12);
        sViewsWithIds.put(R.id.alexLayout, 13);
        sViewsWithIds.put(R.id.finnLayout, 14);
        sViewsWithIds.put(R.id.lotClick, 15);
        sViewsWithIds.put(R.id.nodeClickTipLayout, 16);
        sViewsWithIds.put(R.id.lotNodeClick, 17);
        sViewsWithIds.put(R.id.llCountDownView, 18);
        sViewsWithIds.put(R.id.tvCountDownText, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewInteractChoiceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewInteractChoiceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order: the first
        // is slot 13 (alexLayout) and the second is slot 12 (alexTopLayout). A wrong index would
        // give a field the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.widget.interact.InteractSegmentView) bindings[13]
            , (com.cynonor.goodreels.widget.interact.InteractSegmentView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.cynonor.goodreels.widget.interact.InteractSegmentView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag on the root once mapping is done; setRootTag then records this
        // binding on the root so a lookup from that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding counts as pending before the first executeBindings.
     * The constructor's invalidateAll runs after this initializer and narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
