/*
 * Concrete binding for the unlock/recharge layout. A static table maps twelve view IDs to slots in
 * the array that mapBindings fills while walking the view tree, and the private constructor casts
 * those slots into the parent's typed fields. No variables or observable fields are bound, so the
 * dirty flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ViewUnlockRechargeBindingImpl extends ViewUnlockRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor. For example, the view
    // with R.id.coins lands in slot 2 and is passed on as the coins TextView. Slot 0 is reserved
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coinsLayout, 1);
    sViewsWithIds.put(R.id.coins, 2);
    sViewsWithIds.put(R.id.recharge_tips, 3);
    sViewsWithIds.put(R.id.recharge_free_bonus, 4);
    sViewsWithIds.put(R.id.recharege, 5);
    sViewsWithIds.put(R.id.shadowlayout2, 6);
    sViewsWithIds.put(R.id.coinsLayout1, 7);
    sViewsWithIds.put(R.id.coins1, 8);
    sViewsWithIds.put(R.id.recharge_tips1, 9);
    sViewsWithIds.put(R.id.recharge_free_bonus1, 10);
    sViewsWithIds.put(R.id.recharege1, 11);
    sViewsWithIds.put(R.id.moreRecharge, 12);
  }
  /**
   * Starts with every bit set, but the constructor's call to invalidateAll immediately replaces it
   * with 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ViewUnlockRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 13 is the array size: the root in slot 0 plus slots 1 to 12 from the ID table.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 13, sIncludes, sViewsWithIds));
  }
  private ViewUnlockRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cynonor.goodreels.view.SuperButton) bindings[12]
            , (com.cynonor.goodreels.view.SuperButton) bindings[5]
            , (com.cynonor.goodreels.view.SuperButton) bindings[11]
            , (com.cynonor.goodreels.view.SuperButton) bindings[4]
            , (com.cynonor.goodreels.view.SuperButton) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.lihang.ShadowLayout) bindings[6]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that let mapBindings find the root, once the field holds it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be fetched from the view later.
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The instance lock keeps this write from racing with hasPendingBindings and
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction or invalidateAll until executeBindings resets the flags to
      // 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ignores both arguments and reports true for any variable id.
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
}
