/*
 * Concrete binding for view_guide_new that locates eleven views and tracks a single dirty flag.
 * mapBindings fills an eleven-slot array: slots 0 to 3 come from tagged views, and slots 4 to 10
 * are found by id through the static table. The constructor casts ten slots into the parent's
 * fields and keeps slot 0, an ImageView, privately. It then clears the tags of tagged views, tags
 * the roots, and invalidates. No values are bound, so executeBindings only resets the flag.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewGuideNewBindingImpl extends ViewGuideNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots, for example guideSelectGirl to 8, which is why the constructor passes
        // bindings[8] as the parent's guideSelectGirl argument.
        sViewsWithIds.put(R.id.tvJump, 4);
        sViewsWithIds.put(R.id.guideSelectMan, 5);
        sViewsWithIds.put(R.id.imgSexMan, 6);
        sViewsWithIds.put(R.id.tv_man, 7);
        sViewsWithIds.put(R.id.guideSelectGirl, 8);
        sViewsWithIds.put(R.id.imgSexFemale, 9);
        sViewsWithIds.put(R.id.tv_woman, 10);
    }
    /**
     * Slot 0 view, which has no field in the parent class and so is not reachable by callers.
     */
    @NonNull
    private final android.widget.ImageView imgGuide;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    public ViewGuideNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewGuideNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots are picked to match the parent's alphabetical parameters: reJump comes from
        // slot 1, chooseYour from 2, guideSelect from 3, and the id-found views from 4 to 10.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Only the views found by tag, in slots 0 to 3, have their binding tags cleared; the views
        // found by id in slots 4 to 10 carry none.
        this.chooseYour.setTag(null);
        this.guideSelect.setTag(null);
        this.imgGuide = (android.widget.ImageView) bindings[0];
        this.imgGuide.setTag(null);
        this.reJump.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks that a rebind is owed; requestRebind below schedules it.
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
        // Every variable id is reported as accepted even though this layout declares none, and
        // nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a count of 0, so false
        // is always returned.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag completes the rebind, because no view depends on bound data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
