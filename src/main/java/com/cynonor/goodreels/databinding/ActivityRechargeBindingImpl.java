/*
 * Fills in the recharge binding by mapping view ids to slots of a 43-entry array and casting each
 * slot into the parent constructor. The static table puts ids in slots 1 through 42, while slot 0
 * holds the view that becomes flRoot. State between invalidation and execution lives in
 * mDirtyFlags, read and written while synchronized on the binding: invalidateAll sets it and asks
 * for a rebind, and executeBindings clears it. No view reads from the view model here, so
 * executing bindings only forwards to the coupon stub's inner binding once that stub has inflated.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings fills; the slot numbers must match
     * the indexes read in the private constructor, e.g. R.id.rechargeRv goes to slot 15, which is
     * cast to RecyclerView for rechargeRv.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutContent, 1);
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.layout_recycle, 3);
        sViewsWithIds.put(R.id.mNewProcessRechargeView, 4);
        sViewsWithIds.put(R.id.topLayoutPayWay, 5);
        sViewsWithIds.put(R.id.topTvPayType, 6);
        sViewsWithIds.put(R.id.topTypeRecyclerView, 7);
        sViewsWithIds.put(R.id.rlTopUpLayout, 8);
        sViewsWithIds.put(R.id.layoutTopUp, 9);
        sViewsWithIds.put(R.id.emailTitle, 10);
        sViewsWithIds.put(R.id.tv_top_up_descrip2, 11);
        sViewsWithIds.put(R.id.tvTopUpDescrip, 12);
        sViewsWithIds.put(R.id.topLayoutTopUpBanner, 13);
        sViewsWithIds.put(R.id.mTopMemberCardView, 14);
        sViewsWithIds.put(R.id.rechargeRv, 15);
        sViewsWithIds.put(R.id.mBottomMemberCardView, 16);
        sViewsWithIds.put(R.id.tvRechargeNeedHelp, 17);
        sViewsWithIds.put(R.id.viewSpace, 18);
        sViewsWithIds.put(R.id.ll_sub_des, 19);
        sViewsWithIds.put(R.id.tv_sub_des_title, 20);
        sViewsWithIds.put(R.id.tvSubDesContent, 21);
        sViewsWithIds.put(R.id.viewSpace2, 22);
        sViewsWithIds.put(R.id.layout_style1, 23);
        sViewsWithIds.put(R.id.ic_back, 24);
        sViewsWithIds.put(R.id.title, 25);
        sViewsWithIds.put(R.id.tv_restore, 26);
        sViewsWithIds.put(R.id.line, 27);
        sViewsWithIds.put(R.id.layout_pay_des, 28);
        sViewsWithIds.put(R.id.lin_total, 29);
        sViewsWithIds.put(R.id.tv_total, 30);
        sViewsWithIds.put(R.id.tv_total_num, 31);
        sViewsWithIds.put(R.id.tv_equal, 32);
        sViewsWithIds.put(R.id.tv_coin_num, 33);
        sViewsWithIds.put(R.id.tvCoinsText, 34);
        sViewsWithIds.put(R.id.tv_add, 35);
        sViewsWithIds.put(R.id.tv_bonus_num, 36);
        sViewsWithIds.put(R.id.tv_bonus, 37);
        sViewsWithIds.put(R.id.tv_pay, 38);
        sViewsWithIds.put(R.id.mPayNowBottomView, 39);
        sViewsWithIds.put(R.id.mRechargeWebPayView, 40);
        sViewsWithIds.put(R.id.statusView, 41);
        sViewsWithIds.put(R.id.stubMemberCouponView, 42);
    }

    public ActivityRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns 43 slots, one more than the table's 42
        // ids, because slot 0 is not found through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells the base class there are no observable fields to watch,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[29]
            , (android.view.View) bindings[27]
            , (android.widget.LinearLayout) bindings[19]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[16]
            , (com.cynonor.goodreels.widget.newprocess.NewProcessRechargeView) bindings[4]
            , (com.cynonor.goodreels.view.recharge.PayNowBottomView) bindings[39]
            , (com.cynonor.goodreels.view.recharge.RechargeWebPayView) bindings[40]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.cynonor.goodreels.widget.member.MemberScrollView) bindings[2]
            , (com.cynonor.goodreels.view.StatusView) bindings[41]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[42])
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[5]
            , (com.cynonor.goodreels.view.recharge.RechargeThirdPayBanner) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.cynonor.goodreels.view.GnHorizontalRecyclerView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            );
        // Clears the lookup tag on flRoot once it has been mapped.
        this.flRoot.setTag(null);
        // Links the stub proxy to this binding, so a binding created when the stub inflates is
        // tied to this one, which executeBindings relies on.
        this.stubMemberCouponView.setContainingBinding(this);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with 0x2, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, e.g. right after construction, since the
        // constructor's invalidateAll left 0x2.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is recognised; any other id returns false and changes nothing, while
        // id 31 with an object that is not a RechargeViewModel throws ClassCastException.
        if (31 == variableId) {
            setRechargeViewModel((com.cynonor.goodreels.viewmodels.RechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRechargeViewModel(@Nullable com.cynonor.goodreels.viewmodels.RechargeViewModel RechargeViewModel) {
        // Only stores the model; no dirty flag is set and no rebind is requested, so the views do
        // not change when it is called.
        this.mRechargeViewModel = RechargeViewModel;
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
        // getBinding stays null until the stub has inflated with a binding of its own, so nothing
        // is forwarded before that.
        if (stubMemberCouponView.getBinding() != null) {
            executeBindingsOn(stubMemberCouponView.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
