/*
 * Binds item_recharge_banner_style4 with no variables. The public constructor asks mapBindings for
 * a 15-slot array keyed through sViewsWithIds. The private constructor then passes fourteen of
 * those slots to the base in its parameter order and keeps slot 0 as the ShadowLayout root.
 * Rebinding only tracks a dirty mark in mDirtyFlags: invalidateAll raises it, executeBindings
 * clears it, and hasPendingBindings reads it. Every access to the mark is synchronized on the
 * instance.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.cynonor.goodreels.R;

public class ItemRechargeBannerStyle4BindingImpl extends ItemRechargeBannerStyle4Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recharegelayout, 1);
    sViewsWithIds.put(R.id.bonusOfSignLayout, 2);
    sViewsWithIds.put(R.id.getCoinsBouns, 3);
    sViewsWithIds.put(R.id.rechargeMoneyLayout, 4);
    sViewsWithIds.put(R.id.rechargeMoney, 5);
    sViewsWithIds.put(R.id.bonus, 6);
    sViewsWithIds.put(R.id.bonusRate, 7);
    sViewsWithIds.put(R.id.dayBonus, 8);
    sViewsWithIds.put(R.id.line, 9);
    sViewsWithIds.put(R.id.bannerTip, 10);
    sViewsWithIds.put(R.id.rechargeArrow, 11);
    sViewsWithIds.put(R.id.totalCoinsLayout, 12);
    sViewsWithIds.put(R.id.totalCoins, 13);
    sViewsWithIds.put(R.id.awardBouns, 14);
  }
  // views
  @NonNull
  private final ShadowLayout rootLayout;

  public ItemRechargeBannerStyle4BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemRechargeBannerStyle4BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, awardBouns comes first among the view parameters but is read from slot 14, and
    // bannerTip from slot 10, following the map above rather than field order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[9]
        , (com.cynonor.goodreels.view.GnConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[11]
        , (com.cynonor.goodreels.view.SuperButton) bindings[5]
        , (com.lihang.ShadowLayout) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (com.cynonor.goodreels.view.GnConstraintLayout) bindings[12]
        );
    this.rootLayout = (ShadowLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With the mark at 1, hasPendingBindings returns true until executeBindings stores 0.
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
    
    // No variable is kept; any id returns true.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because there are no observed fields to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is all this does, so no view is updated by a rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
