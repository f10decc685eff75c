/*
 * Implements the binding for dialog_third_pay_card_layout by resolving its views once at
 * construction and keeping a single dirty flag for the data binding library's rebind cycle.
 * mapBindings fills an array whose slots follow sViewsWithIds, and the private constructor casts
 * those slots into the parent constructor in the parent's parameter order. The class declares no
 * variables or binding expressions, so a rebind clears the flag and leaves the views untouched.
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

public class DialogThirdPayCardLayoutBindingImpl extends DialogThirdPayCardLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each id its slot number, with slot 0 reserved for the root. The cast list below reads
   * slots by these numbers: imgClose is registered at 5, and the first constructor argument reads
   * bindings[5]. Any renumbering here must therefore be mirrored there.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewTop, 1);
    sViewsWithIds.put(R.id.viewContent, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvTitleSub, 4);
    sViewsWithIds.put(R.id.imgClose, 5);
    sViewsWithIds.put(R.id.tvPaymentMethod, 6);
    sViewsWithIds.put(R.id.webPayLayout, 7);
    sViewsWithIds.put(R.id.viewWebInfoContent, 8);
    sViewsWithIds.put(R.id.tvWebPayPrice, 9);
    sViewsWithIds.put(R.id.webInfoLayout, 10);
    sViewsWithIds.put(R.id.imgWebPayLabel, 11);
    sViewsWithIds.put(R.id.tvWebPaySubscription, 12);
    sViewsWithIds.put(R.id.tvWebPayDisCountTips, 13);
    sViewsWithIds.put(R.id.tvWebPayNow, 14);
    sViewsWithIds.put(R.id.tvRightLabelSave, 15);
    sViewsWithIds.put(R.id.tvWebPayTips, 16);
    sViewsWithIds.put(R.id.inAppLayout, 17);
    sViewsWithIds.put(R.id.vieInAppInfoContent, 18);
    sViewsWithIds.put(R.id.tvInAppPrice, 19);
    sViewsWithIds.put(R.id.inAppInfoLayout, 20);
    sViewsWithIds.put(R.id.imgInAppLabel, 21);
    sViewsWithIds.put(R.id.tvInAppSubscription, 22);
    sViewsWithIds.put(R.id.tvInAppDisCountTips, 23);
    sViewsWithIds.put(R.id.tvInAppNow, 24);
    sViewsWithIds.put(R.id.tvInAppTips, 25);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogThirdPayCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 slots: the root plus twenty-five ids. The count must exceed the largest slot number, 25,
    // or that view has no place in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private DialogThirdPayCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, so nothing observable is watched.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
    // Slot 0 is the root. Its tag is cleared, and setRootTag then stores this binding on the root
    // view so it can be looked up from the view later.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty, so the library schedules an initial executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stands for a full rebind. The all-ones starting value of the field is replaced by
        // 1 here during construction. The lock keeps this write from interleaving with the reset
        // in executeBindings.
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
    // Returns true for any id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so nothing here forces a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, clearing the flag is all a rebind does. After that,
      // hasPendingBindings returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
