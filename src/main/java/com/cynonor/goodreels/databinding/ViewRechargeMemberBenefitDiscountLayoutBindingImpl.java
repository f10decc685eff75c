/*
 * Concrete binding that finds the root and the fourteen id-bearing views of the discount benefit
 * layout in one pass over the hierarchy. It passes them to the parent constructor and then tags
 * the root with itself. The layout declares no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag, under a lock on this object.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeMemberBenefitDiscountLayoutBindingImpl extends ViewRechargeMemberBenefitDiscountLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are indexes into the array that mapBindings returns. For example,
        // R.id.tvPriceNew maps to 5, so that TextView ends up in bindings[5]; slot 0 holds the
        // root, which is found through its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.memberViewBgNew, 1);
        sViewsWithIds.put(R.id.imgRightNew, 2);
        sViewsWithIds.put(R.id.viewTopBg, 3);
        sViewsWithIds.put(R.id.tvTitleNew, 4);
        sViewsWithIds.put(R.id.tvPriceNew, 5);
        sViewsWithIds.put(R.id.tvOriginalPriceAnim, 6);
        sViewsWithIds.put(R.id.tvPriceOriginal, 7);
        sViewsWithIds.put(R.id.tvSubTitleNew, 8);
        sViewsWithIds.put(R.id.tvSubTitleNew2, 9);
        sViewsWithIds.put(R.id.mBenefitsView, 10);
        sViewsWithIds.put(R.id.memberViewSelect, 11);
        sViewsWithIds.put(R.id.llRightLabelLayout, 12);
        sViewsWithIds.put(R.id.tvRightLimitTime, 13);
        sViewsWithIds.put(R.id.tvRightLabelSave, 14);
    }

    public ViewRechargeMemberBenefitDiscountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus the fourteen mapped ids in slots 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewRechargeMemberBenefitDiscountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, which is alphabetical by field name, not
        // slot order. bindings[0], the root, becomes memberViewLayoutNew, and bindings[3] becomes
        // viewTopBg as the last argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cynonor.goodreels.widget.member.MemberBenefitsView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // memberViewLayoutNew is the root here, so this clears the layout tag that mapBindings
        // read from it.
        this.memberViewLayoutNew.setTag(null);
        setRootTag(root);
        // Runs after the field initialiser has set mDirtyFlags to all ones; it leaves only bit 0
        // set and queues a rebind.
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
        // The layout has no variables, so nothing is stored; any id is accepted and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a rebind only clears the flag. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
