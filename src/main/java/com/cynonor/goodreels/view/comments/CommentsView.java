package com.cynonor.goodreels.view.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cynonor.goodreels.model.CommentItemBean;

/**
 * A comment row. Tapping it reports the bound comment to the listener.
 */
public class CommentsView extends FrameLayout {

    public interface CommentsViewListener {
        void onCommentAction(Boolean isId, Boolean isLike, String commentId, String replyUserId, String typeId);

        void onItemClicked(int position);

        void onCommentClicked(CommentItemBean commentItemBean);
    }

    private CommentItemBean comment;
    private CommentsViewListener listener;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && comment != null) {
                listener.onCommentClicked(comment);
            }
        });
    }

    public void setCommentsViewListener(CommentsViewListener listener) {
        this.listener = listener;
    }

    public void bindData(CommentItemBean comment) {
        this.comment = comment;
    }
}
