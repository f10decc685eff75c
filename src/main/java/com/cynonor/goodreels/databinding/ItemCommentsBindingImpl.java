/*
 * Collects the nineteen id'd views of a comment row into typed fields: text views, image views,
 * layouts and an AppCompatRatingBar. It binds no variables and observes no fields. Construction
 * runs mapBindings over the root into a 20-slot array. The private constructor then casts each
 * slot into the superclass fields, tags the root and invalidates. A single dirty bit, guarded by
 * the instance lock, links invalidateAll, hasPendingBindings and executeBindings, and a rebind
 * pass does nothing but clear it.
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

public class ItemCommentsBindingImpl extends ItemCommentsBinding {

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
        sViewsWithIds.put(R.id.commentImg, 4);
        sViewsWithIds.put(R.id.commentLayout, 5);
        sViewsWithIds.put(R.id.commentNum, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.content2, 8);
        sViewsWithIds.put(R.id.cover, 9);
        sViewsWithIds.put(R.id.imageViewReport, 10);
        sViewsWithIds.put(R.id.imgMember, 11);
        sViewsWithIds.put(R.id.ivHead, 12);
        sViewsWithIds.put(R.id.likeImg, 13);
        sViewsWithIds.put(R.id.likeLayout, 14);
        sViewsWithIds.put(R.id.likesNum, 15);
        sViewsWithIds.put(R.id.ratingBar, 16);
        sViewsWithIds.put(R.id.tvHeadName, 17);
        sViewsWithIds.put(R.id.tvHeadName2, 18);
        sViewsWithIds.put(R.id.tvTime, 19);
    }

    public ItemCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is slot 0 for the root plus ids 1 to 19. The slot count must stay one above the
        // highest number in the table, or mapBindings has no room for the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ItemCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the slot numbers, so bindings[16] must be the AppCompatRatingBar and
        // bindings[9] the FrameLayout. Reordering ids in the table without reordering these casts
        // would hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (AppCompatRatingBar) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
        );
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so the first pass runs even though nothing
        // is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier value, including the all-ones starting value, with just bit 0.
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
        // No variable ids are declared, so every id is refused; callers get false rather than an
        // exception.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because the superclass was given zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings turns false after this until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at construction, 0x1 after invalidateAll, 0 after executeBindings. The value is
     * only ever tested against zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
