/*
 * Declares the typed view handles for the newer book item layout,
 * R.layout.view_book_introduce_item_new_style_layout: a CardView root, a cover image in its
 * container, collect and view-count icons, a TipFlowLayout for tags, rank and people rows in
 * LinearLayouts, and several TextViews and plain Views. The constructor stores each view once into
 * a final field, and a subclass passes them in after mapping the inflated tree. The inflate and
 * bind overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which pass the layout id to inflateInternal or bind and return this
 * type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewBookIntroduceItemNewStyleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BookImageView bookImage;
    @NonNull
    public final ConstraintLayout bookImageLayout;
    @NonNull
    public final View imageLayout;
    @NonNull
    public final ImageView imgBookViewCount;
    @NonNull
    public final ImageView imgCollect;
    @NonNull
    public final ImageView imgPeople;
    @NonNull
    public final LinearLayout llNoLayout;
    @NonNull
    public final LinearLayout llRedLayout;
    /**
     * The CardView passed here is the same view as the binding root.
     */
    @NonNull
    public final CardView mCardView;
    @NonNull
    public final TipFlowLayout tagsLayout;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvBookViewCount;
    @NonNull
    public final TextView tvPeopleText;
    @NonNull
    public final TextView tvRankText;
    @NonNull
    public final TextView tvRankTextLabel;
    @NonNull
    public final View viewBottomBg;
    @NonNull
    public final View viewCollectClick;

    /**
     * Arguments follow the field order, and the subclass's casts must keep that order: five
     * TextViews, three ImageViews and three plain Views share types, so swapping two of them still
     * compiles yet points a field at the wrong view.
     */
    public ViewBookIntroduceItemNewStyleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BookImageView bookImage, ConstraintLayout bookImageLayout, View imageLayout,
        ImageView imgBookViewCount, ImageView imgCollect, ImageView imgPeople, LinearLayout llNoLayout,
        LinearLayout llRedLayout, CardView mCardView, TipFlowLayout tagsLayout, TextView tvBookName,
        TextView tvBookViewCount, TextView tvPeopleText, TextView tvRankText, TextView tvRankTextLabel,
        View viewBottomBg, View viewCollectClick) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.bookImageLayout = bookImageLayout;
        this.imageLayout = imageLayout;
        this.imgBookViewCount = imgBookViewCount;
        this.imgCollect = imgCollect;
        this.imgPeople = imgPeople;
        this.llNoLayout = llNoLayout;
        this.llRedLayout = llRedLayout;
        this.mCardView = mCardView;
        this.tagsLayout = tagsLayout;
        this.tvBookName = tvBookName;
        this.tvBookViewCount = tvBookViewCount;
        this.tvPeopleText = tvPeopleText;
        this.tvRankText = tvRankText;
        this.tvRankTextLabel = tvRankTextLabel;
        this.viewBottomBg = viewBottomBg;
        this.viewCollectClick = viewCollectClick;
    }
    @NonNull
    public static ViewBookIntroduceItemNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the card to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBookIntroduceItemNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leads to a null parent with attachToRoot false, so the caller must attach the returned
        // root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBookIntroduceItemNewStyleLayoutBinding bind(@NonNull View view) {
        // Wraps an existing view from this layout rather than inflating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceItemNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument fixes the returned binding type; the layout id chooses the XML to
        // inflate.
        return ViewDataBinding.<ViewBookIntroduceItemNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_item_new_style_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceItemNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passing a null parent means the root gets no parent layout parameters at inflation.
        return ViewDataBinding.<ViewBookIntroduceItemNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_item_new_style_layout, null, false, component);
    }
    @Deprecated
    public static ViewBookIntroduceItemNewStyleLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from this layout id.
        return (ViewBookIntroduceItemNewStyleLayoutBinding)bind(component, view, R.layout.view_book_introduce_item_new_style_layout);
    }
}
