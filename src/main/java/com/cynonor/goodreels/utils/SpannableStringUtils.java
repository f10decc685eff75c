/*
 * Builds styled text for display by stacking spans onto a growing SpannableStringBuilder. Callers
 * set the public style fields of a Builder, then applySpans appends the current text and attaches
 * one span per set field, covering only that appended range. Most of those fields are reset to
 * their unset marker afterwards, so the next segment starts without them. build runs applySpans
 * once and returns the accumulated result. LinearGradientFontSpan paints a segment with a
 * gradient, and its horizontal mode uses the width it recorded while being measured.
 */
package com.cynonor.goodreels.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.AppContext;

/**
 * <pre>
 *     desc  : utils about span
 * </pre>
 */
public class SpannableStringUtils {

    /**
     * Everything useful is static or nested, so construction always fails.
     */
    public SpannableStringUtils() {
        throw new UnsupportedOperationException("u can't instantiate SpannableStringUtils...");
    }

    /**
     * Return the builder for {@link SpannableStringBuilder}.
     *
     * @param text The text.
     * @return the builder for {@link SpannableStringBuilder}
     */
    public static Builder getBuilder(@NonNull CharSequence text) {
        // Each call starts a separate SpannableStringBuilder; builders never share output.
        return new Builder(text);
    }

    /**
     * Callers assign the public fields directly between applySpans calls, and each call consumes
     * them for one segment.
     */
    public static class Builder {

        public CharSequence text;
        public int spanFlags;
        /**
         * Sentinel compared against every color field to mean no color requested; a real color
         * with exactly this value cannot be applied.
         */
        public int noColor = 0x12000000;
        @ColorInt
        public int foregroundColor;
        @ColorInt
        public int backgroundColor;
        @ColorInt
        public int gradientStartColor;
        @ColorInt
        public int gradientEndColor;
        @ColorInt
        public int quoteColor;
        public float relativeSize;
        public float scaleX;
        public float blurRadius;
        public int absoluteSize;
        public boolean strikethrough;
        public boolean underline;
        public boolean superscript;
        public boolean subscript;
        public boolean bold;
        public boolean italic;
        public boolean boldItalic;
        public boolean hasLeadingMargin;

        public boolean hasBullet;
        public boolean hasBitmap;

        public boolean hasDrawable;
        public boolean hasUri;
        public boolean hasDrawableRes;
        public boolean hasBlur;
        public int leadingMarginFirst;
        public int leadingMarginRest;
        public int bulletGapWidth;
        public int bulletColor;
        public Bitmap bitmap;
        public Drawable drawable;
        public Uri uri;
        @DrawableRes
        public int drawableRes;
        public BlurMaskFilter.Blur blurStyle;
        public Layout.Alignment alignment;
        public String url;
        public ClickableSpan clickableSpan;
        public String typeface;
        public SpannableStringBuilder builder;
        /**
         * 0 selects a vertical gradient in LinearGradientFontSpan; any other value selects
         * horizontal.
         */
        public int gradientDirection;

        /**
         * Sizes and scale use -1 as their unset marker, and colors use noColor; booleans and
         * references start false or null.
         */
        public Builder(@NonNull CharSequence text) {
            this.text = text;
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = noColor;
            this.backgroundColor = noColor;
            this.gradientStartColor = noColor;
            this.gradientEndColor = noColor;
            this.quoteColor = noColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            this.absoluteSize = -1;
            builder = new SpannableStringBuilder();
        }

        /**
         * Each call appends text again, so calling build twice with no change to text repeats it.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return builder;
        }

        /**
         * start is the old length and end the new one, so spans cover only this segment; for
         * example, with "Hello " already present and text "Hi", the spans cover 6 to 8.
         */
        public final void applySpans() {
            int start = builder.length();
            if (builder == null) {
                return;
            }
            builder.append(text);
            int end = builder.length();

            if (foregroundColor != noColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = noColor;
            }
            if (backgroundColor != noColor) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = noColor;
            }
            // Both gradient ends must be set; if only one is set, no gradient is applied and
            // neither field is reset.
            if (gradientEndColor != noColor && gradientStartColor != noColor) {
                LinearGradientFontSpan linearGradientFontSpan = new LinearGradientFontSpan(gradientStartColor, gradientEndColor, gradientDirection);
                // This span covers only the segment appended here.
                builder.setSpan(linearGradientFontSpan, start, end, spanFlags);
                gradientStartColor = gradientEndColor = noColor;
            }
            if (absoluteSize != -1) {
                // The true flag makes the size read as density-independent pixels rather than raw
                // pixels.
                builder.setSpan(new AbsoluteSizeSpan(absoluteSize, true), start, end, spanFlags);
                absoluteSize = -1;
            }
            if (hasLeadingMargin) {
                // The margin amounts themselves are kept, so only the flag must be set again to
                // reuse them.
                builder.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != noColor) {
                // Quote and bullet spans are set with flags 0 rather than spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = noColor;
            }
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            if (bold) {
                // Each segment gets an explicit style span, either bold or normal, so it never
                // stays unstyled in weight.
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            } else {
                //非粗体字
                builder.setSpan(new StyleSpan(Typeface.NORMAL), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Only one image is attached per segment, in the order bitmap, drawable, uri,
            // resource; any other image flag stays set and applies to the next segment.
            if (hasBitmap || hasDrawable || hasUri || hasDrawableRes) {
                if (hasBitmap) {
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    builder.setSpan(new ImageSpan(AppContext.getInstance(), drawableRes), start, end, spanFlags);
                    drawableRes = 0;
                    hasDrawableRes = false;
                }
            }
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                // Radius and style are not reset, so they carry over when hasBlur is set again.
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // Flags go back to exclusive-exclusive so a custom choice affects only this segment.
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }

    /**
     * Replaces the normal rendering of its range with the same text drawn through a LinearGradient
     * shader.
     */
    public static class LinearGradientFontSpan extends ReplacementSpan {
        public int startColor;
        public int endColor;
        public int gradientMode;

        /**
         * Filled by getSize and read by draw for the horizontal gradient's length, so draw depends
         * on a prior measurement.
         */
        public int measuredWidth;


        public LinearGradientFontSpan(@ColorInt int startColor, @ColorInt int endColor, int gradientMode) {
            this.startColor = startColor;
            this.endColor = endColor;
            this.gradientMode = gradientMode;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // The width reported is the plain text width, so the span takes the same space as
            // unstyled text.
            measuredWidth = (int) paint.measureText(text, start, end);

            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Copies the paint's own metrics so the line keeps its usual height; fm may be null
            // when only width is asked for.
            if (fm != null) {
                fm.top = fontMetricsInt.top;
                fm.ascent = fontMetricsInt.ascent;
                fm.descent = fontMetricsInt.descent;
                fm.bottom = fontMetricsInt.bottom;
            }
            return measuredWidth;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (gradientMode == 0) {
                // Runs from y 0 to the font height (descent minus ascent), repeating beyond it;
                // for example, ascent -30 and descent 8 give a span of 38.
                Shader shader = new LinearGradient(0.0F, 0.0F, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            } else {
                // Runs from x 0 to the measured width, repeating beyond it, so a width of 0 from a
                // missing measurement collapses the gradient.
                Shader shader = new LinearGradient(0.0F, 0.0F, measuredWidth, 0, startColor, endColor, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            }
            canvas.drawText(text, start, end, x, y, paint);
        }

    }
}
