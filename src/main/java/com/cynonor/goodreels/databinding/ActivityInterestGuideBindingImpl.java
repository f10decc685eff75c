/*
 * Connects the interest-guide layout's views to an ActivityInterestGuideBinding and tracks whether
 * a rebind is pending. The static table gives 19 view ids a slot each. mapBindings walks the root
 * view and fills a 20-slot array from that table. The private constructor then casts each slot to
 * the field type the parent expects. After that, invalidateAll marks the binding dirty and
 * requests a rebind, while executeBindings only clears the dirty bits, so the stored
 * GuideViewModel is held but drives no view.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ActivityInterestGuideBindingImpl extends ActivityInterestGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views whose ids are missing from this table are not captured in any slot, so the parent gets
     * no field for them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flowFormats, 1);
        sViewsWithIds.put(R.id.flowTags, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivTopBackground, 4);
        sViewsWithIds.put(R.id.layoutFormatCardContainer, 5);
        sViewsWithIds.put(R.id.layoutFormatSection, 6);
        sViewsWithIds.put(R.id.layoutHeaderLeft, 7);
        sViewsWithIds.put(R.id.layoutTagCategoryContainer, 8);
        sViewsWithIds.put(R.id.layoutTagSection, 9);
        sViewsWithIds.put(R.id.layoutTitleGroup, 10);
        sViewsWithIds.put(R.id.layoutTopBar, 11);
        sViewsWithIds.put(R.id.scrollContent, 12);
        sViewsWithIds.put(R.id.tvFormatSectionTitle, 13);
        sViewsWithIds.put(R.id.tvSkip, 14);
        sViewsWithIds.put(R.id.tvStep, 15);
        sViewsWithIds.put(R.id.tvSubmit, 16);
        sViewsWithIds.put(R.id.tvSubtitle, 17);
        sViewsWithIds.put(R.id.tvTagSectionTitle, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
    }

    public ActivityInterestGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the root in slot 0 plus the 19 ids above in slots 1 through 19. It
        // has to grow with the table, or the highest slots would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityInterestGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter order. A view whose class
        // differs from its cast here throws ClassCastException at construction. The 0 means no
        // observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.FlowLayout) bindings[1]
            , (com.cynonor.goodreels.view.FlowLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
        );
        setRootTag(root);
        // Runs after the field initializer has set every bit of mDirtyFlags, replacing them with
        // one bit so the first rebind has something pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 11 is accepted; any other id returns false so the caller learns it was
        // not handled. A non-null object of the wrong class throws ClassCastException, and null is
        // stored as is.
        if (11 == variableId) {
            setGuideViewModel((com.cynonor.goodreels.viewmodels.GuideViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGuideViewModel(@Nullable com.cynonor.goodreels.viewmodels.GuideViewModel guideViewModel) {
        // Stores the model only: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change.
        this.mGuideViewModel = guideViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll means a concurrent invalidate lands
            // either before this, and is cleared, or after it, and stays pending.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
