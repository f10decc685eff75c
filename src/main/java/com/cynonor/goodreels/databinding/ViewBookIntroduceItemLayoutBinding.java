/*
 * Holds typed references to the five views of a book cover item for
 * R.layout.view_book_introduce_item_layout: a cover image, its ConstraintLayout container, an
 * image area view, a label and a name TextView. Callers get an instance through the inflate or
 * bind overloads. The short ones supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take an explicit component, which hand the layout id to inflateInternal or
 * bind. The fields are final and set once, by a subclass constructor that has already located the
 * views.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewBookIntroduceItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BookImageView bookImage;
    @NonNull
    public final ConstraintLayout bookImageLayout;
    @NonNull
    public final View imageLayout;
    @NonNull
    public final TextView tvBookLabel;
    @NonNull
    public final TextView tvBookName;

    /**
     * Each view argument must be the instance already found in the inflated tree; the fields only
     * keep them and never look views up again.
     */
    public ViewBookIntroduceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BookImageView bookImage, ConstraintLayout bookImageLayout, View imageLayout, TextView tvBookLabel,
        TextView tvBookName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.bookImageLayout = bookImageLayout;
        this.imageLayout = imageLayout;
        this.tvBookLabel = tvBookLabel;
        this.tvBookName = tvBookName;
    }
    @NonNull
    public static ViewBookIntroduceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the result to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewBookIntroduceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that passes a null parent and false, so the returned root is
        // left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBookIntroduceItemLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewBookIntroduceItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_item_layout, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ViewBookIntroduceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the inflated root has no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<ViewBookIntroduceItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_introduce_item_layout, null, false, component);
    }
    @Deprecated
    public static ViewBookIntroduceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view coming from this layout id.
        return (ViewBookIntroduceItemLayoutBinding)bind(component, view, R.layout.view_book_introduce_item_layout);
    }
}
