/*
 * Resolves thirty-three views of one layout by id and passes them in slot order to the abstract
 * binding. They include custom pay, member and banner views, a RecyclerView and a
 * MemberScrollView. The layout declares no variables and no observed fields. So after construction
 * marks the binding dirty and requests a rebind, the only binding work is resetting mDirtyFlags.
 * Callers reach the views through the inherited fields; nothing here sets their content.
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
import androidx.recyclerview.widget.RecyclerView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.recharge.PayNowBottomView;
import com.cynonor.goodreels.view.recharge.RechargeThirdPayBanner;
import com.cynonor.goodreels.view.recharge.RechargeWebPayView;
import com.cynonor.goodreels.widget.VipTitleLayoutView;
import com.cynonor.goodreels.widget.member.MemberScrollView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;

public class WidgetUnlockRechargeBindingImpl extends WidgetUnlockRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 33 in alphabetical order of the id names: balance is 1 and viewSpace is
        // 33. The constructor reads bindings at exactly these indexes, so a new id shifts every
        // later slot and constructor argument.
        sViewsWithIds.put(R.id.balance, 1);
        sViewsWithIds.put(R.id.balanceBonusNum, 2);
        sViewsWithIds.put(R.id.balanceBonusUnit, 3);
        sViewsWithIds.put(R.id.balanceCoinsNum, 4);
        sViewsWithIds.put(R.id.balanceCoinsUnit, 5);
        sViewsWithIds.put(R.id.balanceRoot, 6);
        sViewsWithIds.put(R.id.imgTopBg, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.ivCloseInteract, 9);
        sViewsWithIds.put(R.id.llSubDes, 10);
        sViewsWithIds.put(R.id.llViewAll, 11);
        sViewsWithIds.put(R.id.mPayNowBottomView, 12);
        sViewsWithIds.put(R.id.mRechargeWebPayView, 13);
        sViewsWithIds.put(R.id.price, 14);
        sViewsWithIds.put(R.id.priceNum, 15);
        sViewsWithIds.put(R.id.priceRoot, 16);
        sViewsWithIds.put(R.id.priceUnit, 17);
        sViewsWithIds.put(R.id.rechargeMemberViewBottom, 18);
        sViewsWithIds.put(R.id.rechargeMemberViewTop, 19);
        sViewsWithIds.put(R.id.recycler, 20);
        // scroll_layout keeps its underscore and sorts between recycler and topLayout, taking slot
        // 21 for the MemberScrollView.
        sViewsWithIds.put(R.id.scroll_layout, 21);
        sViewsWithIds.put(R.id.topLayout, 22);
        sViewsWithIds.put(R.id.topLayoutTopUpBanner, 23);
        sViewsWithIds.put(R.id.topUp, 24);
        sViewsWithIds.put(R.id.topUpDes, 25);
        sViewsWithIds.put(R.id.topUpLayout, 26);
        sViewsWithIds.put(R.id.topVipTitleLayoutView, 27);
        sViewsWithIds.put(R.id.tvSubDesContent, 28);
        sViewsWithIds.put(R.id.tvSubDesTitle, 29);
        sViewsWithIds.put(R.id.tvViewAll, 30);
        sViewsWithIds.put(R.id.unlockRoot, 31);
        sViewsWithIds.put(R.id.viewLineBonus, 32);
        sViewsWithIds.put(R.id.viewSpace, 33);
    }

    public WidgetUnlockRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty-four slots: the root at 0 plus the thirty-three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private WidgetUnlockRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow both the slot order and the superclass parameter order. For
        // example, rechargeMemberViewBottom at 18 precedes rechargeMemberViewTop at 19. Both are
        // RechargeMemberView, so swapping them would compile yet attach each field to the other
        // view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (PayNowBottomView) bindings[12]
            , (RechargeWebPayView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (RechargeMemberView) bindings[18]
            , (RechargeMemberView) bindings[19]
            , (RecyclerView) bindings[20]
            , (MemberScrollView) bindings[21]
            , (ConstraintLayout) bindings[22]
            , (RechargeThirdPayBanner) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (ConstraintLayout) bindings[26]
            , (VipTitleLayoutView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[31]
            , (View) bindings[32]
            , (View) bindings[33]
        );
        // Tags the root with this binding so that a later lookup on the same root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; any non-zero value makes hasPendingBindings report true.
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
        // With no layout variables, every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing inside synchronized(this) pairs with the locked read in hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initial value never survives construction, because invalidateAll sets the flag
     * to 1 right after field initialisation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
