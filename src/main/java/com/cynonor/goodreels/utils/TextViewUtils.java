/*
 * Static helpers that set the app's pop_* font resources or the platform serif face on a TextView,
 * set plain, highlighted or HTML text, scale text size, and measure text with the view's Paint or
 * a StaticLayout. Most setters do nothing when the view is null, and many also skip empty text so
 * the view keeps what it already shows. The measuring helpers feed the collapsing path:
 * limitMoreSpannableString asks getLastCharIndexForLimitTextView where two lines end, cuts the
 * text there or at 300 characters, appends an ellipsis and a clickable label, and installs a touch
 * listener that sends taps to that label's span. No state is kept between calls.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.cache.FontManager;
import com.cynonor.goodreels.config.Global;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Holds no fields; every member is static, so callers need no instance and calls can come in any
 * order.
 */
public class TextViewUtils {

    public static void setPopBoldStyle(TextView textView) {
        if (textView != null) {
            // The typeface comes from FontManager with the application context from Global, so the
            // view's own context is not used; the Context overloads take the caller's context
            // instead.
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_bold));
        }
    }

    /**
     * Unlike the semibold and medium text overloads, this one sets the text even when it is null
     * or empty, so it can clear the view.
     */
    public static void setPopBoldStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_bold));
            textView.setText(text);
        }
    }

    public static void setPopBoldStyle(TextView textView, Context context) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(context, R.font.pop_bold));
        }
    }


    /**
     * The STIX (serif) title face. The app ships no STIX font file, so the platform serif face
     * stands in for it.
     */
    public static void setSTIXStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(android.graphics.Typeface.SERIF);
        }
    }

    public static void setTextWithSTIX(TextView textView, String text) {
        if (textView != null) {
            setSTIXStyle(textView);
            textView.setText(text);
        }
    }

    public static void setPopSemiBold(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold));
        }
    }

    public static void setPopSemiBold(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold));
            // Null or empty text is skipped, leaving the view's current text in place while the
            // typeface still changes.
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    public static void setPopSemiBoldItalic(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold_italic));
        }
    }

    /** Poppins Light; the app ships only the regular face, so the light weight falls back to it. */
    public static void setPopLightStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
        }
    }

    /**
     * Derives a bold italic style from the pop_bold face with Typeface.create rather than loading
     * a separate font resource.
     */
    public static void setPoppinsExtraBoldItalic(TextView textView) {
        if (textView != null) {
            textView.setTypeface(android.graphics.Typeface.create(
                    FontManager.getFont(Global.getApplication(), R.font.pop_bold), android.graphics.Typeface.BOLD_ITALIC));
        }
    }

    public static void setPopMediumStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_medium));
        }
    }

    public static void setPopMediumStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_medium));
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    public static void setPopMediumStyle(TextView textView, Context context) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(context, R.font.pop_medium));
        }
    }

    public static void setPopRegularStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
        }
    }

    public static void setPopRegularStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    /**
     * Applies pop_regular, the same face as setPopRegularStyle, so both methods render alike.
     */
    public static void setEcaRegularStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
        }
    }

    public static void setEcaRegularStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    /**
     * Same face as setEcaRegularStyle and setPopRegularStyle.
     */
    public static void setEucRegularStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_regular));
        }
    }

    /**
     * Applies pop_medium, matching setPopMediumStyle.
     */
    public static void setEucMediumStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_medium));
        }
    }

    public static void setEucMediumStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_medium));
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    public static void setEucSemiBoldStyle(TextView textView) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold));
        }
    }

    public static void setEucSemiBoldStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold));
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }
        }
    }

    /**
     * Same face as setEucSemiBoldStyle(TextView, String), but the text is set unconditionally,
     * including null or empty text.
     */
    public static void setEucSemiBoldTextStyle(TextView textView, String text) {
        if (textView != null) {
            textView.setTypeface(FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold));
            textView.setText(text);
        }
    }

    public static void setText(TextView view, String text) {
        // Empty or null text is skipped, so passing an empty string does not clear the view.
        if (view != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    public static void setText(TextView view, SpannableStringBuilder ssb) {
        if (view != null && ssb != null) {
            view.setText(ssb);
        }
    }

    public static void setText(TextView view, SpannableString spannableString) {
        if (view != null && spannableString != null) {
            view.setText(spannableString);
        }
    }


    public static void setTextHtml(Context context, TextView view, String text) {
        if (view == null) {
            return;
        }

        // When StringUtil.isEmpty reports the text empty, the view is cleared instead of being
        // left unchanged.
        if (StringUtil.isEmpty(text)) {
            view.setText("");
            return;
        }

        // Every span tag name is renamed, so Html.fromHtml treats the tags as unknown and
        // passes them to GnSpanTagHandler instead of handling span itself.
        String content = text.replaceAll("(</?)span(?=[\\s>/])", "$1gn-span");
        try {
            CharSequence charSequence;
            // API 24 and later use the flags overload in compact mode, which separates block
            // elements with single line breaks; older versions use the legacy form. Both pass the
            // same tag handler with a null second argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                charSequence = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null,
                        new GnSpanTagHandler(context, null));
            } else {
                charSequence = Html.fromHtml(content, null, new GnSpanTagHandler(context, null));
            }


            CharSequence sequence = charSequence;
            // A trailing newline from the parse would show as an empty last line, so one is
            // trimmed; for example a result of Hi followed by a newline becomes Hi. Only a
            // SpannableStringBuilder result is trimmed, because delete needs a mutable type.
            if (sequence instanceof SpannableStringBuilder
                    && sequence.length() > 0 && sequence.charAt(sequence.length() - 1) == '\n') {
                sequence = ((SpannableStringBuilder) sequence)
                        .delete(sequence.length() - 1, sequence.length());
            }

            view.setText(sequence);

        } catch (Exception e) {
            // If parsing throws, the view shows the markup as raw text, with the span tags already
            // renamed.
            view.setText(content);
        }
    }

    public static void setTextWhitHighlightForResult(TextView view, String text, String keyword) {
        // Returns without touching the view on empty text; for non-empty text the caller must pass
        // a non-null view.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            view.setText(text);
        } else {
            // Highlighting is delegated to StringUtil; the four highlight methods differ only in
            // which StringUtil builder they call.
            view.setText(StringUtil.getHighlightTxtForResult(text, keyword));
        }
    }

    public static void setTextWhitHighlight(TextView view, String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            view.setText(text);
        } else {
            view.setText(StringUtil.getHighlightTxt(text, keyword));
        }
    }

    public static void setTextWhitHighlightSingle(TextView view, String text, String keyword) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            view.setText(text);
        } else {
            view.setText(StringUtil.getHighlightTxtSingle(text, keyword));
        }
    }

    public static void setTextWhitHighlight(TextView view, String text, String keyword, int highColor) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            view.setText(text);
        } else {
            view.setText(StringUtil.getHighlightTxt(text, keyword, highColor));
        }
    }


    public static void setTextSize(TextView textView, int sp) {
        if (textView != null) {
            // The argument is scaled by DimensionPixelUtil.get360ratio and applied in dp, not sp,
            // so the user's font scale is not applied; 14 with a ratio of 1.2 gives 16.8dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sp * DimensionPixelUtil.get360ratio());
        }
    }


    public static void setTextSize(TextView textView, float sp) {
        if (textView != null) {
            // Despite the parameter name this takes raw pixels; overload resolution picks it for a
            // float such as 14f and the int overload for 14.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        }
    }


    public static void setTextColor(TextView textView, @ColorInt int colorValue) {

        if (textView != null) {
            textView.setTextColor(colorValue);
        }
    }


    public static void setTextViewColorGradient(TextView textView, @ColorInt int colorStart, @ColorInt int colorEnd) {
        // The gradient spans from x 0 to the measured width of the current text, so the text must
        // be set first; text set later keeps the old width, and CLAMP repeats the end colours past
        // it. The shader stays on the paint until replaced.
        float width = textView.getPaint().measureText(textView.getText().toString());
        LinearGradient linearGradient = new LinearGradient(0, 0, width, 0, colorStart, colorEnd, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }


    public static String substring(String s, int beginIndex, int endIndex) {
        String result = "";
        try {
            // Indices count code points, not chars, so a surrogate pair counts as one; with an
            // emoji followed by ab, substring(s, 0, 2) yields the emoji and a. Any failure,
            // including null input or an index out of range, yields an empty string.
            result = s.substring(s.offsetByCodePoints(0, beginIndex), s.offsetByCodePoints(0, endIndex));
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 按TextView可用宽度手动插入换行
     */
    public static String autoSplitText(TextView textView) {
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        // Available width excludes padding. The view must already be laid out: before layout the
        // width is 0 and nearly every character lands on its own line.
        float viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are stripped before measuring, and each existing line is wrapped on its
        // own.
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= viewWidth) {
                builder.append(line);
            } else {
                float lineWidth = 0.0F;
                // Widths are summed char by char; when the sum passes the width, a newline is
                // written and i steps back so that char opens the next line with the sum reset.
                // With width 100 and chars 40 wide, two fit at 80, the third reaches 120, so a
                // break goes in and the third starts the next line.
                for (int i = 0; i != line.length(); i++) {
                    char charAt = line.charAt(i);
                    float charWidth = paint.measureText(String.valueOf(charAt));
                    lineWidth += charWidth;
                    // 行首字符即使超宽也要放下，否则会无限循环
                    if (lineWidth <= viewWidth || lineWidth == charWidth) {
                        builder.append(charAt);
                    } else {
                        builder.append("\n");
                        i--;
                        lineWidth = 0.0F;
                    }
                }
            }
            // Each source line gets its newline back; split drops trailing empty strings, so the
            // final one is removed below unless the original text ended in a newline.
            builder.append("\n");
        }
        if (!text.endsWith("\n")) {
            builder.deleteCharAt(builder.length() - 1);
        }
        // Only the String is set, so any spans on the original text are lost.
        textView.setText(builder.toString());
        return builder.toString();
    }


    public static int getLineMaxNumber2(String str, TextPaint textPaint, float f) {
        if (str == null || "".equals(str)) {
            return 0;
        }
        // Estimates chars per line as the width divided by the average char width; text 100px wide
        // over 10 chars with f 250 gives 250 / 10 = 25. Null or empty text returns 0.
        return (int) (f / (textPaint.measureText(str) / str.length()));
    }


    /**
     * 获取每行数量
     */
    public static int getLineMaxNumber(String str, TextPaint textPaint, float textViewWidth) {

        if (str == null || "".equals(str)) {
            return 0;
        }
        // Same arithmetic as getLineMaxNumber2; a float width selects this overload, while an int
        // width selects the one below, which lays the text out instead.
        return (int) (textViewWidth / (textPaint.measureText(str) / str.length()));
    }


    /**
     * 估算TextView高度
     */
    public static int[] measureTextViewHeight(TextView textView, String sourceString, int textViewWidth, int maxLine) {
        TextPaint paint = textView.getPaint();
        // Spacing multiplier 1, no extra spacing and no font padding, matching
        // getLastCharIndexForLimitTextView so both agree on line breaks.
        StaticLayout staticLayout = new StaticLayout(sourceString, paint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, false);

        int[] results = new int[2];

        // 如果已经超过最大行数
        if (staticLayout.getLineCount() > maxLine) {
            // Index 0 holds the char before the start of line maxLine + 1, or -1 when the text
            // fits; with maxLine 2 and the third line starting at 40 it holds 39.
            results[0] = staticLayout.getLineStart(maxLine) - 1;
            // The kept part is laid out again so index 1 holds the height of just those lines;
            // substring ends before the char at results[0], keeping 39 chars in the example.
            StaticLayout layout = new StaticLayout(sourceString.substring(0, results[0]), paint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, false);
            results[1] = layout.getHeight();
        } else {
            // 未超过最大行数
            results[0] = -1;
            results[1] = staticLayout.getHeight();
        }
        return results;
    }

    public static void limitMoreSpannableString(SpannableStringBuilder ssb, TextView view, String moreString, int moreColor, OnMoreSpannableClickListener listener) {
        // Uses a width of 1000 px when the caller supplies none.
        limitMoreSpannableString(ssb, view, moreString, moreColor, 1000, listener);
    }


    /**
     * 通过计算获取当前文本限制Lines所在的TextView中的endIndex
     * 加载更多文本的处理
     */
    public static int getLastCharIndexForLimitTextView(TextView textView, CharSequence text, int textViewWidth, int maxLine) {

        Log.i("Morgan", "宽度是" + textViewWidth);

        TextPaint paint = textView.getPaint();
        // With more than maxLine lines it returns the index just before line maxLine + 1 starts;
        // if that line starts at 58 with maxLine 2, it returns 57. Otherwise it returns -1.
        StaticLayout staticLayout = new StaticLayout(text, paint, textViewWidth, Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, false);

        // 如果已经超过最大行数
        if (staticLayout.getLineCount() > maxLine) {
            return staticLayout.getLineStart(maxLine) - 1;
        }
        // 未超过最大行数
        return -1;
    }


    /**
     * Called after the label is tapped, once the full text has been restored on the view.
     */
    public interface OnMoreSpannableClickListener {
        void onMoreClick();
    }


    /**
     * @param ssb           SpannableStringBuilder
     * @param view          需要展示的视图（TextView）
     * @param moreString    点击更多时展示的文本，比如： ... [全文], ... [显示更多] 等等
     * @param moreColor     点击更多时展示的文本的颜色
     * @param textViewWidth TextView的宽度
     * @param listener      点击更多的事件监听
     */
    public static void limitMoreSpannableString(SpannableStringBuilder ssb, TextView view, String moreString, int moreColor, int textViewWidth, OnMoreSpannableClickListener listener) {
        // The original builder is kept so a tap can restore the whole text.
        CharSequence originCs = ssb;
        if (view == null) {
            return;
        }

        // The cut is always measured at two lines, whatever the view's own maxLines.
        int endIndex = getLastCharIndexForLimitTextView(view, ssb, textViewWidth, 2);
        if (endIndex < 0 && ssb.length() <= 300) {
            // 不需要处理直接展示
            view.setText(ssb);
            return;
        }

        // Text longer than 300 chars is cut at 300 even when it fits in two lines, since endIndex
        // is then -1.
        if (endIndex > 300 || endIndex < 0) {
            endIndex = 300;
        }


        CharSequence showSpanStr = null;

        try {
            // 先考虑前面字符是换行的情况, ... 省略号 + []
            if (ssb.charAt(endIndex) == '\n') {
                showSpanStr = ssb.subSequence(0, endIndex);
                endIndex--;
                // A high surrogate at the end of the kept text is dropped too, so a surrogate pair
                // is never split.
                if (Character.isHighSurrogate(showSpanStr.charAt(endIndex))) {
                    showSpanStr = ssb.subSequence(0, endIndex);
                }
            } else {
                // 需要拼接相应的省略号
                if (endIndex > moreString.length() + 3) {
                    showSpanStr = ssb.subSequence(0, endIndex - (moreString.length() + 3));
                    // Checks the last kept char and drops it when it is a high surrogate.
                    if (Character.isHighSurrogate(showSpanStr.charAt((endIndex - 1) - (moreString.length() + 3)))) {
                        showSpanStr = ssb.subSequence(0, (endIndex - (moreString.length() + 3)) - 1);
                    }
                }
            }
        } catch (Exception e) {
            // On any exception the whole text becomes the kept part, so the label is still
            // appended.
            showSpanStr = ssb;
        }


        if (showSpanStr == null || showSpanStr.length() <= 0) {
            view.setText(ssb);
            return;
        }

        // start marks where the ellipsis begins; the span covers only the label, from start + 3 to
        // the end.
        int start = showSpanStr.length();
        SpannableStringBuilder sb = SpannableStringUtils.getBuilder(showSpanStr).build().append("...").append(moreString);

        // Built only for its length; 71 kept chars, the ellipsis and a 6-char label give 80, so
        // the span runs from 74 to 80.
        CharSequence limitedCs = showSpanStr + "..." + moreString;

        final CharSequence finalCs = originCs;

        final int finalMoreColor = moreColor;

        sb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the label, keeps antialiasing and removes the underline a ClickableSpan
                // draws by default.
                ds.setColor(finalMoreColor);    // 链接字的颜色
                ds.setAntiAlias(true);          // 抗锯齿
                ds.setUnderlineText(false);    // 点实链接文字，去掉下面的线
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // 点击后展示全部文本
                view.setText(finalCs);
                if (listener != null) {
                    listener.onMoreClick();
                }
                // Reports the click to Sensors Data after the listener runs.
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, start + 3, limitedCs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        view.setText(sb);

        // Taps are resolved by hand rather than with a movement method: on ACTION_UP when the view
        // holds a SpannedString, the touch point is mapped to a text offset and the first
        // ClickableSpan there gets the click, otherwise performClick runs. Every event returns
        // true and is consumed.
        view.setOnTouchListener((v, event) -> {
            int mType = event.getAction();
            if (view.getText() instanceof SpannedString && mType == MotionEvent.ACTION_UP) {
                int y = (int) event.getY();
                int x = (int) event.getX();
                // Padding is subtracted and scroll added so the point is in the layout's own
                // coordinates before the line and offset lookup.
                x -= view.getTotalPaddingLeft();
                y -= view.getTotalPaddingTop();
                x += view.getScrollX();
                y += view.getScrollY();

                Layout layout1 = view.getLayout();
                //通过焦点坐标获取当前位置的行
                int line = layout1.getLineForVertical(y);
                int off = layout1.getOffsetForHorizontal(line, x);
                ClickableSpan[] spans = ((SpannedString) view.getText()).getSpans(off, off, ClickableSpan.class);
                //判断这个位置有没有可点击的SpannableString，如果有response
                if (spans.length != 0) {
                    spans[0].onClick(view);
                    return true;
                } else {
                    view.performClick();
                }
            }
            return true;
        });

    }


    /**
     * 获取每行数量
     */

    public static int getLineMaxNumber(String str, TextPaint textPaint, int textViewWidth) {
        // Unlike the float overload, this lays the text out and returns the end offset of the
        // first line, that is how many chars fit on line one; if the first line holds 18 chars it
        // returns 18.
        if (str == null || "".equals(str)) {
            return 0;
        }

        StaticLayout staticLayout = new StaticLayout(str, textPaint, textViewWidth,
                Layout.Alignment.ALIGN_NORMAL, 1.f, 0.0f, false);

        // 第一行的结束位置
        return staticLayout.getLineEnd(0);
    }

}
