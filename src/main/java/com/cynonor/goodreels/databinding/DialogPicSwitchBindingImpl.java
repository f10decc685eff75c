/*
 * Builds the picture-switch dialog binding by sorting nine views into index slots on construction
 * and passing them to the parent constructor in parameter order. It tracks no variables or
 * observable fields, so the dirty flag is its only state, and executeBindings only clears it.
 */
package com.cynonor.goodreels.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class DialogPicSwitchBindingImpl extends DialogPicSwitchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table for the eight child views; the ConstraintLayout root takes slot 0 through its
   * layout tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set and is set to 1 by invalidateAll in the constructor; zero means
   * nothing is pending.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.landScapePipSwitch, 1);
    sViewsWithIds.put(R.id.tvlandScapePipSwitchTitle, 2);
    sViewsWithIds.put(R.id.imgLandScapePipSwitchClose, 3);
    sViewsWithIds.put(R.id.landScapePipAutoLock, 4);
    sViewsWithIds.put(R.id.linPipSwitch, 5);
    sViewsWithIds.put(R.id.tvPipSwitchTitle, 6);
    sViewsWithIds.put(R.id.imgPipSwitchClose, 7);
    sViewsWithIds.put(R.id.pipAutoLock, 8);
  }

  public DialogPicSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private DialogPicSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the id table: imgLandScapePipSwitchClose maps to 3 and imgPipSwitchClose to
    // 7, so bindings[3] and bindings[7] fill the two ImageView slots in that order.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (Switch) bindings[4]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (Switch) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        );
    // Clears the layout marker tag used while mapping the hierarchy; setRootTag then records this
    // binding on the root.
    this.consAll.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
}
