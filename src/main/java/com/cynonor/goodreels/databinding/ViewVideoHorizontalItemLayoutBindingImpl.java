/*
 * Gathers eight views of one layout, among them a SimplePlayer, a FlowLayout and a
 * RoundRectImageView, and passes them up to the abstract binding. Construction tags the root,
 * marks the binding dirty and requests a rebind. Because no variables exist, executeBindings has
 * nothing to bind and simply clears mDirtyFlags.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.FlowLayout;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.player.SimplePlayer;

public class ViewVideoHorizontalItemLayoutBindingImpl extends ViewVideoHorizontalItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are numbered 1 to 8 in alphabetical order of id name, and each number is the index
        // the constructor reads.
        sViewsWithIds.put(R.id.bookImage, 1);
        sViewsWithIds.put(R.id.bookImageLayout, 2);
        sViewsWithIds.put(R.id.clCover, 3);
        sViewsWithIds.put(R.id.imgMusic, 4);
        sViewsWithIds.put(R.id.labelFlow, 5);
        sViewsWithIds.put(R.id.simplePlayer, 6);
        sViewsWithIds.put(R.id.tvBookName, 7);
        sViewsWithIds.put(R.id.viewBottomBg, 8);
    }

    public ViewVideoHorizontalItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine covers slot 0 for the root and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ViewVideoHorizontalItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, viewBottomBg, is taken as a plain View, so any view type passes that cast. The
        // other slots need their exact class or a subclass of it.
        super(bindingComponent, root, 0
            , (RoundRectImageView) bindings[1]
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (FlowLayout) bindings[5]
            , (SimplePlayer) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing the flag is enough, since 1 is the only dirty bit.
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
        // This layout has no variable ids, so every call is rejected and the caller learns that
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
