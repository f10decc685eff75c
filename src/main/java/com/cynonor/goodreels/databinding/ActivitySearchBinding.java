/*
 * Keeps typed references to the seventeen views of the activity_search layout on top of the
 * androidx ViewDataBinding base, with no bindable variables. The static inflate and bind factories
 * pass R.layout.activity_search and a binding component to ViewDataBinding, which returns a
 * concrete subclass that supplies the found views to the constructor; the fields are final from
 * then on.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.GnHorizontalRecyclerView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.search.SearchBookCoverComponent;
import com.cynonor.goodreels.view.search.SearchBookCoverLinerComponent;
import com.cynonor.goodreels.view.search.SearchNestedScrollView;
import com.cynonor.goodreels.view.search.SearchTrendingView;

/**
 * Abstract because the subclass does the view lookup; unlike the recharge binding it declares no
 * variable, so there is no setter to call.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView associativeRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SearchBookCoverComponent bookRecommend;

  @NonNull
  public final SearchNestedScrollView historyTrendingLayout;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llHisTrending;

  @NonNull
  public final SearchNestedScrollView noResultLayout;

  @NonNull
  public final LinearLayout noResultLayoutChild;

  @NonNull
  public final SearchBookCoverLinerComponent noResultRecommend;

  @NonNull
  public final GnHorizontalRecyclerView rvRankList;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final PullLoadMoreRecyclerView searchedRecycler;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final SearchTrendingView trendingView;

  /**
   * Arguments follow the alphabetical field order, and several share a type, e.g. ImageView for
   * back, searchClear and searchIcon, so swapping those would compile yet bind the wrong view.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView associativeRecycler, ImageView back, SearchBookCoverComponent bookRecommend,
      SearchNestedScrollView historyTrendingLayout, LinearLayout llContentView,
      LinearLayout llHisTrending, SearchNestedScrollView noResultLayout,
      LinearLayout noResultLayoutChild, SearchBookCoverLinerComponent noResultRecommend,
      GnHorizontalRecyclerView rvRankList, TextView search, ImageView searchClear,
      EditText searchEdit, ImageView searchIcon, PullLoadMoreRecyclerView searchedRecycler,
      StatusView statusView, SearchTrendingView trendingView) {
    // The base constructor registers component, root and local field count before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.associativeRecycler = associativeRecycler;
    this.back = back;
    this.bookRecommend = bookRecommend;
    this.historyTrendingLayout = historyTrendingLayout;
    this.llContentView = llContentView;
    this.llHisTrending = llHisTrending;
    this.noResultLayout = noResultLayout;
    this.noResultLayoutChild = noResultLayoutChild;
    this.noResultRecommend = noResultRecommend;
    this.rvRankList = rvRankList;
    this.search = search;
    this.searchClear = searchClear;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.searchedRecycler = searchedRecycler;
    this.statusView = statusView;
    this.trendingView = trendingView;
  }

  /**
   * Inflates with the default component; attachToRoot true adds the views to root, otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, inflating R.layout.activity_search through inflateInternal.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_search, using the default component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
