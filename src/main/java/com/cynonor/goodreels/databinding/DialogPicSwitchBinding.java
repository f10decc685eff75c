/*
 * Exposes nine views of the dialog_pic_switch layout as final fields and offers static bind and
 * inflate entry points for that layout. Below a ConstraintLayout root, the views come in two sets
 * named landScape… and pip…, each with a RelativeLayout, a title TextView, an ImageView and a
 * Switch. Every overload passes R.layout.dialog_pic_switch to the base class helpers, and the
 * subclass instance built there supplies the views through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class DialogPicSwitchBinding extends ViewDataBinding {
  /**
   * Takes each view already located in the hierarchy; the nine view parameters follow the count of
   * observed fields passed to the base class.
   */
  public DialogPicSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consAll, ImageView imgLandScapePipSwitchClose,
      ImageView imgPipSwitchClose, Switch landScapePipAutoLock,
      RelativeLayout landScapePipSwitch, RelativeLayout linPipSwitch, Switch pipAutoLock,
      TextView tvPipSwitchTitle, TextView tvlandScapePipSwitchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAll = consAll;
    this.imgLandScapePipSwitchClose = imgLandScapePipSwitchClose;
    this.imgPipSwitchClose = imgPipSwitchClose;
    this.landScapePipAutoLock = landScapePipAutoLock;
    this.landScapePipSwitch = landScapePipSwitch;
    this.linPipSwitch = linPipSwitch;
    this.pipAutoLock = pipAutoLock;
    this.tvPipSwitchTitle = tvPipSwitchTitle;
    this.tvlandScapePipSwitchTitle = tvlandScapePipSwitchTitle;
  }

  @NonNull
  public final ConstraintLayout consAll;

  @NonNull
  public final ImageView imgLandScapePipSwitchClose;

  @NonNull
  public final ImageView imgPipSwitchClose;

  @NonNull
  public final Switch landScapePipAutoLock;

  @NonNull
  public final RelativeLayout landScapePipSwitch;

  @NonNull
  public final RelativeLayout linPipSwitch;

  @NonNull
  public final Switch pipAutoLock;

  @NonNull
  public final TextView tvPipSwitchTitle;

  @NonNull
  public final TextView tvlandScapePipSwitchTitle;

  /**
   * Wraps an existing view, using the default component registered with DataBindingUtil.
   */
  public static DialogPicSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated hierarchy is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogPicSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must have been inflated from dialog_pic_switch.
   */
  @Deprecated
  public static DialogPicSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPicSwitchBinding)bind(component, view, R.layout.dialog_pic_switch);
  }

  @Deprecated
  @NonNull
  public static DialogPicSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPicSwitchBinding)inflateInternal(inflater, R.layout.dialog_pic_switch, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so layout attributes on the root element have no container
   * to resolve against.
   */
  @NonNull
  public static DialogPicSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPicSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPicSwitchBinding)inflateInternal(inflater, R.layout.dialog_pic_switch, null, false, component);
  }
}
