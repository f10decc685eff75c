/*
 * Builds the right-side play-speed dialog binding: it maps six views into slots, passes five to
 * the parent and keeps the outer ConstraintLayout root privately. It has no variables or observed
 * fields; the dirty flag is set when the binding is built and cleared by an empty executeBindings
 * pass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public class DialogPlaySpeedRightLayoutBindingImpl extends DialogPlaySpeedRightLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // viewClick takes slot 1 and consRightLayout slot 2; the outer root is found by its tag at
    // slot 0.
    sViewsWithIds.put(R.id.viewClick, 1);
    sViewsWithIds.put(R.id.consRightLayout, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.imgClose, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogPlaySpeedRightLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private DialogPlaySpeedRightLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[2] is the inner ConstraintLayout mapped by id, a different view from bindings[0],
    // the root kept below.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[3]
        , (View) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so hasPendingBindings reports true until executeBindings clears
    // the flag.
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
    // The flag is read under the same lock that invalidateAll and executeBindings use to write it.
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
    // Nothing is bound to the views; the pass only resets the dirty flag under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
