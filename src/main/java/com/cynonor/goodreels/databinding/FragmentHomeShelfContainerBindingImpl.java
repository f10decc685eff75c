/*
 * Concrete binding for fragment_home_shelf_container. The view tree is mapped into six slots, and
 * slots 1 to 5 are handed to the superclass constructor as a ScrollableViewPager, a TopView, a
 * ConstraintLayout, a plain View and a PendantView. A HomeShelfContainerModel can be set by its
 * typed setter or through setVariable. The dirty-flag cycle of set in invalidateAll and cleared in
 * executeBindings only tracks whether a rebind is pending, since no view is updated from the
 * model.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.ui.home.newshelf.widget.ScrollableViewPager;
import com.cynonor.goodreels.ui.home.newshelf.widget.TopView;
import com.cynonor.goodreels.view.common.PendantView;
import com.cynonor.goodreels.viewmodels.newshelf.HomeShelfContainerModel;

public class FragmentHomeShelfContainerBindingImpl extends FragmentHomeShelfContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollableViewPager, 1);
        sViewsWithIds.put(R.id.topView, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.lineView, 4);
        sViewsWithIds.put(R.id.pendantView, 5);
    }

    public FragmentHomeShelfContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the root slot plus the five ids in sViewsWithIds. Adding an id to the table
        // without raising this count overruns the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentHomeShelfContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order, so each cast has to agree with both the layout's view class
        // and the superclass parameter at that position.
        super(bindingComponent, root, 0
            , (ScrollableViewPager) bindings[1]
            , (TopView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (View) bindings[4]
            , (PendantView) bindings[5]
        );
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x2 and schedules the first rebind.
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
            // True from construction or any invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 11 is the only variable this layout accepts. Any other id returns false, and a
        // non-HomeShelfContainerModel value throws ClassCastException.
        if (11 == variableId) {
            setHomeShelfContainerModel((HomeShelfContainerModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setHomeShelfContainerModel(@Nullable HomeShelfContainerModel homeShelfContainerModel) {
        // Writes the inherited field only. Nothing marks the binding dirty, so the views are
        // unaffected.
        this.mHomeShelfContainerModel = homeShelfContainerModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
