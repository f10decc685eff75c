/*
 * Implements the countdown layout binding, which has no variables or expressions. The static table
 * maps each child view ID to a slot in the array that mapBindings fills, and the constructor
 * passes those slots to the base class in its field order. Dirty state lives in one flag that
 * invalidateAll sets and executeBindings clears, always under the instance lock.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewRechargeCountdownViewBindingImpl extends ViewRechargeCountdownViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps child IDs to slots 1 to 7; slot 0 is left for the root LinearLayout, so the array needs
    // 8 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDay, 1);
    sViewsWithIds.put(R.id.tvDayTip, 2);
    sViewsWithIds.put(R.id.tvHour, 3);
    sViewsWithIds.put(R.id.tvHourTip, 4);
    sViewsWithIds.put(R.id.tvMinis, 5);
    sViewsWithIds.put(R.id.tvMinisTip, 6);
    sViewsWithIds.put(R.id.tvMils, 7);
  }

  private long mDirtyFlags = -1L;
  public ViewRechargeCountdownViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 8 equals the root slot plus the seven mapped IDs; a new entry in sViewsWithIds needs this
    // count raised with it.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, sIncludes, sViewsWithIds));
  }
  private ViewRechargeCountdownViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots are passed in field name order, not slot order: tvMils sits in slot 7 but is the sixth
    // view argument, before tvMinis (slot 5) and tvMinisTip (slot 6).
    super(bindingComponent, roots[0], 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    // Only the root's tag is cleared; the child views are found by ID, not by tag.
    this.llRoot.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single dirty bit, then requests a rebind that executeBindings will clear.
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
        // Nothing is bound from expressions here; a rebind just resets the flag so
        // hasPendingBindings reports false.
        mDirtyFlags = 0;
    }
  }

}
