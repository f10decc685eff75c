/*
 * Binds item_recharge_banner_style3, which declares no variables. Construction maps the layout's
 * ids into a 10-slot array and passes nine slots to the base constructor in its parameter order.
 * The root, read from slot 0, is a ShadowLayout. After construction, invalidateAll marks the
 * binding dirty, and executeBindings only clears that mark. All access to mDirtyFlags is
 * synchronized on the instance.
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

public class ItemRechargeBannerStyle3BindingImpl extends ItemRechargeBannerStyle3Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recharegelayout, 1);
    sViewsWithIds.put(R.id.bannerTip, 2);
    sViewsWithIds.put(R.id.bonusRate, 3);
    sViewsWithIds.put(R.id.totalCoinsLayout, 4);
    sViewsWithIds.put(R.id.totalCoins, 5);
    sViewsWithIds.put(R.id.rechargeMoneylayout, 6);
    sViewsWithIds.put(R.id.rechargeMoney, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.awardBouns, 9);
  }
  // views
  @NonNull
  private final ShadowLayout rootLayout;

  public ItemRechargeBannerStyle3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemRechargeBannerStyle3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the slot numbers above: bannerTip comes from slot 2 and awardBouns from slot 9,
    // even though awardBouns is the first view parameter.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        , (com.cynonor.goodreels.view.GnConstraintLayout) bindings[1]
        , (com.cynonor.goodreels.view.SuperButton) bindings[7]
        , (com.lihang.ShadowLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (ShadowLayout) bindings[0];
    // The root's tag is cleared, then setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 leaves a rebind pending, and hasPendingBindings stays true until
        // executeBindings sets the flags to 0.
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
    
    // Every variable id is accepted and discarded, so the call reports true for any id.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags is the whole rebind; no view is changed here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
