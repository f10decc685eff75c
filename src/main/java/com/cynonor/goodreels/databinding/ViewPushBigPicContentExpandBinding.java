/*
 * View-binding holder for view_push_big_pic_content_expand, exposing the RelativeLayout root and
 * nine child views. The inflate overloads build the tree and then hand it to bind, which looks up
 * each required child by id. Lookups run in a fixed order and stop at the first child not found,
 * and the resource name of that id is reported in a NullPointerException. The class keeps no state
 * beyond the view references set once in its private constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class ViewPushBigPicContentExpandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hotLab;

    @NonNull
    public final ImageView imgContentBigPic;

    @NonNull
    public final ImageView ivPushRemainClock;

    @NonNull
    public final LinearLayout llPushRemain;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvPushRemainLabel;

    @NonNull
    public final TextView tvPushRemainTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees every argument was
     * found.
     */
    private ViewPushBigPicContentExpandBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView hotLab, @NonNull ImageView imgContentBigPic,
            @NonNull ImageView ivPushRemainClock, @NonNull LinearLayout llPushRemain,
            @NonNull LinearLayout llTitle, @NonNull TextView tvContent,
            @NonNull TextView tvPushRemainLabel, @NonNull TextView tvPushRemainTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.hotLab = hotLab;
        this.imgContentBigPic = imgContentBigPic;
        this.ivPushRemainClock = ivPushRemainClock;
        this.llPushRemain = llPushRemain;
        this.llTitle = llTitle;
        this.tvContent = tvContent;
        this.tvPushRemainLabel = tvPushRemainLabel;
        this.tvPushRemainTime = tvPushRemainTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as a RelativeLayout because bind casts the root view to that type.
        return rootView;
    }

    @NonNull
    public static ViewPushBigPicContentExpandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPushBigPicContentExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToRoot false so that the same root can be passed
        // to bind. When a parent is given, it still supplies layout params.
        View root = inflater.inflate(R.layout.view_push_big_pic_content_expand, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPushBigPicContentExpandBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the shared error path below. The
        // return inside the block runs only when all nine views were found.
        missingId: {
            id = R.id.hotLab;
            // findChildViewById searches the descendants of rootView; a missing view or a null
            // result ends the block here.
            TextView hotLab = ViewBindings.findChildViewById(rootView, id);
            if (hotLab == null) {
                break missingId;
            }

            id = R.id.imgContentBigPic;
            ImageView imgContentBigPic = ViewBindings.findChildViewById(rootView, id);
            if (imgContentBigPic == null) {
                break missingId;
            }

            id = R.id.ivPushRemainClock;
            ImageView ivPushRemainClock = ViewBindings.findChildViewById(rootView, id);
            if (ivPushRemainClock == null) {
                break missingId;
            }

            id = R.id.llPushRemain;
            LinearLayout llPushRemain = ViewBindings.findChildViewById(rootView, id);
            if (llPushRemain == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            // This id is written in snake_case, unlike most ids in this layout, so it must be
            // looked up under exactly that name.
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvPushRemainLabel;
            TextView tvPushRemainLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPushRemainLabel == null) {
                break missingId;
            }

            id = R.id.tvPushRemainTime;
            TextView tvPushRemainTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPushRemainTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; a view of any other type makes
            // the cast throw.
            return new ViewPushBigPicContentExpandBinding((RelativeLayout) rootView, hotLab,
                    imgContentBigPic, ivPushRemainClock, llPushRemain, llTitle, tvContent,
                    tvPushRemainLabel, tvPushRemainTime, tvTitle);
        }
        // getResourceName yields the full package:type/entry form. For example, if llTitle is the
        // first view missing, the message ends with the package name followed by id/llTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
