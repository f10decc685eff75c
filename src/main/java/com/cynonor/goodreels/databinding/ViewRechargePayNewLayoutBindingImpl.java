/*
 * Concrete binding for view_recharge_pay_new_layout: it locates the views once, hands them to the
 * abstract parent and keeps a dirty flag for the library's rebind cycle. Construction maps every
 * view that has an id into a 20-slot array and passes the slots to the parent constructor. It then
 * tags the root and marks the binding dirty. The layout declares no variables or observed fields,
 * so executeBindings has nothing to set and only clears the flag; hasPendingBindings then turns
 * false.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewRechargePayNewLayoutBindingImpl extends ViewRechargePayNewLayoutBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which needs no
     * entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.line goes to slot 1, and the constructor later casts bindings[1] to View
        // for the line field.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.consInitViewLayout, 2);
        sViewsWithIds.put(R.id.consInitThirdPay, 3);
        sViewsWithIds.put(R.id.tvPayNow, 4);
        sViewsWithIds.put(R.id.imgPayNow, 5);
        sViewsWithIds.put(R.id.tvThirdPayDiscountInit, 6);
        sViewsWithIds.put(R.id.tvPayWithInApp, 7);
        sViewsWithIds.put(R.id.consFailPayBtnTop, 8);
        sViewsWithIds.put(R.id.consFailPayTop, 9);
        sViewsWithIds.put(R.id.consFailThirdPayBottom, 10);
        sViewsWithIds.put(R.id.tvMoreOfferBottom, 11);
        sViewsWithIds.put(R.id.imgMoreOfferLabelBottom, 12);
        sViewsWithIds.put(R.id.tvThirdPayDiscountBottom, 13);
        sViewsWithIds.put(R.id.consFailPayBtnBottom, 14);
        sViewsWithIds.put(R.id.consFailThirdPayTop, 15);
        sViewsWithIds.put(R.id.tvMoreOffer, 16);
        sViewsWithIds.put(R.id.imgMoreOfferLabel, 17);
        sViewsWithIds.put(R.id.tvThirdPayDiscountTop, 18);
        sViewsWithIds.put(R.id.PayBtnBottom, 19);
    }

    public ViewRechargePayNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 20 must exceed the largest slot below, 19; a smaller array could not hold
        // R.id.PayBtnBottom.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewRechargePayNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed. The casts follow the parent's
        // parameter order, not slot order, so bindings[19] comes first as PayBtnBottom and
        // bindings[0], the root, becomes consContentView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root's plain tag once mapping has read it; setRootTag then links this binding
        // to the root so it can be found from the view.
        this.consContentView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first executeBindings pass is
        // scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so threads calling invalidateAll
        // and the pass that clears the flag see one consistent value.
        synchronized(this) {
                // 0x1 is the only bit this binding sets, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released; it schedules executeBindings instead of calling it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: all ones before the constructor body finishes, 0x1
            // after invalidateAll, and 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags to 0, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
