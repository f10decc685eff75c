/*
 * Holds typed references to the nine views of the view_book_store_gener_book layout, including the
 * cover, label flow, add-book button and its RelativeLayout, view count and name. Instances come
 * only from the static bind and inflate methods, which hand the layout id to the data binding
 * library and cast what it returns. A concrete subclass supplies the views through the
 * constructor. Each overload that omits a component fills in DataBindingUtil.getDefaultComponent
 * and forwards to a component-taking overload, so all paths end in ViewDataBinding.bind or
 * inflateInternal.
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
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewBookStoreGenerBookBinding extends ViewDataBinding {

    @NonNull
    public final BookImageView bookCover;

    @NonNull
    public final TipFlowLayout bookLabel;

    @NonNull
    public final ConstraintLayout consLayout;

    /**
     * This field and consLayout share the type ConstraintLayout, so only the constructor's
     * argument order keeps them apart.
     */
    @NonNull
    public final ConstraintLayout coverConstraintLayout;

    @NonNull
    public final ImageView imgAddBook;

    @NonNull
    public final ImageView imgBookViewCount;

    @NonNull
    public final RelativeLayout relImgAddBook;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvBookViewCount;

    /**
     * The ten-plus arguments are assigned in parameter order; swapping two views of the same type,
     * such as the two ConstraintLayouts or the two ImageViews, would compile and silently
     * misassign them.
     */
    public ViewBookStoreGenerBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         BookImageView bookCover, TipFlowLayout bookLabel, ConstraintLayout consLayout,
                                         ConstraintLayout coverConstraintLayout, ImageView imgAddBook, ImageView imgBookViewCount,
                                         RelativeLayout relImgAddBook, TextView tvBookName, TextView tvBookViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.bookLabel = bookLabel;
        this.consLayout = consLayout;
        this.coverConstraintLayout = coverConstraintLayout;
        this.imgAddBook = imgAddBook;
        this.imgBookViewCount = imgBookViewCount;
        this.relImgAddBook = relImgAddBook;
        this.tvBookName = tvBookName;
        this.tvBookViewCount = tvBookViewCount;
    }

    /**
     * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
     * called.
     */
    public static ViewBookStoreGenerBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookStoreGenerBookBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes view_book_store_gener_book's id; the cast relies on the view having been inflated
        // from that layout.
        return (ViewBookStoreGenerBookBinding) bind(component, view, R.layout.view_book_store_gener_book);
    }

    @NonNull
    public static ViewBookStoreGenerBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookStoreGenerBookBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument overload with the default component, so both
        // non-deprecated inflate paths share one body.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ViewBookStoreGenerBookBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // The null root and false flag return a detached tree without parent layout parameters,
        // for the caller to attach.
        return (ViewBookStoreGenerBookBinding) inflateInternal(inflater, R.layout.view_book_store_gener_book,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookStoreGenerBookBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot true adds the inflated tree to root during this call.
        return (ViewBookStoreGenerBookBinding) inflateInternal(inflater, R.layout.view_book_store_gener_book,
                root, attachToRoot, component);
    }
}
