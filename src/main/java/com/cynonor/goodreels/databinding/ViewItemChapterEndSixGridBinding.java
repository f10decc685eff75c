/*
 * Holds direct references to the views of the view_item_chapter_end_six_grid layout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up seven required children
 * by id in a fixed order and builds the holder only when all are found. The first missing one ends
 * the lookup with a NullPointerException that names its resource. The root itself is kept twice,
 * as rootView and as itemChapterEndLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public final class ViewItemChapterEndSixGridBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bookImageLayout;

    /**
     * Same object as the root view; bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout itemChapterEndLayout;

    @NonNull
    public final BookImageView ivCover;

    @NonNull
    public final ImageView ivListIcon;

    @NonNull
    public final LinearLayout llMyListBtn;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvListText;

    @NonNull
    public final TextView tvTagSmall;

    private ViewItemChapterEndSixGridBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bookImageLayout, @NonNull ConstraintLayout itemChapterEndLayout,
            @NonNull BookImageView ivCover, @NonNull ImageView ivListIcon,
            @NonNull LinearLayout llMyListBtn, @NonNull TextView tvBookName,
            @NonNull TextView tvListText, @NonNull TextView tvTagSmall) {
        this.rootView = rootView;
        this.bookImageLayout = bookImageLayout;
        this.itemChapterEndLayout = itemChapterEndLayout;
        this.ivCover = ivCover;
        this.ivListIcon = ivListIcon;
        this.llMyListBtn = llMyListBtn;
        this.tvBookName = tvBookName;
        this.tvListText = tvListText;
        this.tvTagSmall = tvTagSmall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewItemChapterEndSixGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemChapterEndSixGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself, so bind receives the
        // layout's own root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.view_item_chapter_end_six_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewItemChapterEndSixGridBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so the code after the block can name the view that
        // was not found.
        int id;
        // Any null lookup breaks out of this labeled block to the throw below; only a complete set
        // reaches the return.
        missingId: {
            id = R.id.bookImageLayout;
            ConstraintLayout bookImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (bookImageLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout itemChapterEndLayout = (ConstraintLayout) rootView;

            id = R.id.iv_cover;
            // findChildViewById searches the root's descendants, so the view may be nested.
            BookImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_list_icon;
            ImageView ivListIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivListIcon == null) {
                break missingId;
            }

            id = R.id.ll_my_list_btn;
            LinearLayout llMyListBtn = ViewBindings.findChildViewById(rootView, id);
            if (llMyListBtn == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_list_text;
            TextView tvListText = ViewBindings.findChildViewById(rootView, id);
            if (tvListText == null) {
                break missingId;
            }

            id = R.id.tv_tag_small;
            TextView tvTagSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvTagSmall == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as itemChapterEndLayout.
            return new ViewItemChapterEndSixGridBinding((ConstraintLayout) rootView,
                    bookImageLayout, itemChapterEndLayout, ivCover, ivListIcon, llMyListBtn,
                    tvBookName, tvListText, tvTagSmall);
        }
        // For example, if iv_list_icon is absent, id still holds R.id.iv_list_icon and its full
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
