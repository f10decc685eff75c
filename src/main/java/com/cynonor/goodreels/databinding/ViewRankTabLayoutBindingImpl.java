/*
 * Implements the view_rank_tab_layout binding, whose layout declares no variables and no
 * expressions. The constructor collects the views, clears the root tag and marks the binding
 * dirty. The dirty flag set by invalidateAll is cleared by the next executeBindings, and
 * hasPendingBindings reads the same flag under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRankTabLayoutBindingImpl extends ViewRankTabLayoutBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;
  public ViewRankTabLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings fills an array with one slot; slot 0 receives the root TabLayout, and with no
    // included layouts or extra IDs no other slot is filled.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }
  private ViewRankTabLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
        , (com.google.android.material.tabs.TabLayout) bindings[0]
        );
    // Clears the tag the inflater placed on the root so that it is not taken for a binding tag
    // later.
    this.customTabLayout.setTag(null);
    setRootTag(roots);
    // Sets the one dirty bit and schedules a rebind; the later executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit in use; any nonzero value means a pending rebind.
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
        // There are no expressions to evaluate, so a rebind only resets the dirty flag to 0.
        mDirtyFlags = 0;
    }
  }

}
