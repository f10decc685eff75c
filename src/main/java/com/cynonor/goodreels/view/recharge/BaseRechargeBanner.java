/*
 * Keeps the per-banner configuration that subclasses read when they build their views, and offers
 * span helpers that emphasise parts of a text line. initConfig must run before a subclass binds,
 * because until then the fields stay null or zero. bookId is derived from chapterInfo there and
 * nowhere else. setRechargeStyle is the hook subclasses override, and highlightValues is the
 * bold-only shortcut into setHighlightText.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubPaymentListModel;

/**
 * Base of the recharge page's subscription banners (RechargeBannerStyle1 to 4). initConfig gives a
 * banner its style, the recharge source, the book it was opened for (bookId, null without a chapter),
 * the page width and the page tag, before the banner binds its model.
 */
public class BaseRechargeBanner extends FrameLayout {

    protected int bannerStyle;
    protected String source;
    protected String bookId;
    protected SimpleChapterInfo chapterInfo;
    protected float pageWidth;
    protected String pageTag;

    public BaseRechargeBanner(Context context) {
        super(context);
    }

    public BaseRechargeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRechargeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConfig(int bannerStyle, String source, SimpleChapterInfo chapterInfo, float pageWidth, String pageTag) {
        this.bannerStyle = bannerStyle;
        this.source = source;
        this.chapterInfo = chapterInfo;
        // A null chapterInfo leaves bookId null, so a banner opened without a chapter carries no
        // book.
        this.bookId = chapterInfo == null ? null : chapterInfo.getBookId();
        this.pageWidth = pageWidth;
        this.pageTag = pageTag;
    }

    /** The source the recharge is reported under. */
    public String getRechargeSource() {
        return source;
    }

    /** Restyles the banner for the given model; the base has no style of its own. */
    public void setRechargeStyle(SubPaymentListModel model, int position) {
    }

    /** Shows text in textView with each of values (first occurrence) in bold. */
    public void highlightValues(String[] values, String text, TextView textView) {
        setHighlightText(values, text, textView, 0, 0, true, 0);
    }

    /**
     * Shows text in textView with each of values (first occurrence) given sizeSp (0 keeps the
     * size), the font fontRes (0 keeps it, API 28+) and bold when asked. lineType (0 the coins
     * line, 1 a bonus line) does not change the spans.
     */
    public void setHighlightText(String[] values, String text, TextView textView, int sizeSp, int fontRes,
                                 boolean bold, int lineType) {
        // Without a view or a text there is nothing to style. values itself must be non-null,
        // since the loop reads it directly.
        if (textView == null || text == null) {
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (String value : values) {
            // indexOf finds only the first occurrence, and a null or absent value gives -1 and is
            // skipped. For example, with text "500 coins + 50 bonus" and value "50", the span
            // lands on indices 0 to 2 inside "500", not on the bonus.
            int from = value == null ? -1 : text.indexOf(value);
            if (from < 0) {
                continue;
            }
            // to is exclusive, as SPAN_EXCLUSIVE_EXCLUSIVE expects, so the span covers exactly the
            // value's characters and does not grow when text is inserted at its edges.
            int to = from + value.length();
            if (sizeSp > 0) {
                // The true flag makes AbsoluteSizeSpan read sizeSp as dip rather than raw pixels.
                spannable.setSpan(new AbsoluteSizeSpan(sizeSp, true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // TypefaceSpan takes a Typeface only from API 28 on, so older devices keep the view's
            // font. A font that fails to load is skipped rather than applied.
            if (fontRes != 0 && Build.VERSION.SDK_INT >= 28) {
                Typeface font = ResourcesCompat.getFont(getContext(), fontRes);
                if (font != null) {
                    spannable.setSpan(new TypefaceSpan(font), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // The spannable is set even when no value matched, so the view's text is always replaced
        // with text.
        textView.setText(spannable);
    }
}
