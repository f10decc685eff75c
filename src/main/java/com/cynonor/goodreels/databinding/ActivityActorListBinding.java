/*
 * Gives typed access to the views of the actor list layout through Android data binding. The
 * constructor receives each view, already found in the inflated tree, and stores it in a final
 * field, so the fields never change for the binding's life. All static inflate and bind overloads
 * resolve to the layout's resource id and return the binding created for it. The overloads without
 * a component pass DataBindingUtil's default component. The binding has no variable setters, so it
 * holds views only.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.activity_actor_list. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityActorListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.view.View topView;

  @NonNull
  public final android.widget.LinearLayout llToolbar;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcActorList;

  @NonNull
  public final android.widget.ImageView imgTopViewBg;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView loading;

  @NonNull
  public final android.widget.TextView tvActorNameBar;

  @NonNull
  public final android.widget.TextView tvActorName;

  @NonNull
  public final android.widget.LinearLayout llContentView;

  @NonNull
  public final android.widget.LinearLayout llIntroduceContent;

  @NonNull
  public final android.widget.ImageView imgActorBar;

  @NonNull
  public final android.widget.ImageView imgActorTopBig;

  @NonNull
  public final com.cynonor.goodreels.view.ExpandableTextView etvForUIntroduce;

  @NonNull
  public final android.widget.TextView tvLess;

  /**
   * _localFieldCount is the number of observable fields to track (the concrete subclass passes 0);
   * each view argument must be the view with the matching id, in the order the subclass maps them.
   */
  protected ActivityActorListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgBack, com.google.android.material.appbar.AppBarLayout appBarLayout, android.view.View topView, android.widget.LinearLayout llToolbar, com.cynonor.goodreels.view.StatusView statusView, androidx.recyclerview.widget.RecyclerView rcActorList, android.widget.ImageView imgTopViewBg, com.airbnb.lottie.LottieAnimationView loading, android.widget.TextView tvActorNameBar, android.widget.TextView tvActorName, android.widget.LinearLayout llContentView, android.widget.LinearLayout llIntroduceContent, android.widget.ImageView imgActorBar, android.widget.ImageView imgActorTopBig, com.cynonor.goodreels.view.ExpandableTextView etvForUIntroduce, android.widget.TextView tvLess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.appBarLayout = appBarLayout;
    this.topView = topView;
    this.llToolbar = llToolbar;
    this.statusView = statusView;
    this.rcActorList = rcActorList;
    this.imgTopViewBg = imgTopViewBg;
    this.loading = loading;
    this.tvActorNameBar = tvActorNameBar;
    this.tvActorName = tvActorName;
    this.llContentView = llContentView;
    this.llIntroduceContent = llIntroduceContent;
    this.imgActorBar = imgActorBar;
    this.imgActorTopBig = imgActorTopBig;
    this.etvForUIntroduce = etvForUIntroduce;
    this.tvLess = tvLess;
  }

  /**
   * root, when given, supplies the inflated view's layout params, and attachToRoot decides whether
   * the view is also added to root.
   */
  @NonNull
  public static ActivityActorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout by its id and asks the data binding registry for the
   * binding that belongs to it, built with the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityActorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActorListBinding>inflateInternal(inflater, R.layout.activity_actor_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityActorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityActorListBinding>inflateInternal(inflater, R.layout.activity_actor_list, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout; a view that already has a binding
   * gets that binding back.
   */
  public static ActivityActorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the registry returning this class's subclass for the layout id.
    return (ActivityActorListBinding) bind(component, view, R.layout.activity_actor_list);
  }
}
