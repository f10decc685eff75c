/*
 * Concrete binding for dialog_chapter_end_landscape. It finds the twelve views that have ids and
 * passes them to the abstract parent. The public constructor runs mapBindings over the view tree,
 * which fills a 13-slot array using the id-to-slot table built in the static block. The private
 * constructor then casts each slot to its field type. No variables or expressions are bound, so
 * the dirty-flag bookkeeping only records whether a rebind was requested: invalidateAll sets the
 * flag and executeBindings clears it.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogChapterEndLandscapeBindingImpl extends DialogChapterEndLandscapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so the
        // children use slots 1 to 12. For example, iv_close lands in bindings[1] and becomes
        // ivClose.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_top_tip, 2);
        sViewsWithIds.put(R.id.tv_title_main, 3);
        sViewsWithIds.put(R.id.container_bottom, 4);
        sViewsWithIds.put(R.id.discreteScrollView, 5);
        sViewsWithIds.put(R.id.book_name, 6);
        sViewsWithIds.put(R.id.label_flow, 7);
        sViewsWithIds.put(R.id.bottom_add_list_layout, 8);
        sViewsWithIds.put(R.id.iv_list_icon, 9);
        sViewsWithIds.put(R.id.iv_list_text, 10);
        sViewsWithIds.put(R.id.tv_bottom_scroll_up, 11);
        sViewsWithIds.put(R.id.tv_bottom_hint, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChapterEndLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the array: the root at index 0 plus the twelve ids in sViewsWithIds.
        // Adding a mapped view means raising this count as well as adding an entry to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogChapterEndLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order, so each cast must
        // use the slot that the static table gives that view. For example, bookName comes from
        // slot 6 (book_name) and tvTopTip from slot 2 (tv_top_tip).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.cynonor.goodreels.view.TipFlowLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the processed layout puts on the root. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, because this binding has no variables that would
                // need bits of their own.
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers use, because mDirtyFlags is a long that other
            // threads may write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change
        // notification never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that happens, because there are no expressions to apply to
            // the views.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, until the constructor's call to invalidateAll narrows it to 0x1.
     * Read and written only while holding the lock on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
