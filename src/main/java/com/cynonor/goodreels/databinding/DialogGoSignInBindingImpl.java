/*
 * Concrete binding for dialog_go_sign_in, a layout with no binding variables or expressions. The
 * public constructor has ViewDataBinding map the inflated tree into a nine-slot array: slot 0
 * holds the root and slots 1 to 8 hold the ids listed in sViewsWithIds. The private constructor
 * then passes those slots to the parent's fields. Dirty flags only record whether a rebind is
 * pending, and executeBindings has nothing to set, so it just clears them.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogGoSignInBindingImpl extends DialogGoSignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings; the slot numbers must match
    // the indexes read in the private constructor, e.g. cl_btn in slot 6 becomes clBtn.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_center, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.iv_panel, 3);
    sViewsWithIds.put(R.id.tv_congratulations, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.cl_btn, 6);
    sViewsWithIds.put(R.id.iv_btn, 7);
    sViewsWithIds.put(R.id.tv_btn, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootView;

  public DialogGoSignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is one slot for the root plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogGoSignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag data binding placed on the root during inflation; setRootTag then links the
    // root view to this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets one bit so hasPendingBindings reports true until executeBindings clears it.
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
    // Returns true for any id and stores nothing, as the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever triggers a rebind.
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
