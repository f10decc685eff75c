/*
 * Looks up seven views by id, including a BookImageView and two ImageViews, and hands them to the
 * abstract binding in slot order. The constructor's invalidateAll sets the dirty flag and requests
 * a rebind. The later executeBindings has no variables to apply and only resets the flag.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public class ViewUnlimitedAdUnlockLayoutBindingImpl extends ViewUnlimitedAdUnlockLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adPerDayUnlockBtn, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imgAdLabel, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.tvAdSubTitle, 5);
        sViewsWithIds.put(R.id.tvAdTitle, 6);
        sViewsWithIds.put(R.id.tvCountDown, 7);
    }

    public ViewUnlimitedAdUnlockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0 and the seven ids in slots 1 to 7. A listed id that is
        // absent from the tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewUnlimitedAdUnlockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are both ImageViews, imgAdLabel then imgClose. Reordering the map without
        // reordering these arguments would swap the two fields silently.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (BookImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as hasPendingBindings keeps the flag consistent for readers
        // on other threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is replaced by 1 in the constructor's invalidateAll call, which
     * runs after field initialisers.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
