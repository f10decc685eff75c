/*
 * Holds typed references to the twelve views of the view_book_store_rank_book layout: the cover
 * and its ConstraintLayout, rank index image and two StrokeTextViews, name, introduction, label
 * flow, an icon View, time text, the outer RelativeLayout and a BookStoreRankDescComponent.
 * Instances are made only through the static bind and inflate methods, which pass this layout's id
 * to the data binding library and cast what it returns. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent and forwards to a component-taking overload, so all
 * paths end in ViewDataBinding.bind or inflateInternal.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.StrokeTextView;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankDescComponent;

public abstract class ViewBookStoreRankBookBinding extends ViewDataBinding {

    @NonNull
    public final RoundRectImageView bookCover;

    @NonNull
    public final TextView bookIntroduction;

    @NonNull
    public final TipFlowLayout bookLabel;

    @NonNull
    public final TextView bookName;

    @NonNull
    public final ConstraintLayout coverConstraintLayout;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    @NonNull
    public final View icon;

    @NonNull
    public final ImageView imgIndex;

    @NonNull
    public final RelativeLayout relAll;

    /**
     * tvIndex and tvIndex2 share one type, so only the constructor's argument order decides which
     * found view each receives.
     */
    @NonNull
    public final StrokeTextView tvIndex;

    @NonNull
    public final StrokeTextView tvIndex2;

    @NonNull
    public final BookStoreRankDescComponent tvRankDesc;

    @NonNull
    public final TextView tvTime;

    /**
     * Views are assigned in parameter order; swapping two arguments of the same type, such as the
     * StrokeTextViews or the TextViews, would compile and silently misassign them.
     */
    public ViewBookStoreRankBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RoundRectImageView bookCover, TextView bookIntroduction, TipFlowLayout bookLabel,
                                        TextView bookName, ConstraintLayout coverConstraintLayout, View icon, ImageView imgIndex,
                                        RelativeLayout relAll, StrokeTextView tvIndex, StrokeTextView tvIndex2,
                                        BookStoreRankDescComponent tvRankDesc, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.bookIntroduction = bookIntroduction;
        this.bookLabel = bookLabel;
        this.bookName = bookName;
        this.coverConstraintLayout = coverConstraintLayout;
        this.icon = icon;
        this.imgIndex = imgIndex;
        this.relAll = relAll;
        this.tvIndex = tvIndex;
        this.tvIndex2 = tvIndex2;
        this.tvRankDesc = tvRankDesc;
        this.tvTime = tvTime;
    }

    /**
     * The default component is null unless DataBindingUtil.setDefaultComponent was called.
     */
    public static ViewBookStoreRankBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookStoreRankBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes view_book_store_rank_book's id; the cast relies on the view having been inflated
        // from that layout.
        return (ViewBookStoreRankBookBinding) bind(component, view, R.layout.view_book_store_rank_book);
    }

    @NonNull
    public static ViewBookStoreRankBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookStoreRankBookBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component, so both
        // non-deprecated inflate paths share one body.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankBookBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null root and false flag return a detached tree with no parent layout parameters; the
        // caller must attach getRoot().
        return (ViewBookStoreRankBookBinding) inflateInternal(inflater, R.layout.view_book_store_rank_book,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreRankBookBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is non-null and attachToRoot is true, the tree joins root during this call.
        return (ViewBookStoreRankBookBinding) inflateInternal(inflater, R.layout.view_book_store_rank_book,
                root, attachToRoot, component);
    }
}
