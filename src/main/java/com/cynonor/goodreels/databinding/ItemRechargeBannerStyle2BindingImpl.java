/*
 * Binds the item_recharge_banner_style2 layout with no variables. The constructor locates the
 * views, hands them to the abstract base and marks the binding dirty; executeBindings only clears
 * that mark. sViewsWithIds maps each view id to a slot in the array from mapBindings, and the
 * private constructor reads those slots back in the base constructor's parameter order.
 * mDirtyFlags, guarded by synchronized(this), is the only state the rebind methods share.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ItemRechargeBannerStyle2BindingImpl extends ItemRechargeBannerStyle2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recharegelayout, 1);
    sViewsWithIds.put(R.id.maskLayou, 2);
    sViewsWithIds.put(R.id.topMask, 3);
    sViewsWithIds.put(R.id.totalCoins, 4);
    sViewsWithIds.put(R.id.awardBouns, 5);
    sViewsWithIds.put(R.id.rechargeMoney, 6);
    sViewsWithIds.put(R.id.bannerTipLayout, 7);
    sViewsWithIds.put(R.id.bannerTip, 8);
    sViewsWithIds.put(R.id.bannerTip02, 9);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  public ItemRechargeBannerStyle2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemRechargeBannerStyle2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds, not field order: awardBouns is the first view parameter but is
    // read from slot 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (com.cynonor.goodreels.view.GnConstraintLayout) bindings[1]
        , (com.cynonor.goodreels.view.SuperButton) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // The root's own tag is cleared before setRootTag records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks a full rebind as pending; hasPendingBindings then reports true until
        // executeBindings resets the flags to 0.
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
    
    // Nothing is stored or checked, and every id is reported as handled.
    return true;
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
