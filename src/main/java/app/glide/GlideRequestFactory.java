/*
 * Gives Glide's RequestManagerRetriever a factory whose method a builds a GlideRequests from the
 * four arguments it receives, so every request manager the retriever creates through this factory
 * is of that type.
 */
package app.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.cynonor.goodreels.GlideRequests;

public final class GlideRequestFactory implements RequestManagerRetriever.RequestManagerFactory {
    @androidx.annotation.NonNull
    @Override
    public RequestManager a(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode requestManagerTreeNode, @androidx.annotation.NonNull Context context) {
        return new GlideRequests(glide, lifecycle, requestManagerTreeNode, context);
    }
}
