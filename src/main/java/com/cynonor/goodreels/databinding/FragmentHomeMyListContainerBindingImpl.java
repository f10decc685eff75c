/*
 * Concrete binding for fragment_home_my_list_container. The public constructor has mapBindings
 * walk the root view and fill a nine-slot array, using the id-to-slot table built in the static
 * block. The private constructor then casts slots 1 to 8 into the view fields. A dirty-flag word
 * records whether a rebind is pending: invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it, because no view reads from the view model. setVariable routes
 * its single accepted id to the view-model setter.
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

public class FragmentHomeMyListContainerBindingImpl extends FragmentHomeMyListContainerBinding {

    /**
     * There are no included layouts, so mapBindings finds no nested include bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgDelete, 1);
        sViewsWithIds.put(R.id.likeTipsBubbleView, 2);
        sViewsWithIds.put(R.id.llDelete, 3);
        sViewsWithIds.put(R.id.mMyListContainerTopView, 4);
        sViewsWithIds.put(R.id.shelfMemberBannerView, 5);
        sViewsWithIds.put(R.id.tvDelete, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
        sViewsWithIds.put(R.id.viewPendant, 8);
    }

    public FragmentHomeMyListContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root slot plus the eight ids in sViewsWithIds. It must grow with
        // every new id entry, or the private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentHomeMyListContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count matches onFieldChange always returning false: no observable
        // field is watched. Each cast must match the view class at that id in the layout, or a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.cynonor.goodreels.ui.home.newshelf.widget.LikeTipsBubbleView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.cynonor.goodreels.ui.home.newshelf.widget.MyListContainerTopView) bindings[4]
            , (com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            , (com.cynonor.goodreels.view.common.PendantView) bindings[8]
        );
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Runs after the field initializer has set every bit. It replaces them with 0x2 and
        // schedules the first rebind.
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
        // Only id 13 is accepted, and any other id returns false. A value of the wrong type throws
        // ClassCastException in the cast.
        if (13 == variableId) {
            setHomeMyListContainerViewModel((com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeMyListContainerViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel homeMyListContainerViewModel) {
        // Only stores the model. No dirty bit is set and no rebind is requested, so no view
        // changes.
        this.mHomeMyListContainerViewModel = homeMyListContainerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set at construction, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
