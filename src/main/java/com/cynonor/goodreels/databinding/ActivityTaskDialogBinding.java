/*
 * Declares the task dialog's binding: three view references, a DialogViewModel held in
 * mDialogViewModel, and static factories that inflate R.layout.activity_task_dialog or bind an
 * existing view. The subclass implements the setter, and the getter reads the field directly. The
 * short inflate and bind forms pass the default component to the deprecated forms.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.DialogViewModel;

public abstract class ActivityTaskDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogBackGround;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Written only by the subclass setter, so it is null until a model is set.
   */
  @Bindable
  protected DialogViewModel mDialogViewModel;

  /**
   * In the shown subclass, rootLayout is the layout's root FrameLayout, not a child view.
   */
  public ActivityTaskDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogBackGround, ImageView dialogClose, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBackGround = dialogBackGround;
    this.dialogClose = dialogClose;
    this.rootLayout = rootLayout;
  }

  /**
   * setVariable in the subclass routes the matching id to this method.
   */
  public abstract void setDialogViewModel(@Nullable DialogViewModel dialogViewModel);

  @Nullable
  public DialogViewModel getDialogViewModel() {
    return mDialogViewModel;
  }

  @NonNull
  public static ActivityTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the dialog layout is added to root after inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the task dialog layout.
    return ViewDataBinding.<ActivityTaskDialogBinding>inflateInternal(inflater, R.layout.activity_task_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTaskDialogBinding>inflateInternal(inflater, R.layout.activity_task_dialog, null, false, component);
  }

  public static ActivityTaskDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view from the activity_task_dialog layout.
    return (ActivityTaskDialogBinding)bind(component, view, R.layout.activity_task_dialog);
  }
}
