/*
 * Holds typed references to sixteen views of one inflated layout and runs the binding lifecycle,
 * but binds no expressions. The public constructor has mapBindings walk the view tree into a
 * 17-slot array, placing each view by the slot that sViewsWithIds gives its id. The private
 * constructor then casts each slot into a base-class field. The only shared state is one dirty bit
 * in mDirtyFlags: invalidateAll sets it and schedules a pass, hasPendingBindings reads it, and
 * executeBindings clears it without touching any view.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView;

public class ViewComponentRechargeNewStyleBindingImpl extends ViewComponentRechargeNewStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgCornerMarker, 1);
        sViewsWithIds.put(R.id.layoutBottom, 2);
        sViewsWithIds.put(R.id.layoutCoins, 3);
        sViewsWithIds.put(R.id.layoutCountdown, 4);
        sViewsWithIds.put(R.id.layoutItem, 5);
        sViewsWithIds.put(R.id.llEndBonus, 6);
        sViewsWithIds.put(R.id.llRoot, 7);
        sViewsWithIds.put(R.id.rechargeCoins, 8);
        sViewsWithIds.put(R.id.rechargeCountdownTips, 9);
        sViewsWithIds.put(R.id.rechargeMoney, 10);
        sViewsWithIds.put(R.id.rechargeTips, 11);
        sViewsWithIds.put(R.id.rechargeTips2, 12);
        sViewsWithIds.put(R.id.relCornerMarker, 13);
        sViewsWithIds.put(R.id.tvCoinsBonus, 14);
        sViewsWithIds.put(R.id.tvRightTopBonus, 15);
        sViewsWithIds.put(R.id.unitCoins, 16);
    }

    public ViewComponentRechargeNewStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slot 0 for the root plus the sixteen ids put above in slots 1 to
        // 16, so slot 16 (unitCoins) is the last index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewComponentRechargeNewStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed local fields, which is why
        // onFieldChange has nothing to react to. Each cast must match the view's real type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (RechargeCountDownView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
        );
        // Tagging the root lets the data binding library map this view back to this binding object
        // later.
        setRootTag(root);
        // This call runs after the field initializer, so the all-ones starting value is replaced
        // by 1 and a first binding pass is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings when the
        // two run on different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock because it only schedules the pass; executeBindings runs later
        // and clears the flag.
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
        // The layout declares no variables, so every id is refused, and false tells the caller the
        // value was not stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view needs updating, so clearing the flags is the whole pass and is what makes
        // hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts non-zero so the binding counts as pending before the constructor's invalidateAll;
     * after that, 0x1 is the only bit any method sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
