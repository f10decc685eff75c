/*
 * Concrete binding for fragment_my_list_mew. mapBindings fills a nine-slot array from the view
 * tree using the static id table, and the private constructor casts slots 1 to 8 into the
 * inherited fields. After tagging the root, invalidateAll marks a rebind as pending.
 * executeBindings only clears the flags, so the MyListViewModel set through setVariable or the
 * typed setter updates no view.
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

public class FragmentMyListMewBindingImpl extends FragmentMyListMewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 1);
        sViewsWithIds.put(R.id.llDelete, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.shelfMemberBannerView, 4);
        sViewsWithIds.put(R.id.statusView, 5);
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.tvDelete, 7);
        sViewsWithIds.put(R.id.viewPendant, 8);
    }

    public FragmentMyListMewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight mapped ids. Keep this in step with the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentMyListMewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count tells ViewDataBinding there are no observable fields to watch,
        // matching onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[3]
            , (com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView) bindings[4]
            , (com.cynonor.goodreels.view.StatusView) bindings[5]
            , (com.cynonor.goodreels.ui.home.newshelf.widget.FollowListTopView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.cynonor.goodreels.view.common.PendantView) bindings[8]
        );
        setRootTag(root);
        // Must come after setRootTag. It lowers the all-ones initial flags to 0x2 and requests the
        // first rebind.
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
        // Id 21 is the only accepted id. Anything else returns false, and a value of the wrong
        // type throws ClassCastException.
        if (21 == variableId) {
            setMMyListViewModel((com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMMyListViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel mMyListViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so the displayed
        // views stay as they are.
        this.mMMyListViewModel = mMyListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the pending state. hasPendingBindings stays false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
