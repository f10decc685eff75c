/*
 * Each factory wraps a Glide RequestManager tied to the application, a context, a fragment or a
 * view. It wraps null instead when that owner is destroyed or not attached, and every instance
 * method checks for null first, so calls on such an instance do nothing or return null. Every URL
 * goes through fix before loading, which swaps the host once checkUrlAvailable's background thread
 * has stored a CDN host and a backup host in the two volatile fields. BlurTransformation is the
 * Glide transform behind displayBlurImage.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.config.Global;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;

/**
 * Image loading over Glide. Calls from a gone activity or with no view do nothing; the blocking
 * getters (files, bitmaps) return null on failure and must run off the main thread. When the
 * picture CDN fails its check, image URLs on its host are sent to the first working backup host.
 */
public class ImageLoaderUtils {

    /**
     * Written by the check thread and read by fix on any thread, hence volatile. It holds the host
     * of the test URL that failed.
     */
    private static volatile String cdnHost;
    /**
     * Holds the authority (host and port) of the working backup, or null when none is in use. fix
     * rewrites URLs only while both fields are set.
     */
    private static volatile String backupHost;

    private final RequestManager manager;

    private ImageLoaderUtils(RequestManager manager) {
        this.manager = manager;
    }

    /**
     * Builds Glide's singleton for the application up front, so the first load does not pay for
     * it.
     */
    public static void init() {
        Glide.get(Global.getApplication());
    }

    /**
     * Bound to the application, so its loads are not cancelled by any activity's lifecycle.
     */
    public static ImageLoaderUtils with() {
        return new ImageLoaderUtils(Glide.with(Global.getApplication()));
    }

    public static ImageLoaderUtils with(Context context) {
        return new ImageLoaderUtils(context == null || isGone(context) ? null
                : Glide.with(context));
    }

    public static ImageLoaderUtils with(Fragment fragment) {
        // A fragment with no context is not attached, and Glide.with throws for such a fragment.
        return new ImageLoaderUtils(fragment == null || fragment.getContext() == null ? null : Glide.with(fragment));
    }

    public static ImageLoaderUtils with(View view) {
        return new ImageLoaderUtils(view == null || isGone(view.getContext()) ? null : Glide.with(view));
    }

    private static boolean isGone(Context context) {
        // Unwraps wrapper contexts until an Activity appears. An application or other non-activity
        // context never counts as gone.
        while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof android.app.Activity && CheckUtils.activityIsDestroy((android.app.Activity) context);
    }

    private static String fix(String url) {
        if (TextUtils.isEmpty(url) || backupHost == null || cdnHost == null) return url;
        Uri uri = Uri.parse(url);
        // Only the host is compared. The rewrite keeps the scheme, path and query and swaps in the
        // backup authority, so a URL on host A with path /p/1.jpg becomes the same URL on host B.
        return cdnHost.equals(uri.getHost()) ? uri.buildUpon().authority(backupHost).build().toString() : url;
    }

    private RequestBuilder<Drawable> request(String url, ImageView view) {
        // Returns null when the manager or the view is missing, and each display method takes that
        // null as a signal to skip the load.
        if (manager == null || view == null) return null;
        return manager.load(fix(url));
    }

