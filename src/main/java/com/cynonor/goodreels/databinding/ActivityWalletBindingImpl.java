/*
 * Supplies the concrete wallet binding by collecting eight views from the inflated tree and
 * passing them to ActivityWalletBinding. The static table puts those ids in slots 1 to 8, and
 * mapBindings fills a 9-slot array with the root in slot 0. Construction ends with invalidateAll,
 * which sets a dirty bit and requests a rebind. executeBindings clears that bit and updates no
 * view, so the WalletViewModel is only stored.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchAutoLock, 1);
        sViewsWithIds.put(R.id.titleCommonView, 2);
        sViewsWithIds.put(R.id.tvBonus, 3);
        sViewsWithIds.put(R.id.tvCoins, 4);
        sViewsWithIds.put(R.id.wallet_expense, 5);
        sViewsWithIds.put(R.id.wallet_manger_unlock, 6);
        sViewsWithIds.put(R.id.wallet_recharge, 7);
        sViewsWithIds.put(R.id.wallet_reward, 8);
    }

    public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight wallet ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order; if a layout view changes class, construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
        );
        setRootTag(root);
        // Turns the all-bits initial flags into a single pending bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only id 43 reaches setWalletViewModel; other ids return false, and a non-null value of
        // another class throws ClassCastException.
        if (43 == variableId) {
            setWalletViewModel((com.cynonor.goodreels.viewmodels.WalletViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setWalletViewModel(@Nullable com.cynonor.goodreels.viewmodels.WalletViewModel walletViewModel) {
        // Assigning the model marks nothing dirty and requests no rebind.
        this.mWalletViewModel = walletViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Uses the same lock as invalidateAll, so a concurrent invalidate is not lost halfway.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten in the constructor by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
