/*
 * Concrete binding for rechargegridlayoutitem_view that maps the layout's views into a 17-slot
 * array once and passes them to the abstract parent. The static id table tells mapBindings which
 * slot each id-bearing view goes into, and the root takes slot 0. Because the binding tracks no
 * variables or observed fields, its dirty flag only marks that a first rebind is pending, and
 * executeBindings merely clears it.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class RechargegridlayoutitemViewBindingImpl extends RechargegridlayoutitemViewBinding  {

    /**
     * Null since this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 16 and the root takes 0, which is why mapBindings is asked for 17
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_all, 1);
        sViewsWithIds.put(R.id.layout_countdown, 2);
        sViewsWithIds.put(R.id.tv_limit, 3);
        sViewsWithIds.put(R.id.recharge_countdown_tips, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.recharge_coins, 7);
        sViewsWithIds.put(R.id.unit_coins, 8);
        sViewsWithIds.put(R.id.ll_bonus, 9);
        sViewsWithIds.put(R.id.unit_bonus_add, 10);
        sViewsWithIds.put(R.id.unit_bonus_add_number, 11);
        sViewsWithIds.put(R.id.unit_bonus, 12);
        sViewsWithIds.put(R.id.recharge_money, 13);
        sViewsWithIds.put(R.id.img_bg, 14);
        sViewsWithIds.put(R.id.recharge_give_away, 15);
        sViewsWithIds.put(R.id.img_corner_marker, 16);
    }

    public RechargegridlayoutitemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The bindings array is built in the this(...) argument, before the private constructor
        // reads it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
    }
    private RechargegridlayoutitemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow parameter order: clAll is slot 1 from R.id.cl_all, shadowLayout is slot
        // 0 (the root), and imgCornerMarker is slot 16.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodreels.view.RechargeCountDownView2) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the layout tag that let mapBindings place the root in slot 0; mapping no longer
        // needs it.
        this.shadowLayout.setTag(null);
        // Attaches this binding to the root views so a later bind on the same tree finds it.
        setRootTag(roots);
        // Runs after all fields are assigned, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because a plain long write can tear; readers holding the same lock always
        // see a whole value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero from construction and after each invalidateAll, until executeBindings zeroes the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * No variable is kept; any id yields true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, resetting the flags is all that happens.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