    public void displayImage(String url, ImageView view) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) rb.into(view);
    }

    public void displayImage(String url, ImageView view, int fallbackRes) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) rb.placeholder(fallbackRes).error(fallbackRes).into(view);
    }

    /** As displayImage(url, view, fallbackRes), decoded at most maxWidth pixels wide. */
    public void displayImage(String url, ImageView view, int fallbackRes, int maxWidth) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) {
            rb.placeholder(fallbackRes).error(fallbackRes)
                    .override(maxWidth, Target.SIZE_ORIGINAL).into(view);
        }
    }

    public void displayImage(String url, ImageView view, RequestListener<Drawable> listener) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) rb.listener(listener).into(view);
    }

    public void displayRoundImage(String url, ImageView view, int radiusPx, int placeholderRes) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) {
            rb.placeholder(placeholderRes).error(placeholderRes)
                    .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radiusPx))).into(view);
        }
    }

    public void loadRoundImage(String url, ImageView view, int radiusPx, int placeholderRes) {
        displayRoundImage(url, view, radiusPx, placeholderRes);
    }

    /** The picture center-cropped and blurred; radius is in pixels of a quarter-size copy. */
    public void displayBlurImage(String url, ImageView view, int radius) {
        RequestBuilder<Drawable> rb = request(url, view);
        if (rb != null) rb.transform(new CenterCrop(), new BlurTransformation(radius)).into(view);
    }

    public void displayFile(File file, ImageView view) {
        if (manager != null && view != null && file != null) manager.load(file).into(view);
    }

    public void loadImage(String url, ImageView view) {
        displayImage(url, view);
    }

    public void loadImageWithPlaceholder(String url, ImageView view, int placeholderRes) {
        displayImage(url, view, placeholderRes);
    }

    public void loadImageWithListener(String url, ImageView view, RequestListener<Drawable> listener) {
        displayImage(url, view, listener);
    }

    public void loadWithListener(String url, ImageView view, RequestListener<Drawable> listener) {
        displayImage(url, view, listener);
    }

    public void loadGif(String url, ImageView view) {
        if (manager != null && view != null) manager.asGif().load(fix(url)).into(view);
    }

    public void loadBitmap(String url, Target<Bitmap> target) {
        if (manager != null && target != null) manager.asBitmap().load(fix(url)).into(target);
    }

    /**
     * Blocking.
     */
    public Bitmap loadBitmap(String url) {
        if (manager == null || TextUtils.isEmpty(url)) return null;
        try {
            // get() waits for the submitted load. Any failure, including an interruption, yields
            // null.
            return manager.asBitmap().load(fix(url)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public void preload(String url) {
        // ALL keeps both the source data and the decoded result in the disk cache, so a later
        // display can skip the network.
        if (manager != null && !TextUtils.isEmpty(url)) manager.load(fix(url)).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
    }

    /**
     * Blocking: the image file, downloaded into Glide's disk cache if needed.
     */
    public File downloadFile(String url) {
        if (manager == null || TextUtils.isEmpty(url)) return null;
        try {
            return manager.downloadOnly().load(fix(url)).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public File getImageFile(String url) {
        return downloadFile(url);
    }

    /**
     * Blocking: the image file only if it is already in the disk cache.
     */
    public File getFile(String url) {
        if (manager == null || TextUtils.isEmpty(url)) return null;
        try {
            // onlyRetrieveFromCache makes the request fail instead of fetching, and that failure
            // becomes null.
            return manager.downloadOnly().load(fix(url)).onlyRetrieveFromCache(true).submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sizes the view to the screen width less the side margins, at the design's aspect ratio.
     */
    public static void setImageAutoRatioHeight(Context context, ImageView view, int horizontalMarginDp,
                                               int designWidth, int designHeight) {
        if (context == null || view == null || designWidth <= 0) return;
        // Example: on a 1080 px screen with horizontalMarginDp 16 at density 3 (48 px), the width
        // is 1032. A 343 by 193 design then gives a height of 1032 * 193 / 343 = 580 after integer
        // division.
        int width = context.getResources().getDisplayMetrics().widthPixels
                - DimensionPixelUtil.dip2px(context, horizontalMarginDp);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Without layout params there is nothing to size, so the view is left unchanged.
        if (lp == null) return;
        lp.width = width;
        lp.height = width * designHeight / designWidth;
        view.setLayoutParams(lp);
    }

    /**
     * Checks the picture CDN with its test URL off the main thread; when it fails, the first
     * backup host that serves the same path is used for later image URLs on that host.
     */
    public static void checkUrlAvailable(String testUrl, List<String> backupHosts) {
        if (TextUtils.isEmpty(testUrl)) return;
        // Each call starts its own thread. Every probe may wait up to five seconds to connect and
        // five to read, so trying several backups can take a while.
        new Thread(() -> {
            if (reachable(testUrl)) {
                // A working CDN clears the backup, which stops fix from rewriting. cdnHost keeps
                // its old value but is not used while backupHost is null.
                backupHost = null;
                return;
            }
            if (backupHosts == null) return;
            Uri uri = Uri.parse(testUrl);
            for (String host : backupHosts) {
                if (TextUtils.isEmpty(host)) continue;
                String authority = Uri.parse(host.contains("://") ? host : "https://" + host).getAuthority();
                if (reachable(uri.buildUpon().authority(authority).build().toString())) {
                    // cdnHost is written before backupHost, so a thread in fix that sees the new
                    // backup also sees its CDN host.
                    cdnHost = uri.getHost();
                    backupHost = authority;
                    // When no backup answers, the fields keep whatever an earlier check stored.
                    return;
                }
            }
        }, "pic-cdn-check").start();
    }

    private static boolean reachable(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("HEAD");
            // HEAD avoids downloading the body, and any status below 400 counts as reachable.
            // Errors, timeouts and URLs that are not HTTP all return false.
            return connection.getResponseCode() < 400;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
    /** Box blur (one horizontal and one vertical pass) of the image scaled to a quarter. */
    private static final class BlurTransformation extends BitmapTransformation {
        private final int radius;

        BlurTransformation(int radius) {
            this.radius = Math.max(1, radius);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Blurring a quarter-size copy cuts the work sixteenfold and widens the effective
            // radius fourfold. The result stays that small, not outWidth by outHeight, and the
            // ImageView scales it for display.
            int w = Math.max(1, toTransform.getWidth() / 4);
            int h = Math.max(1, toTransform.getHeight() / 4);
            int[] px = new int[w * h];
            Bitmap.createScaledBitmap(toTransform, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
            // A horizontal pass followed by a vertical pass over the same array makes a separable
            // box blur. The second pass averages rows that are already blurred, so each pixel ends
            // up as the mean of a square window, clipped at the image edges.
            blur(px, w, h, true);
            blur(px, w, h, false);
            Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
            out.setPixels(px, 0, w, 0, 0, w, h);
            return out;
        }

        private void blur(int[] px, int w, int h, boolean horizontal) {
            int len = horizontal ? w : h;
            int[] line = new int[len];
            for (int l = 0, lines = horizontal ? h : w; l < lines; l++) {
                // Each row or column is copied out first, so the averages read unblurred values
                // while the results are written back in place.
                for (int i = 0; i < len; i++) line[i] = px[horizontal ? l * w + i : i * w + l];
                for (int i = 0; i < len; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    // The window is clipped at both ends, so n varies: with radius 2, position 0
                    // averages 3 pixels and an inner position averages 5.
                    for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++, n++) {
                        int c = line[k];
                        // The unsigned shift keeps alpha in 0..255. Each channel is averaged on
                        // its own, and the four channels are packed back into one int.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    px[horizontal ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
                }
            }
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The radius is part of the key, so blurs with different radii are cached separately.
            // equals and hashCode below compare the same value, which Glide needs for its memory
            // cache keys.
            messageDigest.update(("ImageLoaderUtils.blur" + radius).getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return 31 * radius + 7;
        }
    }
}
