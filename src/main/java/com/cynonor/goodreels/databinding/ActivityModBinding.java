/*
 * Holds typed references to the views of the mod screen layout and a slot for its view model,
 * which is exposed through setSettingViewModel and getSettingViewModel. The inflate and bind
 * overloads without a component supply the default one and delegate to the others, which pass the
 * mod layout id to the library. A concrete subclass supplies the views and implements the setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.viewmodels.ModViewModel;

public abstract class ActivityModBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView searchBtn;

  @NonNull
  public final TitleCommonView title;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvPushID;

  /**
   * Null until the subclass setter stores a view model.
   */
  @Bindable
  protected ModViewModel mSettingViewModel;

  /**
   * Views are passed by position, and three of them are TextViews, so swapping those arguments
   * would compile but point fields at the wrong views.
   */
  public ActivityModBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, LinearLayout parentLayout, TextView searchBtn, TitleCommonView title,
      TextView tvPush, TextView tvPushID) {
    // The base class takes the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.parentLayout = parentLayout;
    this.searchBtn = searchBtn;
    this.title = title;
    this.tvPush = tvPush;
    this.tvPushID = tvPushID;
  }

  public abstract void setSettingViewModel(@Nullable ModViewModel modViewModel);

  @Nullable
  public ModViewModel getSettingViewModel() {
    return mSettingViewModel;
  }

  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes are not resolved against a container.
    return ViewDataBinding.<ActivityModBinding>inflateInternal(inflater, R.layout.activity_mod, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityModBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed to the mod layout, whatever parent is passed.
    return ViewDataBinding.<ActivityModBinding>inflateInternal(inflater, R.layout.activity_mod, root, attachToRoot, component);
  }

  public static ActivityModBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the mod layout id and casts the result to this type.
    return (ActivityModBinding)bind(component, view, R.layout.activity_mod);
  }
}
