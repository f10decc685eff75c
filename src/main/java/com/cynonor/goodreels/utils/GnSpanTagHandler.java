/*
 * Html.fromHtml calls handleTag for every tag it does not know, and this handler acts only on
 * gn-span. When the tag opens, it pushes the current output length and the tag's style. When the
 * tag closes, it pops that entry and sets one span for each style rule it understands over the
 * text written in between. The stack pairs nested tags last-in first-out, and each entry holds an
 * Integer start and a style string that may be null.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Handles the "gn-span" tags that TextViewUtils.setTextHtml renames span to: the tag's inline
 * style (color, font-size in px or dp, font-weight bold) is applied to its text. Other unknown
 * tags go to the next handler, if any.
 */
public class GnSpanTagHandler implements Html.TagHandler {
    private static final String TAG = "gn-span";

    private final Context context;
    @Nullable
    private final Html.TagHandler next;
    private final Deque<Object[]> open = new ArrayDeque<>();

    public GnSpanTagHandler(Context context, @Nullable Html.TagHandler next) {
        this.context = context;
        this.next = next;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!TAG.equalsIgnoreCase(tag)) {
            if (next != null) {
                next.handleTag(opening, tag, output, xmlReader);
            }
            return;
        }
        if (opening) {
            // The style must be read now, because the parser's element field holds this tag only
            // while it is being opened.
            open.push(new Object[]{output.length(), readStyle(xmlReader)});
            return;
        }
        if (open.isEmpty()) {
            return;
        }
        Object[] start = open.pop();
        int from = (Integer) start[0];
        int to = output.length();
        String style = (String) start[1];
        // An empty tag, with nothing between its opening and closing, gives from == to and gets no
        // span.
        if (from >= to || style == null) {
            return;
        }
        for (String rule : style.split(";")) {
            int colon = rule.indexOf(':');
            // Rules with no colon or an empty name are skipped, such as the empty piece after a
            // trailing semicolon.
            if (colon <= 0) continue;
            String name = rule.substring(0, colon).trim().toLowerCase();
            String value = rule.substring(colon + 1).trim().toLowerCase();
            Object span = null;
            // A bad color throws IllegalArgumentException, and Float.parseFloat's
            // NumberFormatException is a subclass of it. Either one leaves this rule unapplied,
            // and the loop goes on to the next rule.
            try {
                if (name.equals("color")) {
                    span = new ForegroundColorSpan(Color.parseColor(value));
                } else if (name.equals("font-size")) {
                    span = new AbsoluteSizeSpan(toPx(value));
                } else if (name.equals("font-weight") && (value.equals("bold") || value.startsWith("7")
                        || value.startsWith("8") || value.startsWith("9"))) {
                    // Numeric weights from 700 to 900 count as bold by their first digit, so 800
                    // is bold and 600 is not.
                    span = new StyleSpan(Typeface.BOLD);
                }
            } catch (IllegalArgumentException ignored) {
                // A value the parser does not know leaves the text unstyled.
            }
            if (span != null) {
                // The span is exclusive at both ends, so text inserted later at either edge does
                // not take the style.
                output.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private int toPx(String value) {
        // A dp size is scaled by the display density, so 12dp at density 2.75 is 33 px. A px value
        // or a bare number is taken as pixels and rounded.
        if (value.endsWith("dp")) {
            float dp = Float.parseFloat(value.substring(0, value.length() - 2).trim());
            return Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
        if (value.endsWith("px")) {
            value = value.substring(0, value.length() - 2).trim();
        }
        return Math.round(Float.parseFloat(value));
    }

    // Html's parser keeps the element being opened in its private fields; its attributes are read
    // from there. Null when they cannot be reached.
    @Nullable
    private static String readStyle(XMLReader reader) {
        try {
            Object element = field(reader, "theNewElement");
            Object atts = element == null ? null : field(element, "theAtts");
            return atts instanceof Attributes ? ((Attributes) atts).getValue("style") : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
