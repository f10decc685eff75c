/*
 * Resolves eleven views by id, including a SimplePlayer, a FlowLayout and a RoundRectImageView,
 * and forwards them in slot order to the abstract binding. The constructor ends with
 * invalidateAll, which sets mDirtyFlags to 1 and requests a rebind. executeBindings then only
 * clears the flag, since the layout binds no variables.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.FlowLayout;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.player.SimplePlayer;

public class ViewVideoVerticalItemLayoutBindingImpl extends ViewVideoVerticalItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run 1 to 11 in the same order as the constructor arguments. Inserting an id
        // means renumbering every later slot and argument.
        sViewsWithIds.put(R.id.bookChapter, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.bookIntro, 3);
        sViewsWithIds.put(R.id.clVipOnly, 4);
        sViewsWithIds.put(R.id.imgMusic, 5);
        sViewsWithIds.put(R.id.ivPlay, 6);
        sViewsWithIds.put(R.id.labelFlow, 7);
        sViewsWithIds.put(R.id.llPlayView, 8);
        sViewsWithIds.put(R.id.simplePlayer, 9);
        sViewsWithIds.put(R.id.tvBookName, 10);
        sViewsWithIds.put(R.id.tvPlay, 11);
    }

    public ViewVideoVerticalItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: one for the root plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewVideoVerticalItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share a type. For example, bookChapter, bookIntro, tvBookName and tvPlay
        // are all TextViews at slots 1, 3, 10 and 11, so a slip in numbering would still compile
        // and bind the wrong text view.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RoundRectImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (FlowLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (SimplePlayer) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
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
            // Stays true from construction until the scheduled executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the base was given a local field count of 0, so
        // there is never a change to handle.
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
