/*
 * Builds the newer book item binding from a single root view. The static table maps sixteen view
 * ids to slots 1 to 16; mapBindings fills a 17-slot array, and slot 0 is the root CardView, found
 * by its tag. The private constructor casts every slot in the parent's argument order, clears the
 * CardView tag, records the root tag and marks the binding dirty. The flag word is read and
 * written under this object's lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewBookIntroduceItemNewStyleLayoutBindingImpl extends ViewBookIntroduceItemNewStyleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indices must stay in step with the casts below; for example R.id.tvRankText maps to
        // 12, which the constructor passes as tvRankText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bookImageLayout, 1);
        sViewsWithIds.put(R.id.bookImage, 2);
        sViewsWithIds.put(R.id.imageLayout, 3);
        sViewsWithIds.put(R.id.imgCollect, 4);
        sViewsWithIds.put(R.id.viewCollectClick, 5);
        sViewsWithIds.put(R.id.viewBottomBg, 6);
        sViewsWithIds.put(R.id.imgBookViewCount, 7);
        sViewsWithIds.put(R.id.tvBookViewCount, 8);
        sViewsWithIds.put(R.id.tvBookName, 9);
        sViewsWithIds.put(R.id.tagsLayout, 10);
        sViewsWithIds.put(R.id.llNoLayout, 11);
        sViewsWithIds.put(R.id.tvRankText, 12);
        sViewsWithIds.put(R.id.tvRankTextLabel, 13);
        sViewsWithIds.put(R.id.llRedLayout, 14);
        sViewsWithIds.put(R.id.imgPeople, 15);
        sViewsWithIds.put(R.id.tvPeopleText, 16);
    }

    public ViewBookIntroduceItemNewStyleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slot 0 for the root plus the sixteen slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewBookIntroduceItemNewStyleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the array-root bindings, this layout has one root view, passed straight through.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Only the CardView was found by tag, so only its tag is cleared.
        this.mCardView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Any id is accepted and dropped; no view reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind, since no expression updates a view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set as the field starts; the constructor's invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
