/*
 * A Glide bitmap transformation that crops a fixed window out of the source image, skipping the
 * left 16.7% and top 26.3% and keeping 73.7% of the width and 67.2% of the height. The crop is
 * sized from the source bitmap alone, and outWidth and outHeight play no part.
 */
package com.cynonor.goodreels.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class FloatingBannerBgCropTransformation extends BitmapTransformation {
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        final int originalWidth = toTransform.getWidth();
        final int originalHeight = toTransform.getHeight();

        // Example: a 1000 by 1000 source yields a 737 by 672 region starting at (167, 263) and
        // ending at (904, 935), inside the source.
        int targetWidth = (int)(originalWidth*0.737f);
        int targetHeight = (int)(originalHeight*0.672f);

        return Bitmap.createBitmap(toTransform, (int)(originalWidth*0.167f), (int)(originalHeight*0.263f), targetWidth, targetHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
