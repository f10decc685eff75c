/*
 * Implements the binding for dialog_store_member_continue_layout by locating its views once at
 * construction and keeping one dirty flag for the data binding library's rebind cycle. mapBindings
 * fills an array whose slots follow sViewsWithIds, and the private constructor casts those slots
 * into the parent's constructor in the parent's parameter order. No variables or binding
 * expressions exist here, so a rebind only clears the flag and leaves the views as they are.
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

public class DialogStoreMemberContinueLayoutBindingImpl extends DialogStoreMemberContinueLayoutBinding {
  /**
   * No included layouts, so the mapper resolves only plain view ids.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
   * numbering starts at 1. Any renumbering here must be mirrored in the cast list of the private
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewClick, 1);
    sViewsWithIds.put(R.id.consDialogContent, 2);
    sViewsWithIds.put(R.id.imgTop, 3);
    sViewsWithIds.put(R.id.img_close, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.tvSubTitle, 6);
    sViewsWithIds.put(R.id.mCardView, 7);
    sViewsWithIds.put(R.id.consMemberCard, 8);
    sViewsWithIds.put(R.id.tvMemberTitle, 9);
    sViewsWithIds.put(R.id.llMemberPrice, 10);
    sViewsWithIds.put(R.id.tvMemberPrice, 11);
    sViewsWithIds.put(R.id.tvPriceOriginal, 12);
    sViewsWithIds.put(R.id.tvMemberSubTitle, 13);
    sViewsWithIds.put(R.id.llRightLabelLayout, 14);
    sViewsWithIds.put(R.id.tvRightLabel, 15);
    sViewsWithIds.put(R.id.tvRightLimitTime, 16);
    sViewsWithIds.put(R.id.tvRenewNow, 17);
    sViewsWithIds.put(R.id.tvRenewNowTips, 18);
    sViewsWithIds.put(R.id.tvRemindMe3Day, 19);
    sViewsWithIds.put(R.id.viewSpace, 20);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogStoreMemberContinueLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root plus the twenty ids registered above. mapBindings walks the tree once and
    // puts each view whose id matches into its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private DialogStoreMemberContinueLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[20]
        );
    // Slot 0 holds the layout root. Its tag is cleared, and setRootTag then stores this binding on
    // the root view so the binding can be found from the view later.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so the library schedules an initial executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and it means a full rebind. The field starts with all bits set, but
        // this call in the constructor replaces that with 1 at once. The lock keeps this write
        // from interleaving with the reset in executeBindings.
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
    // Stores nothing and reports any variable id as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, since the count passed to the parent is 0, so no field
    // change forces a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to apply to the views. Clearing the flag makes hasPendingBindings return
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
