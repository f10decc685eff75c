/*
 * Concrete binding for rechargegridlayoutitem2_view that finds the layout's views once, at
 * construction, and hands them to the abstract parent. A static table maps each view id to a slot
 * in the array that mapBindings fills while walking the view tree. The private constructor then
 * casts each slot to its field type. No variables or observed fields are tracked, so the dirty
 * flag only records that a first rebind is due, and executeBindings does nothing but clear it.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class Rechargegridlayoutitem2ViewBindingImpl extends Rechargegridlayoutitem2ViewBinding  {

    /**
     * Null because there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1; the 19 entries plus the root give
        // the 20 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_countdown, 1);
        sViewsWithIds.put(R.id.tv_limit, 2);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 3);
        sViewsWithIds.put(R.id.rel_item, 4);
        sViewsWithIds.put(R.id.layout_recharge_coins, 5);
        sViewsWithIds.put(R.id.recharge_coins, 6);
        sViewsWithIds.put(R.id.unit_coins, 7);
        sViewsWithIds.put(R.id.layout_unit_bonus, 8);
        sViewsWithIds.put(R.id.layout_free_bonus, 9);
        sViewsWithIds.put(R.id.unit_bonus_add, 10);
        sViewsWithIds.put(R.id.unit_bonus_add_number, 11);
        sViewsWithIds.put(R.id.unit_bonus, 12);
        sViewsWithIds.put(R.id.recharge_give_away, 13);
        sViewsWithIds.put(R.id.recharge_money, 14);
        sViewsWithIds.put(R.id.img_bg2, 15);
        sViewsWithIds.put(R.id.img_bg3, 16);
        sViewsWithIds.put(R.id.img_bg, 17);
        sViewsWithIds.put(R.id.rel_corner_marker, 18);
        sViewsWithIds.put(R.id.img_corner_marker, 19);
    }

    public Rechargegridlayoutitem2ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings runs inside the this(...) call, so the filled array exists before the
        // private constructor reads it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 20, sIncludes, sViewsWithIds));
    }
    private Rechargegridlayoutitem2ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: imgBg comes from slot
        // 17 because R.id.img_bg maps to 17, and relAll from slot 0, the root.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.goodreels.view.RechargeCountDownView2) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag the layout placed on the root so mapBindings could put it in slot 0; it
        // is not needed once mapping is done.
        this.relAll.setTag(null);
        // Links this binding to its root views so a later bind on the same tree can find it.
        setRootTag(roots);
        // Last step, so the rebind it schedules runs after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock matters because a long write is not atomic in Java; readers under the same lock
        // never see half a value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, since only that method sets the
     * flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Nothing is stored, and the result is true whatever the id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observed fields no change calls for a rebind, so the result is always false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions to apply, so clearing the flags is the whole job, and hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
