/*
 * Concrete binding for dialog_episode_list, which has no variables. The constructor maps the tree
 * into seven slots, passes them to the base class, tags the root with this binding and requests a
 * first rebind. The dirty flag then only tracks whether that rebind has run.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogEpisodeListBindingImpl extends DialogEpisodeListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The six ids take slots 1 to 6 and slot 0 is the root, which is why mapBindings gets 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sbl, 1);
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.img_close, 3);
        sViewsWithIds.put(R.id.listTile, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.episode_list_container, 6);
    }

    public DialogEpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * rootElse takes slot 0, the layout root, while the field named rootView takes slot 2 from
     * R.id.rootView; episodeListContainer is slot 6.
     */
    private DialogEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.cynonor.goodreels.view.swipe.SwipeBackLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root's layout tag is cleared through rootElse because that field holds slot 0.
        this.rootElse.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
