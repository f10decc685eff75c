/*
 * Concrete binding for the video ad layout that fills seven view fields and keeps the view model
 * reference, with no values bound to views. mapBindings builds an eight-slot array from the root
 * and sViewsWithIds. The private constructor then casts slots 1 to 7 into the base constructor,
 * tags the root and calls invalidateAll. Callers can then poll hasPendingBindings, which stays
 * true from invalidateAll until executeBindings clears mDirtyFlags.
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

public class FragmentVideoAdBindingImpl extends FragmentVideoAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adContentLayout, 1);
        sViewsWithIds.put(R.id.adScroll, 2);
        sViewsWithIds.put(R.id.imgClose, 3);
        sViewsWithIds.put(R.id.llAdLayout, 4);
        sViewsWithIds.put(R.id.tvAdLoading, 5);
        sViewsWithIds.put(R.id.tvCountDown, 6);
        sViewsWithIds.put(R.id.tvNoAd, 7);
    }

    public FragmentVideoAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 8 is the largest slot, 7, plus one for the root; imgClose, for example, is
        // slot 3 and is cast to ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentVideoAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
        );
        setRootTag(root);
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
        // Accepts only this one id; every other id returns false and leaves mVideoAdViewModel as
        // it was.
        if (40 == variableId) {
            setVideoAdViewModel((com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideoAdViewModel(@Nullable com.cynonor.goodreels.viewmodels.skit.VideoAdViewModel videoAdViewModel) {
        this.mVideoAdViewModel = videoAdViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the constructor passes 0 for them, so no change can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holds the same lock as invalidateAll, so a concurrent invalidateAll is either cleared
        // here or leaves the flags set afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
