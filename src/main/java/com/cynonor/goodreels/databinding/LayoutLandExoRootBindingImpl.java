/*
 * Gathers sixteen views of a landscape player overlay into typed superclass fields in one lookup.
 * These include image and text views, several LinearLayouts, a RelativeLayout, an
 * ExoProgressLayout, an ExoProgressView and a loading-bar view. No variables or observable fields
 * are bound. mapBindings fills a 17-slot array, and the private constructor casts each slot and
 * tags the root. The constructor then invalidates, scheduling a rebind whose only effect is to
 * reset the shared dirty flag under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.animatorView.DouyinLoadingBarView;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressLayout;
import com.cynonor.goodreels.widget.exoprogress.ExoProgressView;

public class LayoutLandExoRootBindingImpl extends LayoutLandExoRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_collected, 1);
        sViewsWithIds.put(R.id.iv_like, 2);
        sViewsWithIds.put(R.id.landCollectLl, 3);
        sViewsWithIds.put(R.id.landEpisode, 4);
        sViewsWithIds.put(R.id.landEpisodeLayout, 5);
        sViewsWithIds.put(R.id.landEpisodeLl, 6);
        sViewsWithIds.put(R.id.landExoRoot, 7);
        sViewsWithIds.put(R.id.landImgLeftLabel, 8);
        sViewsWithIds.put(R.id.landImgRightArrow, 9);
        sViewsWithIds.put(R.id.landLikeLl, 10);
        sViewsWithIds.put(R.id.landLoadingBar, 11);
        sViewsWithIds.put(R.id.landPlayResolution, 12);
        sViewsWithIds.put(R.id.landPlaySpeed, 13);
        sViewsWithIds.put(R.id.landProgress, 14);
        sViewsWithIds.put(R.id.tvCollected, 15);
        sViewsWithIds.put(R.id.tvLike, 16);
    }

    public LayoutLandExoRootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 and the sixteen table ids at 1 to 16. Ids that are absent from
        // the inflated tree give null slots and so null fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutLandExoRootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must be an ExoProgressLayout and slot 14 an ExoProgressView. If the layout
        // declares another class for either id, the cast fails while the binding is being built.
        // The 0 tells the superclass there are no observed fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ExoProgressLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (DouyinLoadingBarView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ExoProgressView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
        );
        // Tags the root with this binding so it can be looked up again from the view.
        setRootTag(root);
        // Must come after setRootTag and the field initializer: it overwrites the all-ones flag
        // with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind pass, which reaches executeBindings below.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a rebind pass clears the flag, for example 0x1 != 0
            // right after invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in the layout, any variableId is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; views keep whatever state callers set directly on the fields.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, so hasPendingBindings is true even before the constructor body
     * invalidates.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
