/*
 * Measures text with TextPaint objects built from sp sizes and optional font resources, and styles
 * the first match of a substring through spans. The label helpers share one width model: each
 * label is its text at 12sp plus padding on both sides, with a margin between neighbours, so
 * getLabelShowCount and getLabelViewShowWidth agree for the same arguments. Font lookups go
 * through one helper that yields null for resource 0 or a failed load, and every paint and span
 * treats null as keeping the default typeface.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.UpdateAppearance;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text measuring and styling helpers: sizes, label lists, how much text fits, and spans that give
 * part of a text another font, colour or a gradient.
 */
public class TextStringUtils {

    /** Text size of the label chips measured by getLabelShowCount / getLabelViewShowWidth. */
    private static final int LABEL_TEXT_SP = 12;
    /**
     * Top and bottom colours of the vertical gradient GradientSpan draws.
     */
    private static final int GRADIENT_START = 0xFFFFE7B5;
    private static final int GRADIENT_END = 0xFFF3B960;

    /** A byte count as "512B", "12.3KB", "4.5MB" or "1.2GB". */
    public static String getDownloadDataFormat(long bytes) {
        // Negative counts print as "0B" through the max; 1536 goes on to kb = 1.5 and prints
        // "1.5KB".
        if (bytes < 1024) return Math.max(bytes, 0) + "B";
        double kb = bytes / 1024.0;
        // Locale.ENGLISH keeps the decimal point a dot whatever the device locale.
        if (kb < 1024) return String.format(Locale.ENGLISH, "%.1fKB", kb);
        double mb = kb / 1024.0;
        if (mb < 1024) return String.format(Locale.ENGLISH, "%.1fMB", mb);
        return String.format(Locale.ENGLISH, "%.1fGB", mb / 1024.0);
    }

    /** The labels joined with commas; "" for none. */
    public static String getLabelStr(List<String> labels) {
        if (labels == null || labels.isEmpty()) return "";
        return TextUtils.join(",", labels);
    }

