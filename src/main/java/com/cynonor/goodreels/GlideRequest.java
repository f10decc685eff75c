/*
 * Glide request builder whose fluent methods return GlideRequest instead of the base
 * RequestBuilder, so a chain of options, transformations, listeners and a model keeps this type
 * from start to end. Each override only calls the matching super method and casts the result. The
 * cast works because the base builder returns either this same object or a clone of it, and a
 * clone keeps the runtime class. All settings build up in the builder's own option state. lock,
 * autoClone and clone decide whether later calls change this builder or a copy of it.
 */
package com.cynonor.goodreels;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * TranscodeType is the class the finished resource is delivered as, such as Drawable or Bitmap; no
 * method below changes it, so a chain begun for one transcode class ends with that same type.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable{

    /**
     * Passes all four arguments to RequestBuilder unchanged; transcodeClass fixes the output type
     * and requestManager is the manager whose lifecycle the request is tied to.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }



    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        // Runs the given bitmap transformations in order, each on the previous output, and sets
        // them as the bitmap transformation in place of one set earlier.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }


    @Override
    @Deprecated
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        // Deprecated name kept for older call sites; new code should call transform with the same
        // arguments.
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Adds to the listeners already set, so earlier listeners still get callbacks; listener
        // further down replaces them instead.
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        // Merges another options object into this builder; values that options sets win over the
        // ones already here, and values it leaves unset stay as they are.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }


    @Override
    @NonNull

    public GlideRequest<TranscodeType> autoClone() {
        // After autoClone, the next option change works on a copy instead of this builder, so a
        // shared base request is not altered by later chains.
        return (GlideRequest<TranscodeType>) super.autoClone();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> centerCrop() {
        // Scales the image to fill the target, then cuts off the overflow; for example 400x200
        // into 100x100 scales by 0.5 to 200x100 and trims 50 px from each side.
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> centerInside() {
        // Only shrinks images that are larger than the target and never enlarges them; for example
        // 50x50 in a 100x100 target stays 50x50.
        return (GlideRequest<TranscodeType>) super.centerInside();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder with the same options and model, so one base setup can branch
        // into several requests that do not affect each other.
        return (GlideRequest<TranscodeType>) super.clone();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        // quality runs from 0 to 100 and applies when results are compressed as JPEG or WEBP; PNG
        // compression ignores it.
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        // A resource id and a Drawable fill the same error slot, so the later of the two calls
        // wins.
        return (GlideRequest<TranscodeType>) super.error(resourceId);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Shown in place of the error image when the model is null, as with load((String) null).
        return (GlideRequest<TranscodeType>) super.fallback(resourceId);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> fitCenter() {
        // Scales up or down to fit inside the target and keeps the aspect ratio; for example
        // 400x200 into 100x100 gives 100x50.
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
        // Time in microseconds of the video frame to decode; for example 2 seconds is 2000000.
        return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        // Replaces every listener set before, unlike addListener.
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
        // In-memory bitmaps are not written to the disk cache, because the base method turns disk
        // caching off for this model.
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@Nullable File model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type without an overload of its own; the load succeeds only if a
        // loader is registered for that type.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> load(@Nullable String model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }


    @Override
    @NonNull
    public GlideRequest<TranscodeType> lock() {
        // Once locked, any further option change throws unless it is made on clone(); autoClone
        // avoids this by copying automatically.
        return (GlideRequest<TranscodeType>) super.lock();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, a cache miss ends in a failed load instead of a fetch from the source.
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional forms apply only when a transformation exists for the decoded resource type
        // and are skipped otherwise, while centerCrop and the other plain forms fail on such
        // types.
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }


    @Override
    @NonNull
    @CheckResult

    public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> override(int size) {
        // Same as override(size, size); for example 300 asks for 300x300 pixels whatever the size
        // of the target view.
        return (GlideRequest<TranscodeType>) super.override(size);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Shown while the load runs; as with error, a resource id and a Drawable fill one slot.
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }


    @Override
    @NonNull
    @CheckResult

    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a value under option; setting the same option again replaces the earlier value.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        // The signature becomes part of the cache keys, so changing it forces a fresh load of the
        // same model.
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Loads at a fraction of the target size; for example 0.5 with a 200x100 target decodes at
        // 100x50.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }


    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L) int timeout) {
        // Value in milliseconds; it is read by loaders that support a timeout, such as the HTTP
        // URL loader.
        return (GlideRequest<TranscodeType>) super.timeout(timeout);
    }

    @Override
    @NonNull
    @CheckResult

    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }


    @Override
    @NonNull
    @CheckResult

    public <Y> GlideRequest<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Sets the transformation only for resourceClass, so results of other resource classes
        // pass through unchanged.
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }

}
