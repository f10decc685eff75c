/*
 * Concrete binding for fragment_store_native. Its constructor maps the layout's tree into a
 * 17-slot array, hands slots 1 to 16 to the parent's view fields, and keeps slot 0, the
 * FrameLayout root, privately. After that only the dirty-flag cycle runs: invalidateAll marks work
 * pending, and executeBindings, scheduled by requestRebind, clears it without touching any view,
 * because no expression uses the view model.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.StoreNativeViewModel;

public class FragmentStoreNativeBindingImpl extends FragmentStoreNativeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the layout's id order. Slot 0 is kept for the root, so the sixteen
        // ids fill slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivFloatingBg, 1);
        sViewsWithIds.put(R.id.ivFloatingContent, 2);
        sViewsWithIds.put(R.id.ivFloatingBg2, 3);
        sViewsWithIds.put(R.id.ivFloatingBgBottom, 4);
        sViewsWithIds.put(R.id.viewFloatingBgCover, 5);
        sViewsWithIds.put(R.id.viewRankBg, 6);
        sViewsWithIds.put(R.id.rel_data, 7);
        sViewsWithIds.put(R.id.coordinator, 8);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.rel_topView, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.linCategory, 12);
        sViewsWithIds.put(R.id.tv_category, 13);
        sViewsWithIds.put(R.id.relCategoryView, 14);
        sViewsWithIds.put(R.id.immersiveBannerMask, 15);
        sViewsWithIds.put(R.id.statusView, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentStoreNativeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 must equal the largest slot plus one, so that the root at 0 and the sixteen mapped
        // ids fill every index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentStoreNativeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the parent's alphabetical parameters; for example,
        // appBarLayout is slot 9 and coordinator is slot 8. A wrong slot throws
        // ClassCastException, or it quietly binds the wrong view when types coincide, as with the
        // four slots cast to View or the three cast to RelativeLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.cynonor.goodreels.view.StatusView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with ones, so it leaves the
        // flags at 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, which hasPendingBindings and
        // executeBindings also take.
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
        // 35 is the only variable id handled, and other ids return false. A value for 35 that is
        // not a StoreNativeViewModel fails at the cast.
        if (35 == variableId) {
            setStoreNativeViewModel((StoreNativeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreNativeViewModel(@Nullable StoreNativeViewModel StoreNativeViewModel) {
        // Stores the model without requesting a rebind, which matches executeBindings never
        // reading it.
        this.mStoreNativeViewModel = StoreNativeViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0 and no observable is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only resets the flags, so hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
