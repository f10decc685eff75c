/*
 * Concrete binding for the for-you layout. A static table assigns each id-bearing view a slot,
 * mapBindings fills an array from the inflated hierarchy, and the constructor hands the views to
 * the parent in its own parameter order. The constructor then sets a dirty flag and requests a
 * rebind. executeBindings only resets that flag, since no expressions are bound. The view-model
 * variable is stored on request but never read during binding.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class FragmentForUBindingImpl extends FragmentForUBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the fifteen ids take slots 1 to 15; the view_pager id fills the
        // parent's viewPager field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.videoStatus, 3);
        sViewsWithIds.put(R.id.videoError, 4);
        sViewsWithIds.put(R.id.videoErrorIcon, 5);
        sViewsWithIds.put(R.id.videoErrorDes, 6);
        sViewsWithIds.put(R.id.videoErrorBtn, 7);
        sViewsWithIds.put(R.id.foruSwipe, 8);
        sViewsWithIds.put(R.id.foruSwipeTips, 9);
        sViewsWithIds.put(R.id.cl_pendant, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
        sViewsWithIds.put(R.id.view_pendant, 12);
        sViewsWithIds.put(R.id.videoLoading, 13);
        sViewsWithIds.put(R.id.loadingShimmer1, 14);
        sViewsWithIds.put(R.id.loadingShimmer2, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first, and the constructor then overwrites the value with 0x2 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentForUBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root slot plus the fifteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentForUBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order; for example, clPendant comes first
        // and is slot 10.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.cynonor.goodreels.view.common.PendantView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can attach this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag set here makes hasPendingBindings true until the scheduled binding pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind request is made after the lock is released.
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
        // Only id 10 sets the model; a value of another type under that id fails the cast, and
        // every other id leaves state unchanged and returns false.
        if (10 == variableId) {
            setForUViewModel((com.cynonor.goodreels.viewmodels.skit.ForUViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setForUViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.ForUViewModel ForUViewModel) {
        // Just keeps the reference; no flag is set and no rebind is requested, because binding
        // reads nothing from the model.
        this.mForUViewModel = ForUViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing observed, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
