/*
 * Feeds a RecyclerView with comment rows, one CommentsView per row, taken from the public comments
 * list by position. Each holder registers one listener on its view when it is created. That
 * listener hands the view's three callbacks to the adapter's itemClickListener, reading the field
 * only when an event fires, so the listener can be set or replaced after rows exist. Callers that
 * change comments must notify the adapter themselves.
 */
package com.cynonor.goodreels.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.model.CommentItemBean;
import com.cynonor.goodreels.view.comments.CommentsView;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    /**
     * getItemCount reports this list's size, so an empty list shows no rows; entries may be null
     * and are then skipped when bound.
     */
    public List<CommentItemBean> comments = new ArrayList<>();
    /**
     * May be null; each forwarding callback checks it first and drops the event when it is unset.
     */
    public CommentsItemClickListener itemClickListener;

    @Override
    @NonNull
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders are recycled, so this runs only when no spare holder exists; the CommentsView
        // uses the parent's context.
        return new CommentViewHolder(new CommentsView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bindComment(comments.get(position));
        // Tags the view with its position at bind time; the tag goes stale if rows move without
        // being bound again.
        holder.commentsView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentsView commentsView;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentsView = (CommentsView) itemView;
            // Registered once per holder, not on every bind, so recycling a holder does not stack
            // listeners.
            setupListener();
        }

        public void bindComment(CommentItemBean comment){
            if(null != comment) {
                commentsView.bindData(comment);
            }
        }

        // Forwards the view's callbacks to the adapter's listener, if one is set
        public final void setupListener() {
            commentsView.setCommentsViewListener(new CommentsView.CommentsViewListener() {
                @Override
                public void onCommentAction(Boolean isId, Boolean isLike, String commentId, String replyUserId, String typeId) {
                    // The adapter field is read here, when the event fires, rather than when the
                    // holder was built.
                    if (itemClickListener != null) {
                        itemClickListener.onCommentAction(isId,isLike,commentId,replyUserId,typeId);
                    }
                }

                @Override
                public void onItemClicked(int position) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(position);
                    }
                }

                @Override
                public void onCommentClicked(CommentItemBean commentItemBean) {
                    if (itemClickListener != null) {
                        itemClickListener.onCommentClicked(commentItemBean);
                    }
                }
            });
        }
    }

    // Interface for handling item clicks
    public interface CommentsItemClickListener {
        /**
         * The position comes from the view's own callback, not from the adapter's tag.
         */
        void onItemClicked(int position);
        void onCommentAction(Boolean isId, Boolean isLike, String commentId, String replyUserId, String typeId);
        void onCommentClicked(CommentItemBean comment);
    }
}
