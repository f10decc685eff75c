/*
 * Concrete binding for view_component_recharge that locates ten views, hands them to the
 * superclass fields, and binds no data. mapBindings fills a ten-slot array: sViewsWithIds maps
 * eight view ids to slots 2 through 9, and slots 0 and 1 hold the countdown container and the item
 * layout. The only state that changes after construction is mDirtyFlags, which is guarded by the
 * instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RechargeCountDownView;

public class ViewComponentRechargeBindingImpl extends ViewComponentRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the bindings array. The slot must match the
        // index the private constructor reads; for example, recharge_coins at slot 3 becomes
        // rechargeCoins.
        sViewsWithIds.put(R.id.recharge_countdown_tips, 2);
        sViewsWithIds.put(R.id.recharge_coins, 3);
        sViewsWithIds.put(R.id.recharge_tips, 4);
        sViewsWithIds.put(R.id.recharge_free_bonus, 5);
        sViewsWithIds.put(R.id.recharge_money, 6);
        sViewsWithIds.put(R.id.recharge_origin_money, 7);
        sViewsWithIds.put(R.id.rel_corner_marker, 8);
        sViewsWithIds.put(R.id.img_corner_marker, 9);
    }

    public ViewComponentRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 10 is the array size: slots 0 and 1 plus the eight id-mapped slots 2 through 9. Adding a
        // view to the table means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewComponentRechargeBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. That is why slot 9
        // comes first as imgCornerMarker and slot 8 comes last as relCornerMarker.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (RechargeCountDownView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[8]
            );
        // Tags are cleared only on the two views in slots 0 and 1; the eight id-mapped views keep
        // theirs.
        this.layoutCountdown.setTag(null);
        this.layoutItem.setTag(null);
        setRootTag(root);
        // Marks the binding pending so that the first rebind is scheduled right after
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing anything, because no variable feeds these
        // views.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all bits set, and the constructor's invalidateAll lowers it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
