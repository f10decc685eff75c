/*
 * A Glide bitmap transformation that rounds chosen corners of an image with one radius in pixels.
 * Corners are selected by setCorners after construction. The radius and the four flags feed
 * transform, updateDiskCacheKey, equals and hashCode, so each corner configuration gets its own
 * cache entries. getDefault lazily creates one shared instance with a 20dp radius and all four
 * corners rounded, using double-checked locking.
 */
package com.cynonor.goodreels.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;
import com.cynonor.goodreels.AppContext;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundRadiusTransform extends BitmapTransformation {

    /**
     * The class name's bytes start every disk cache key, separating this transformation's entries
     * from other transformations'.
     */
    public static final byte[] idBytes = "com.cynonor.goodreels.utils.GlideRoundRadiusTransform".getBytes(Key.CHARSET);

    public final int radius;
    public static GlideRoundRadiusTransform defaultTransform;

    /**
     * All flags default to false, so a new instance rounds no corner until setCorners is called.
     */
    public boolean topLeft;
    public boolean topRight;
    public boolean bottomLeft;
    public boolean bottomRight;

    public static GlideRoundRadiusTransform getDefault() {
        if (defaultTransform == null) {
            synchronized (GlideRoundRadiusTransform.class) {
                if (defaultTransform == null) {
                    defaultTransform = new GlideRoundRadiusTransform(DimensionPixelUtil.dip2px(
                            AppContext.getInstance(), 20));
                    defaultTransform.setCorners(true, true,
                            true, true);
                }
            }
        }
        return defaultTransform;
    }

    public GlideRoundRadiusTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        // One byte encodes the corners as bits: topLeft 1, topRight 2, bottomLeft 4, bottomRight
        // 8. For example, only the top corners give 3.
        messageDigest.update(new byte[]{(byte) ((topLeft ? 1 : 0) | (topRight ? 2 : 0)
                | (bottomLeft ? 4 : 0) | (bottomRight ? 8 : 0))});
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's roundedCorners takes the corners in the order topLeft, topRight, bottomRight,
        // bottomLeft, which differs from the field order.
        return TransformationUtils.roundedCorners(pool, toTransform,
                topLeft ? radius : 0.0F, topRight ? radius : 0.0F,
                bottomRight ? radius : 0.0F, bottomLeft ? radius : 0.0F);
    }

    /**
     * 控制哪几个角设置圆角
     *
     * @param topLeft     上左
     * @param topRight    上右
     * @param bottomLeft  下左
     * @param bottomRight 下右
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundRadiusTransform) {
            GlideRoundRadiusTransform other = (GlideRoundRadiusTransform) o;
            // Uses the same fields as updateDiskCacheKey, so equal instances produce the same
            // cache key.
            return radius == other.radius && topLeft == other.topLeft && topRight == other.topRight
                    && bottomLeft == other.bottomLeft && bottomRight == other.bottomRight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return Util.hashCode(
                -224424819,
                Util.hashCode(radius, Util.hashCode(topLeft, Util.hashCode(topRight,
                        Util.hashCode(bottomLeft, Util.hashCode(bottomRight))))));
    }

}
