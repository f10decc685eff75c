/*
 * Concrete binding for fragment_home_mine_new. The public constructor maps seventeen ids to slots,
 * and the private one casts each slot into its field, wrapping the ViewStub in slot 10 in a
 * ViewStubProxy and linking that proxy to this binding. It then tags the root and marks the
 * binding dirty. setVariable routes id 26 to setHomeMineViewModel, which only stores the value.
 * executeBindings clears the dirty flags under the lock and then runs any pending bindings of the
 * layout inflated from the stub, if it has one.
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

public class FragmentHomeMineNewBindingImpl extends FragmentHomeMineNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.downloadLayout, 1);
        sViewsWithIds.put(R.id.mMineMemberNewStyleView, 2);
        sViewsWithIds.put(R.id.mMineMemberView, 3);
        sViewsWithIds.put(R.id.mMineMyWalletMemberView, 4);
        sViewsWithIds.put(R.id.mMineTopView, 5);
        sViewsWithIds.put(R.id.momentsDot, 6);
        sViewsWithIds.put(R.id.momentsLayout, 7);
        sViewsWithIds.put(R.id.rewardsLayout, 8);
        sViewsWithIds.put(R.id.settingLayout, 9);
        sViewsWithIds.put(R.id.stubMemberCouponView, 10);
        sViewsWithIds.put(R.id.tvFeedBack, 11);
        sViewsWithIds.put(R.id.tvPlayList, 12);
        sViewsWithIds.put(R.id.tvQdSubTitle, 13);
        sViewsWithIds.put(R.id.tvQdTitle, 14);
        sViewsWithIds.put(R.id.tvSetting, 15);
        sViewsWithIds.put(R.id.tvVersion, 16);
        sViewsWithIds.put(R.id.viewedLayout, 17);
    }

    public FragmentHomeMineNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0 and the seventeen id'd views at 1 to 17, so the count is
        // always the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMineNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 holds a ViewStub, so it is wrapped in a new ViewStubProxy instead of being cast
        // to the field type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.cynonor.goodreels.view.mine.MineMemberNewStyleView) bindings[2]
            , (com.cynonor.goodreels.view.mine.MineMemberView) bindings[3]
            , (com.cynonor.goodreels.view.mine.MineMyWalletMemberView) bindings[4]
            , (com.cynonor.goodreels.view.mine.MineTopView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
        );
        // This must follow super(), because the proxy field is only assigned there. The link ties
        // whatever the stub inflates later to this binding, so its nested binding can be reached
        // through getBinding().
        this.stubMemberCouponView.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings only after the proxy is
        // linked and the root is tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone; setHomeMineViewModel sets no bit, so only construction and
            // invalidateAll make this binding pending.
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
        // Only id 26 is accepted; any other id returns false, and a non-null value of the wrong
        // type makes the cast throw.
        if (26 == variableId) {
            setHomeMineViewModel((com.cynonor.goodreels.viewmodels.HomeMineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeMineViewModel(@Nullable com.cynonor.goodreels.viewmodels.HomeMineViewModel homeMineViewModel) {
        // Stores the reference without scheduling a rebind.
        this.mHomeMineViewModel = homeMineViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared inside the lock, and the stub's binding is handled afterwards
            // outside it, so this lock is never held while another binding runs.
            mDirtyFlags = 0;
        }
        // getBinding() stays null until the stub is inflated, and it also stays null if the
        // inflated layout has no binding. Either way this rebind only clears this binding's own
        // flags.
        if (stubMemberCouponView.getBinding() != null) {
            executeBindingsOn(stubMemberCouponView.getBinding());
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
