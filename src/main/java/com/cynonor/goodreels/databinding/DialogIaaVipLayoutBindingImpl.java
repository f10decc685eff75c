/*
 * Builds the VIP dialog binding for a layout with no data expressions. The static id map gives
 * each of the 24 id-bearing views a slot from 1 to 24. The constructor lets mapBindings fill a
 * 25-slot array from the view tree, casts each slot into the base constructor, tags the root and
 * invalidates. Afterwards only the dirty flag changes: executeBindings clears it and writes
 * nothing to any view.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StrokeTextViewNew;

public class DialogIaaVipLayoutBindingImpl extends DialogIaaVipLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this insertion order, from imgLightBg at 1 to ivClose at 24; slot 0
        // is left for the root.
        sViewsWithIds.put(R.id.imgLightBg, 1);
        sViewsWithIds.put(R.id.imgTopBg, 2);
        sViewsWithIds.put(R.id.clCard, 3);
        sViewsWithIds.put(R.id.tvMemberName, 4);
        sViewsWithIds.put(R.id.clRow1, 5);
        sViewsWithIds.put(R.id.imgRow1Icon, 6);
        sViewsWithIds.put(R.id.imgRow1Arrow, 7);
        sViewsWithIds.put(R.id.clRow2, 8);
        sViewsWithIds.put(R.id.imgRow2Icon, 9);
        sViewsWithIds.put(R.id.tvRow2Title, 10);
        sViewsWithIds.put(R.id.tvRow2Sub, 11);
        sViewsWithIds.put(R.id.imgRow2Arrow, 12);
        sViewsWithIds.put(R.id.clRow3, 13);
        sViewsWithIds.put(R.id.imgRow3Icon, 14);
        sViewsWithIds.put(R.id.tvDailyPrice, 15);
        sViewsWithIds.put(R.id.tvRow3Sub, 16);
        sViewsWithIds.put(R.id.imgRow3Arrow, 17);
        sViewsWithIds.put(R.id.flCountdown, 18);
        sViewsWithIds.put(R.id.tvTimer, 19);
        sViewsWithIds.put(R.id.flBtn, 20);
        sViewsWithIds.put(R.id.tvSubscribePrice, 21);
        sViewsWithIds.put(R.id.tvNote, 22);
        sViewsWithIds.put(R.id.initCountDown, 23);
        sViewsWithIds.put(R.id.ivClose, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogIaaVipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root in slot 0 plus the 24 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogIaaVipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot of the matching id in sViewsWithIds. For example, clCard is
        // mapped to 3, so bindings[3] is the first view argument, and tvTimer is mapped to 19, so
        // bindings[19] is the last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[2]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (StrokeTextViewNew) bindings[19]
            );
        // The root sits in slot 0 and must be a ConstraintLayout, or this cast fails.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit 0x1, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due; after executeBindings this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and does nothing else, so a rebind has no effect on the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
