/*
 * Exposes the view_mine_secondary_card layout through four final fields: two SuperButton views
 * from the app's own view package, plus a tips image and a tips text. Callers get a binding from
 * the static factories, then drive the buttons and tip views through these fields. Every factory
 * ends in ViewDataBinding.bind or inflateInternal, called with this layout's id. The shorter
 * overloads supply DataBindingUtil's default component before delegating.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.SuperButton;

public abstract class ViewMineSecondaryCardBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton secondaryCard;

  @NonNull
  public final ImageView secondaryCardTipsIv;

  @NonNull
  public final TextView secondaryCardTipsTv;

  /**
   * A second SuperButton, separate from secondaryCard; the two are two distinct views in the
   * layout.
   */
  @NonNull
  public final SuperButton secondaryCardVip;

  /**
   * Keeps the four views exactly as passed and forwards the binding component, root view and local
   * field count to ViewDataBinding.
   */
  public ViewMineSecondaryCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperButton secondaryCard, ImageView secondaryCardTipsIv,
      TextView secondaryCardTipsTv, SuperButton secondaryCardVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryCard = secondaryCard;
    this.secondaryCardTipsIv = secondaryCardTipsIv;
    this.secondaryCardTipsTv = secondaryCardTipsTv;
    this.secondaryCardVip = secondaryCardVip;
  }

  /**
   * Binds an existing view tree with the default component through the two-argument overload.
   */
  public static ViewMineSecondaryCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_mine_secondary_card against root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ViewMineSecondaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineSecondaryCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which assumes the view was inflated from
    // view_mine_secondary_card.
    return (ViewMineSecondaryCardBinding)bind(component, view, R.layout.view_mine_secondary_card);
  }

  @Deprecated
  @NonNull
  public static ViewMineSecondaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation and the binding creation together for this layout id.
    return (ViewMineSecondaryCardBinding)inflateInternal(inflater, R.layout.view_mine_secondary_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineSecondaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineSecondaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view has no layout params from a container until
    // it is added to one.
    return (ViewMineSecondaryCardBinding)inflateInternal(inflater, R.layout.view_mine_secondary_card, null, false, component);
  }
}
