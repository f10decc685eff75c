/*
 * Connects the splash layout's views to this binding and holds an optional SplashViewModel. A
 * static table gives each view id a slot in a nine-entry array, and the constructor passes those
 * slots to the base class. Rebinding state is one long of dirty flags guarded by this object's
 * lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it and then
 * rebinds any layout inflated from the view stub.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ActivitySplashNewBindingImpl extends ActivitySplashNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its index in the array that mapBindings fills. Index 0 is kept for
        // the root, so the ids take 1 through 8. A new id needs the next free index and a larger
        // count in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.stub_open_screen, 2);
        sViewsWithIds.put(R.id.logo_turn, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.ll_bottom_logo, 5);
        sViewsWithIds.put(R.id.bottom_logo, 6);
        sViewsWithIds.put(R.id.gfStart, 7);
        sViewsWithIds.put(R.id.splashLot, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySplashNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the array length: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySplashNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout. For example, R.id.logo maps to 4, so
        // bindings[4] is cast to ImageView. Arguments follow the base constructor's order, not
        // index order, and index 2 is wrapped in a ViewStubProxy instead of being passed as a
        // view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the stub proxy back to this binding. executeBindings depends on this to reach the
        // binding of a layout inflated from the stub.
        this.stubOpenScreen.setContainingBinding(this);
        setRootTag(root);
        // Sets the dirty flags and schedules a first rebind, so a new binding starts with pending
        // work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true. The assignment replaces
                // the flags rather than OR-ing into them.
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
            // Only id 34 is accepted, and its value is cast to SplashViewModel, so a value of
            // another type throws ClassCastException. Any other id returns false and stores
            // nothing.
            if (34 == variableId) {
                setSplashViewModel((com.cynonor.goodreels.viewmodels.SplashViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSplashViewModel(@Nullable com.cynonor.goodreels.viewmodels.SplashViewModel SplashViewModel) {
        // Only stores the model. No flag is set and no rebind is requested, so the views do not
        // change from this call alone.
        this.mSplashViewModel = SplashViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so an invalidation during
            // the rebind sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Check for null views, too.
        if (stubOpenScreen.getBinding() != null) {
            executeBindingsOn(stubOpenScreen.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
