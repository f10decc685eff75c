/*
 * Renders one comment and forwards taps on the whole row. bindData stores the comment and fills in
 * the name, text, time, counts, like state, rating and avatar. The click handler set in the
 * constructor reports whichever comment was bound last, and does nothing until both a listener and
 * a comment are present.
 */
package com.cynonor.goodreels.view.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.cynonor.goodreels.databinding.ItemCommentsBinding;
import com.cynonor.goodreels.model.CommentItemBean;

/**
 * A comment row. Tapping it reports the bound comment to the listener.
 */
public class CommentsView extends FrameLayout {

    /**
     * Of these callbacks, only onCommentClicked is invoked by this view.
     */
    public interface CommentsViewListener {
        void onCommentAction(Boolean isId, Boolean isLike, String commentId, String replyUserId, String typeId);

        void onItemClicked(int position);

        void onCommentClicked(CommentItemBean commentItemBean);
    }

    private CommentItemBean comment;
    private CommentsViewListener listener;
    private final ItemCommentsBinding binding;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemCommentsBinding.inflate(LayoutInflater.from(context), this, true);
        setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentClicked(comment);
            }
        });
    }

    public void setCommentsViewListener(CommentsViewListener listener) {
        this.listener = listener;
    }

    /**
     * Expects a non-null comment, because its getters are called directly.
     */
    public void bindData(CommentItemBean comment) {
        this.comment = comment;
        binding.tvHeadName.setText(comment.getNickname());
        binding.content.setText(comment.getContent());
        binding.tvTime.setText(comment.getCtime());
        // Counts go through String.valueOf because setText with an int would look up a string
        // resource instead.
        binding.likesNum.setText(String.valueOf(comment.getLikeNum()));
        binding.commentNum.setText(String.valueOf(comment.getReplyNum()));
        binding.likeImg.setSelected(comment.isPraise());
        binding.ratingBar.setRating(comment.getRating());
        // The Glide request is tied to the avatar view, so a new load on a recycled row replaces
        // the previous one for that view.
        Glide.with(binding.ivHead).load(comment.getAvatar()).into(binding.ivHead);
    }
}
