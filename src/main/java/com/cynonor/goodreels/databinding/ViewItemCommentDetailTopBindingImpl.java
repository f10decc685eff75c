/*
 * Holds typed references to nineteen views of a comment-header layout, including a rating bar,
 * without binding any expressions. mapBindings walks the inflated tree into a 20-slot array keyed
 * by sViewsWithIds, and the private constructor casts slots 1 to 19 into the base-class fields in
 * order. The binding's only state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings checks it for non-zero, and executeBindings resets it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ViewItemCommentDetailTopBindingImpl extends ViewItemCommentDetailTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authorFansNo, 1);
        sViewsWithIds.put(R.id.authorImg, 2);
        sViewsWithIds.put(R.id.avatarChristmas, 3);
        sViewsWithIds.put(R.id.commentContent, 4);
        sViewsWithIds.put(R.id.commentContent2, 5);
        sViewsWithIds.put(R.id.commentIcon, 6);
        sViewsWithIds.put(R.id.commentIconNum, 7);
        sViewsWithIds.put(R.id.commentLike, 8);
        sViewsWithIds.put(R.id.commentLikeLayout, 9);
        sViewsWithIds.put(R.id.commentLikeNum, 10);
        sViewsWithIds.put(R.id.commentSendLayout, 11);
        sViewsWithIds.put(R.id.commentTitle, 12);
        sViewsWithIds.put(R.id.commentTitle2, 13);
        sViewsWithIds.put(R.id.commmentTime, 14);
        sViewsWithIds.put(R.id.cover, 15);
        sViewsWithIds.put(R.id.imageViewReport, 16);
        sViewsWithIds.put(R.id.imgMember, 17);
        sViewsWithIds.put(R.id.ivHead, 18);
        sViewsWithIds.put(R.id.ratingBar, 19);
    }

    public ViewItemCommentDetailTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 = the root in slot 0 plus nineteen ids in slots 1 to 19, with ratingBar at 19 as the
        // last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ViewItemCommentDetailTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers. In this layout, slot 2 (authorImg) is taken as a
        // TextView and slot 19 as an AppCompatRatingBar. If a view's real type differs,
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (AppCompatRatingBar) bindings[19]
        );
        setRootTag(root);
        // The field initializer has run by now, so this replaces all ones with 1 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Held under the same lock as executeBindings' clear so the two updates stay ordered.
            mDirtyFlags = 0x1L;
        }
        // This only schedules the pass; the flag is cleared when executeBindings runs.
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
        // The layout has no variables, so false is returned and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written, so resetting the flags alone completes the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Non-zero from the start; after construction, 0x1 is the only bit ever set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
