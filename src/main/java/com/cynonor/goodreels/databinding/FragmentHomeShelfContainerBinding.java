/*
 * Exposes typed, non-null references to the views of the home shelf container layout and holds the
 * container's bindable model. The static bind and inflate overloads all end in ViewDataBinding,
 * passing the same layout resource. The shorter overloads fill in DataBindingUtil's default
 * component, so callers never pass one. The setter is abstract and is left to a concrete subclass,
 * while the getter returns whatever that subclass stored.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.ui.home.newshelf.widget.ScrollableViewPager;
import com.cynonor.goodreels.ui.home.newshelf.widget.TopView;
import com.cynonor.goodreels.view.common.PendantView;
import com.cynonor.goodreels.viewmodels.newshelf.HomeShelfContainerModel;

/**
 * The class is abstract, so the objects handed back by bind and inflate are a concrete subclass
 * that implements setHomeShelfContainerModel.
 */
public abstract class FragmentHomeShelfContainerBinding extends ViewDataBinding {

    @NonNull
    public final ScrollableViewPager containerViewPager;

    @NonNull
    public final TopView myListTopView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View viewLine;

    @NonNull
    public final PendantView viewPendant;

    /**
     * This is read by getHomeShelfContainerModel and holds null until a model has been stored in
     * it.
     */
    @Bindable
    protected HomeShelfContainerModel mHomeShelfContainerModel;

    public abstract void setHomeShelfContainerModel(@Nullable HomeShelfContainerModel homeShelfContainerModel);

    /**
     * Each view argument is kept in the matching final field, and the base class receives the
     * binding component, root view and local field count.
     */
    public FragmentHomeShelfContainerBinding(Object bindingComponent, View view, int localFieldCount, ScrollableViewPager scrollableViewPager, TopView topView, ConstraintLayout constraintLayout, View lineView, PendantView pendantView) {
        super(bindingComponent, view, localFieldCount);
        this.containerViewPager = scrollableViewPager;
        this.myListTopView = topView;
        this.rootLayout = constraintLayout;
        this.viewLine = lineView;
        this.viewPendant = pendantView;
    }

    public static FragmentHomeShelfContainerBinding bind(@NonNull View view) {
        // The default component from DataBindingUtil is used here, so callers of the one-argument
        // form need no component of their own.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeShelfContainerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding is looked up for this layout resource and cast, so the view must be the root
        // of a fragment_home_shelf_container inflation.
        return (FragmentHomeShelfContainerBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_shelf_container);
    }

    @NonNull
    public static FragmentHomeShelfContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeShelfContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeShelfContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentHomeShelfContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_shelf_container, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeShelfContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // This inflates with no parent and does not attach, so the caller must add the returned
        // root to a hierarchy itself.
        return (FragmentHomeShelfContainerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_shelf_container, null, false, bindingComponent);
    }

    @Nullable
    public HomeShelfContainerModel getHomeShelfContainerModel() {
        return this.mHomeShelfContainerModel;
    }
}
