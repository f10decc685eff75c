/*
 * Maps the member page layout's views into the parent binding's fields. A static table assigns
 * each view id a slot, and the library walks the inflated tree to fill a 23-slot array. The
 * private constructor then casts those slots into the view fields, with slot 0 holding the root.
 * Dirty flags record whether a rebind is pending. No view takes data from the view model here, so
 * executing bindings only clears the flags and forwards to the coupon stub's own binding once that
 * stub has been inflated.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivityMemberPageBindingImpl extends ActivityMemberPageBinding  {

    /**
     * There are no included layouts, so views are located by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array; slots 1 to 22 are used
        // and slot 0 is the root, giving the count of 23 passed to mapBindings. A new view needs a
        // new entry, a larger count and a matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusView, 1);
        sViewsWithIds.put(R.id.titleCommonView, 2);
        sViewsWithIds.put(R.id.scrollviewLayout, 3);
        sViewsWithIds.put(R.id.scrollChildViewLayout, 4);
        sViewsWithIds.put(R.id.memberBanner, 5);
        sViewsWithIds.put(R.id.mTopMemberCardView, 6);
        sViewsWithIds.put(R.id.centerLayout, 7);
        sViewsWithIds.put(R.id.imgCenter, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tvCenterTitle, 10);
        sViewsWithIds.put(R.id.imgCenterLeft, 11);
        sViewsWithIds.put(R.id.imgCenterRight, 12);
        sViewsWithIds.put(R.id.bookRecommend, 13);
        sViewsWithIds.put(R.id.ll_sub_des, 14);
        sViewsWithIds.put(R.id.tv_sub_des_title, 15);
        sViewsWithIds.put(R.id.tvSubDesContent, 16);
        sViewsWithIds.put(R.id.rlRecharge, 17);
        sViewsWithIds.put(R.id.llBottomRecharge, 18);
        sViewsWithIds.put(R.id.tvRecharge, 19);
        sViewsWithIds.put(R.id.tvDunit, 20);
        sViewsWithIds.put(R.id.bottomLine, 21);
        sViewsWithIds.put(R.id.stubMemberCouponView, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMemberPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all mapped views into one array first, then hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityMemberPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes the slot from the id table; for example, bookRecommend comes from
        // slot 13 because its id maps to 13. The coupon stub in slot 22 is wrapped in a
        // ViewStubProxy rather than cast, and zero observed local fields are declared.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cynonor.goodreels.widget.member.RechargeMemberView) bindings[6]
            , (com.to.aboomy.pager2banner.Banner) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.cynonor.goodreels.widget.member.MemberScrollView) bindings[3]
            , (com.cynonor.goodreels.view.StatusView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        // The root layout from slot 0 is kept privately, and its tag is cleared once the views
        // have been mapped.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the proxy to this binding, so that once the stub inflates, executeBindings below
        // can reach the coupon binding through getBinding.
        this.stubMemberCouponView.setContainingBinding(this);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (25 == variableId) {
            setMemberPageViewModel((com.cynonor.goodreels.viewmodels.MemberPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberPageViewModel(@Nullable com.cynonor.goodreels.viewmodels.MemberPageViewModel MemberPageViewModel) {
        this.mMemberPageViewModel = MemberPageViewModel;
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
        if (stubMemberCouponView.getBinding() != null) {
            executeBindingsOn(stubMemberCouponView.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
