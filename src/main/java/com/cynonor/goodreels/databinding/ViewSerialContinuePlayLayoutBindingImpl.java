/*
 * Builds the binding for a continue-play layout with two style variants and a third compact block.
 * Each variant has its own container, cover, close icon and texts. Eighteen view ids get slots 1
 * to 18, mapBindings fills a 19-entry array from the root, and the private constructor casts every
 * slot for the parent. Because no variables or observed fields exist, showing one style or another
 * must be done by callers through the fields, not through binding passes.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public class ViewSerialContinuePlayLayoutBindingImpl extends ViewSerialContinuePlayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.consAll, 1);
        sViewsWithIds.put(R.id.consStyleOne, 2);
        sViewsWithIds.put(R.id.consStyleTwo, 3);
        sViewsWithIds.put(R.id.image2, 4);
        sViewsWithIds.put(R.id.imageStyleOne, 5);
        sViewsWithIds.put(R.id.imageStyleTwo, 6);
        sViewsWithIds.put(R.id.imgClose2, 7);
        sViewsWithIds.put(R.id.imgCloseStyleOne, 8);
        sViewsWithIds.put(R.id.imgCloseStyleTwo, 9);
        sViewsWithIds.put(R.id.ivPlayStyleTwo, 10);
        sViewsWithIds.put(R.id.relSmallContinue, 11);
        sViewsWithIds.put(R.id.styleTwoBg, 12);
        sViewsWithIds.put(R.id.tvBookNameStyleOne, 13);
        sViewsWithIds.put(R.id.tvBookNameStyleTwo, 14);
        sViewsWithIds.put(R.id.tvPlayContinue2, 15);
        sViewsWithIds.put(R.id.tvPlayContinueStyleOne, 16);
        sViewsWithIds.put(R.id.tvUpdatedEpisodeStyleOne, 17);
        sViewsWithIds.put(R.id.tvUpdatedEpisodeStyleTwo, 18);
    }

    public ViewSerialContinuePlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 = one root slot plus the eighteen listed ids, so the private constructor can read up
        // to bindings[18].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ViewSerialContinuePlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Long runs of one type, such as the three BookImageView slots 4 to 6 and the six TextView
        // slots 13 to 18, are matched to parent fields only by position. Moving a line in the
        // table without moving its cast would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (BookImageView) bindings[4]
            , (BookImageView) bindings[5]
            , (BookImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
        );
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags goes from all ones to 1 and the first
        // binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind asks the base class to run executeBindings later, and that pass does
        // nothing beyond clearing the flag.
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
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the same lock as invalidateAll and hasPendingBindings keeps the flag
        // consistent across threads.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor always overwrites this start value with 1. A value of 0 means nothing is
     * pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
