/*
 * Binds the member discount card: mapBindings makes one pass over the root and puts thirteen views
 * into slots 1 to 13 by id. The private constructor casts them to ImageView, LinearLayout,
 * ConstraintLayout or TextView in the order ViewRechargeMemberDiscountLayoutBinding expects, then
 * tags the root and calls invalidateAll. With no variables or observed fields, the later
 * executeBindings has nothing to write and only clears the dirty flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewRechargeMemberDiscountLayoutBindingImpl extends ViewRechargeMemberDiscountLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRightNew, 1);
        sViewsWithIds.put(R.id.llRightLabelLayout, 2);
        sViewsWithIds.put(R.id.memberViewBgNew, 3);
        sViewsWithIds.put(R.id.memberViewDiscountLayout, 4);
        sViewsWithIds.put(R.id.tvOriginalPriceAnim, 5);
        sViewsWithIds.put(R.id.tvPriceNew, 6);
        sViewsWithIds.put(R.id.tvPriceOriginal, 7);
        sViewsWithIds.put(R.id.tvRightLabel, 8);
        sViewsWithIds.put(R.id.tvRightLimit, 9);
        sViewsWithIds.put(R.id.tvSubTitleNew1, 10);
        sViewsWithIds.put(R.id.tvSubTitleNew2, 11);
        sViewsWithIds.put(R.id.tvSubTitleNew3, 12);
        sViewsWithIds.put(R.id.tvTitleNew, 13);
    }

    public ViewRechargeMemberDiscountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is one more than the highest slot, 13, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewRechargeMemberDiscountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 to 13 are nine TextViews in a row, so only matching the slot numbers keeps their
        // order right; for example tvRightLabel is slot 8 and must be the eighth view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
        );
        setRootTag(root);
        // Runs last so the flag is set only after every field is assigned and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows this to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
