/*
 * Concrete binding for the actor list layout. It walks the inflated tree once, puts each view that
 * has a known id into its array slot, and hands those views to the parent constructor. With no
 * variables and no observed fields, binding work comes down to a dirty flag: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ActivityActorListBindingImpl extends ActivityActorListBinding {

    /**
     * No other layouts are included, so mapBindings has no include table to follow.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots must match the order of the cast arguments in the private constructor; moving
        // an id without also moving its cast hands the wrong view to a field.
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.topView, 3);
        sViewsWithIds.put(R.id.llToolbar, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.rcActorList, 6);
        sViewsWithIds.put(R.id.imgTopViewBg, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.tvActorNameBar, 9);
        sViewsWithIds.put(R.id.tvActorName, 10);
        sViewsWithIds.put(R.id.llContentView, 11);
        sViewsWithIds.put(R.id.llIntroduceContent, 12);
        sViewsWithIds.put(R.id.imgActorBar, 13);
        sViewsWithIds.put(R.id.imgActorTopBig, 14);
        sViewsWithIds.put(R.id.etvForUIntroduce, 15);
        sViewsWithIds.put(R.id.tvLess, 16);
    }

    public ActivityActorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root in slot 0 plus the 16 ids above, so the array size is one more than
        // the largest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityActorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields; each cast must match the view's type in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.cynonor.goodreels.view.StatusView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.cynonor.goodreels.view.ExpandableTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
        );
        // Tags the root so that bind() on this view later finds this binding instead of building a
        // new one.
        setRootTag(root);
        // Starts dirty so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here, and it marks a full rebind as due.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings runs, because the flag starts at all ones
        // and invalidateAll sets it again.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id, so every variable is reported as not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; only the pending mark is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones, so hasPendingBindings already reads true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
