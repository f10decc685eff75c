/*
 * Holds references to the views of the view_like_tips_bubble layout, which must have a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent on
 * request, and passes it to bind. bind finds four children by id in order. It either returns a
 * holder or throws a NullPointerException naming the first id it could not find.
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

public final class ViewLikeTipsBubbleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBubbleArrow;

    @NonNull
    public final ImageView ivBubbleIcon;

    @NonNull
    public final LinearLayout llBubbleBody;

    @NonNull
    public final TextView tvBubbleText;

    /**
     * Private: instances come only from bind.
     */
    private ViewLikeTipsBubbleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBubbleArrow, @NonNull ImageView ivBubbleIcon,
            @NonNull LinearLayout llBubbleBody, @NonNull TextView tvBubbleText) {
        this.rootView = rootView;
        this.ivBubbleArrow = ivBubbleArrow;
        this.ivBubbleIcon = ivBubbleIcon;
        this.llBubbleBody = llBubbleBody;
        this.tvBubbleText = tvBubbleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLikeTipsBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLikeTipsBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When given, parent supplies layout params, and attachment is done separately so bind
        // sees the bubble's own root. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_like_tips_bubble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLikeTipsBubbleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the failure message can name it.
        int id;
        // Breaking out of this block skips the return and falls through to the throw.
        missingId: {
            id = R.id.ivBubbleArrow;
            ImageView ivBubbleArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivBubbleArrow == null) {
                break missingId;
            }

            id = R.id.ivBubbleIcon;
            ImageView ivBubbleIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBubbleIcon == null) {
                break missingId;
            }

            id = R.id.llBubbleBody;
            LinearLayout llBubbleBody = ViewBindings.findChildViewById(rootView, id);
            if (llBubbleBody == null) {
                break missingId;
            }

            id = R.id.tvBubbleText;
            TextView tvBubbleText = ViewBindings.findChildViewById(rootView, id);
            if (tvBubbleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, after all four lookups succeed.
            return new ViewLikeTipsBubbleBinding((ConstraintLayout) rootView, ivBubbleArrow,
                    ivBubbleIcon, llBubbleBody, tvBubbleText);
        }
        // Example: if ivBubbleIcon is absent, ivBubbleArrow was found first, id holds
        // R.id.ivBubbleIcon, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
