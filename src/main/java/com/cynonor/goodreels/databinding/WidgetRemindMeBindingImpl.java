/*
 * Concrete binding for widget_remind_me that resolves the layout's views by id and keeps a dirty
 * flag. It binds no variables, so a rebind only clears the flag. The static table maps each view
 * id to a slot, and mapBindings fills a 14-slot array from it with the root at slot 0. The private
 * constructor then hands the slots to the parent in its field order.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class WidgetRemindMeBindingImpl extends WidgetRemindMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 come from this table, and slot 0 is the root itself, which is why
        // mapBindings is asked for 14 entries. For example, R.id.ll_bottom_btn lands in slot 10,
        // which is cast to LinearLayout and becomes llBottomBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remindMeRoot, 1);
        sViewsWithIds.put(R.id.imgLeftBg, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.bookImage, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_coming_soon, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.etvForUIntroduce, 8);
        sViewsWithIds.put(R.id.tvLess, 9);
        sViewsWithIds.put(R.id.ll_bottom_btn, 10);
        sViewsWithIds.put(R.id.iv_btn_icon, 11);
        sViewsWithIds.put(R.id.tv_btn_text, 12);
        sViewsWithIds.put(R.id.bottomView, 13);
    }

    public WidgetRemindMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetRemindMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cynonor.goodreels.view.BookImageView) bindings[4]
            , (android.view.View) bindings[13]
            , (com.cynonor.goodreels.view.ExpandableTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag once the views are mapped. setRootTag then associates this binding
        // with the root, and invalidateAll schedules the first pass.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding stale. hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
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
        // No variable is stored; any id with any value returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at -1 rather than 0, so the binding counts as pending even before the constructor
     * calls invalidateAll. Every read and write of it happens while synchronized on this.
     */
    private  long mDirtyFlags = -1L;
}
