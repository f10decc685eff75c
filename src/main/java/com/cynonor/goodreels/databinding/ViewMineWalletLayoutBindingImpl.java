/*
 * Binds the wallet layout: ten views are looked up by id in one pass over the root, cast to
 * ImageView, ShadowLayout, TextView or Button, and handed to the superclass fields in slot order.
 * The root is then tagged with this binding and marked dirty so that executeBindings runs once.
 * That run only clears the flag, since the layout has no variables or observed fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.lihang.ShadowLayout;

public class ViewMineWalletLayoutBindingImpl extends ViewMineWalletLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 1);
        sViewsWithIds.put(R.id.ivBonus, 2);
        sViewsWithIds.put(R.id.ivCoins, 3);
        sViewsWithIds.put(R.id.shadowlayout, 4);
        sViewsWithIds.put(R.id.tvBonus, 5);
        sViewsWithIds.put(R.id.tvCoins, 6);
        sViewsWithIds.put(R.id.tvMyWallet, 7);
        sViewsWithIds.put(R.id.walletRechargeBtn, 8);
        sViewsWithIds.put(R.id.walletTvBonus, 9);
        sViewsWithIds.put(R.id.walletTvCoins, 10);
    }

    public ViewMineWalletLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewMineWalletLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or the constructor fails with
        // ClassCastException; for example R.id.walletRechargeBtn sits in slot 8, so bindings[8] is
        // cast to Button and fills the eighth view parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ShadowLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
        );
        setRootTag(root);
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
        // Clearing to 0 is the whole rebind: afterwards hasPendingBindings reports false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