    /** A comma-separated label string as a list, blanks left out. */
    public static List<String> getLabelList(String labels) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(labels)) return list;
        // Each piece is trimmed before it is kept, so "a, ,b " gives [a, b]; blank pieces are
        // dropped.
        for (String label : labels.split(",")) {
            if (!TextUtils.isEmpty(label.trim())) list.add(label.trim());
        }
        return list;
    }

    /** Width in pixels of the text at the given size (sp). */
    public static int getLabelsShowWidth(Context context, String text, int textSizeSp) {
        if (TextUtils.isEmpty(text)) return 0;
        // Measured in the default typeface (font 0) and rounded up, so the width never falls short
        // of the drawn text.
        return (int) Math.ceil(paint(context, textSizeSp, 0).measureText(text));
    }

    /** How many lines the text takes at the given width, size (sp) and font. */
    public static int getTextStringCount(Context context, int maxWidth, String text, int textSizeSp, int fontRes) {
        if (TextUtils.isEmpty(text) || maxWidth <= 0) return 0;
        TextPaint paint = paint(context, textSizeSp, fontRes);
        // Uses no extra line spacing and no font padding, so the count can differ from a TextView
        // with other settings.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, maxWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(false).build().getLineCount();
    }

    /**
     * The index of the last label that still fits in availableWidth (pixels) when each label takes
     * its text plus paddingDp on both sides and marginDp after it; -1 when none fits.
     */
    public static int getLabelShowCount(Context context, List<String> labels, int availableWidth, int paddingDp, int marginDp) {
        if (labels == null) return -1;
        int used = 0;
        int last = -1;
        for (int i = 0; i < labels.size(); i++) {
            // The margin is added only before labels after the first, so it sits between labels.
            // Example at 200 px with labels 80 px wide (padding included) and an 8 px margin: 80
            // keeps index 0, 168 keeps index 1, and 256 breaks, giving 1. The number of labels
            // shown is therefore the result plus one.
            used += labelWidth(context, labels.get(i), paddingDp) + (i > 0 ? dp(context, marginDp) : 0);
            if (used > availableWidth) break;
            last = i;
        }
        return last;
    }

    /** Width in pixels of labels 0..showIndex laid out as in getLabelShowCount. */
    public static int getLabelViewShowWidth(Context context, List<String> labels, int showIndex, int paddingDp, int marginDp) {
        if (labels == null || showIndex < 0) return 0;
        int width = 0;
        // Sums the same widths as getLabelShowCount, so with the example there and showIndex 1
        // this gives 168. The bound on size keeps an index past the list from throwing.
        for (int i = 0; i <= showIndex && i < labels.size(); i++) {
            width += labelWidth(context, labels.get(i), paddingDp) + (i > 0 ? dp(context, marginDp) : 0);
        }
        return width;
    }

    /**
     * The text with its first occurrence of highlight in the given font, drawn with a gold
     * gradient when gradient is true.
     */
    public static SpannableString getGradientSpan(Context context, String text, String highlight, int fontRes, boolean gradient) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // indexOf marks only the first occurrence; a null or empty highlight, or one not found,
        // returns the text without spans.
        int start = TextUtils.isEmpty(highlight) ? -1 : span.toString().indexOf(highlight);
        if (start < 0) return span;
        int end = start + highlight.length();
        span.setSpan(new FontSpan(font(context, fontRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The gradient goes over the same range as the font span, so the highlighted part gets
        // both.
        if (gradient) span.setSpan(new GradientSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** The text with its first occurrence of highlight in the given font and colour. */
    public static SpannableStringBuilder getTaskLockStr(Context context, String text, String highlight, int fontRes, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        highlight(context, builder, highlight, fontRes, colorRes);
        return builder;
    }

    /** As getTaskLockStr, as a SpannableString. */
    public static SpannableString changeFontByFindText(Context context, String text, String find, int fontRes, int colorRes) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        highlight(context, span, find, fontRes, colorRes);
        return span;
    }

    /**
     * Serves both getTaskLockStr and changeFontByFindText, since SpannableString and
     * SpannableStringBuilder are both Spannable.
     */
    private static void highlight(Context context, android.text.Spannable text, String find, int fontRes, int colorRes) {
        int start = TextUtils.isEmpty(find) ? -1 : text.toString().indexOf(find);
        if (start < 0) return;
        int end = start + find.length();
        // With fontRes 0 the font span holds a null typeface and changes nothing, so only the
        // colour applies.
        text.setSpan(new FontSpan(font(context, fontRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static int labelWidth(Context context, String label, int paddingDp) {
        return getLabelsShowWidth(context, label, LABEL_TEXT_SP) + 2 * dp(context, paddingDp);
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel, so at density 2.75 a 3 dp value becomes 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private static TextPaint paint(Context context, int textSizeSp, int fontRes) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The sp size is converted with the display metrics, so measurements follow the user's
        // font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        Typeface typeface = font(context, fontRes);
        if (typeface != null) paint.setTypeface(typeface);
        return paint;
    }

    private static Typeface font(Context context, int fontRes) {
        if (fontRes == 0) return null;
        try {
            // Any failure to load the font gives null, which every caller treats as keeping the
            // paint's current typeface.
            return ResourcesCompat.getFont(context, fontRes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Extends MetricAffectingSpan so layout measures the highlighted text in its own font, keeping
     * line breaks and widths right.
     */
    private static class FontSpan extends MetricAffectingSpan {
        private final Typeface typeface;

        FontSpan(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            if (typeface != null) paint.setTypeface(typeface);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            if (typeface != null) paint.setTypeface(typeface);
        }
    }

    /**
     * Implements UpdateAppearance so the text is redrawn when the span changes; it touches only
     * drawing, not measurement.
     */
    private static class GradientSpan extends CharacterStyle implements UpdateAppearance {
        @Override
        public void updateDrawState(TextPaint paint) {
            // The gradient runs down over one text size; CLAMP holds the end colour beyond that.
            paint.setShader(new LinearGradient(0, 0, 0, paint.getTextSize(), GRADIENT_START, GRADIENT_END, Shader.TileMode.CLAMP));
        }
    }
}
