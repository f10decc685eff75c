/*
 * Implements the binding for dialog_third_pay_layout by locating its views once and wiring them
 * into the parent class fields. A static table gives each view id a slot number. The public
 * constructor asks mapBindings to walk the root and fill an array of 31 slots, and the private
 * constructor casts each slot into the matching parent constructor argument. The layout has no
 * variables or expressions, so the dirty flag only records that a pass is pending, and
 * executeBindings just clears it.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogThirdPayLayoutBindingImpl extends DialogThirdPayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slot numbers 1 to 30. Slot 0 is not listed here and holds the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.conRechargeVipLayout, 3);
        sViewsWithIds.put(R.id.tvOrderDetailsVip, 4);
        sViewsWithIds.put(R.id.imgVipLabel, 5);
        sViewsWithIds.put(R.id.conVipInfoLayout, 6);
        sViewsWithIds.put(R.id.tvWeeklyVip, 7);
        sViewsWithIds.put(R.id.tvVipPrice, 8);
        sViewsWithIds.put(R.id.vipLine, 9);
        sViewsWithIds.put(R.id.llVipBottomInfo, 10);
        sViewsWithIds.put(R.id.tvVipTips, 11);
        sViewsWithIds.put(R.id.tvVipSubTips, 12);
        sViewsWithIds.put(R.id.conRechargeLayout, 13);
        sViewsWithIds.put(R.id.tvOrderDetails, 14);
        sViewsWithIds.put(R.id.imgNoVip, 15);
        sViewsWithIds.put(R.id.tvCoinsAndBonus, 16);
        sViewsWithIds.put(R.id.tvNoVipPrice, 17);
        sViewsWithIds.put(R.id.consPayLayout, 18);
        sViewsWithIds.put(R.id.tvPaymentMethod, 19);
        sViewsWithIds.put(R.id.webPurchaseInfoClick, 20);
        sViewsWithIds.put(R.id.imgWebLabel, 21);
        sViewsWithIds.put(R.id.imgWebLabelArrow, 22);
        sViewsWithIds.put(R.id.tvWebPurchase, 23);
        sViewsWithIds.put(R.id.tvExtraGiftBonus, 24);
        sViewsWithIds.put(R.id.tvWebCoinsAndBonus, 25);
        sViewsWithIds.put(R.id.line, 26);
        sViewsWithIds.put(R.id.imgInAppLabel, 27);
        sViewsWithIds.put(R.id.tvInAppGoogle, 28);
        sViewsWithIds.put(R.id.imgInAppLabelArrow, 29);
        sViewsWithIds.put(R.id.googleInAppClick, 30);
    }
    /**
     * The root ConstraintLayout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogThirdPayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots are the 30 id entries plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must equal the slot given to that id in sViewsWithIds. For example,
     * conRechargeLayout is the first field, and R.id.conRechargeLayout maps to 13, so it receives
     * bindings[13]. A wrong index yields a ClassCastException or, when the types match, a field
     * pointing at the wrong view.
     */
    private DialogThirdPayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);

        // Stores this binding on the root so later lookups of the same view can return it instead
        // of building another.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a pass was requested but executeBindings has not yet cleared
            // the flag; the read takes the same lock as every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every id.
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
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced with 0x1 by the invalidateAll call at the end of the
     * constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
