/*
 * Holds typed references to the seven views of the view_book_single_raw_item layout, so callers
 * reach them without findViewById. Instances come only from the static bind and inflate methods,
 * which hand this layout's id to the data binding library and cast what it returns. A concrete
 * subclass fills the fields through the constructor. Each overload without a component argument
 * reads DataBindingUtil.getDefaultComponent and delegates to a component-taking overload, so every
 * path ends in ViewDataBinding.bind or inflateInternal.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewBookSingleRawItemBinding extends ViewDataBinding {

    @NonNull
    public final BookImageView bookImage;

    @NonNull
    public final ConstraintLayout bookImageLayout;

    @NonNull
    public final View imageLayout;

    @NonNull
    public final ImageView imgBookViewCount;

    @NonNull
    public final TextView tvBookLabel;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvBookViewCount;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
     * the views are stored in parameter order, so a subclass must pass them in exactly this order.
     */
    public ViewBookSingleRawItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        BookImageView bookImage, ConstraintLayout bookImageLayout, View imageLayout,
                                        ImageView imgBookViewCount, TextView tvBookLabel, TextView tvBookName,
                                        TextView tvBookViewCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.bookImageLayout = bookImageLayout;
        this.imageLayout = imageLayout;
        this.imgBookViewCount = imgBookViewCount;
        this.tvBookLabel = tvBookLabel;
        this.tvBookName = tvBookName;
        this.tvBookViewCount = tvBookViewCount;
    }

    /**
     * The default component is null unless one was set through
     * DataBindingUtil.setDefaultComponent.
     */
    public static ViewBookSingleRawItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBookSingleRawItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes this layout's id so the library builds the binding for view_book_single_raw_item;
        // the cast relies on the view having been inflated from that layout.
        return (ViewBookSingleRawItemBinding) bind(component, view, R.layout.view_book_single_raw_item);
    }

    @NonNull
    public static ViewBookSingleRawItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBookSingleRawItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component, so both
        // non-deprecated inflate paths share one implementation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }

    @Deprecated
    @NonNull
    public static ViewBookSingleRawItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree that gets no layout
        // parameters from a parent; the caller must add getRoot() to a container itself.
        return (ViewBookSingleRawItemBinding) inflateInternal(inflater, R.layout.view_book_single_raw_item,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static ViewBookSingleRawItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated tree is added to root during
        // this call.
        return (ViewBookSingleRawItemBinding) inflateInternal(inflater, R.layout.view_book_single_raw_item,
                root, attachToRoot, component);
    }
}
