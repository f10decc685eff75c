/*
 * ReplacementSpan that draws its range of text with a two-colour linear gradient, running either
 * left to right or top to bottom. getSize measures the range and stores the width in textWidth.
 * draw then uses that width as the end point of a horizontal gradient, so the span must be
 * measured before it is drawn, as Android text layout does.
 */
package com.cynonor.goodreels.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {
    public int startColor = Color.BLUE;
    public int endColor = Color.RED;
    public boolean horizontal = true;
    /**
     * Width in pixels of the most recently measured range; shared between getSize and draw.
     */
    public int textWidth = 0;

    public LinearGradientFontSpan() {
        super();
    }

    public LinearGradientFontSpan(int startColor, int endColor, boolean horizontal) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
        this.horizontal = horizontal;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        // Measured with the same paint that draw uses, so the span reserves exactly the width of
        // the text.
        textWidth = (int) paint.measureText(charSequence, start, end);
        final Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // Copying the paint's font metrics keeps the line height the same as for unspanned text.
        // fm is null when only the width is requested.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Shader shader = null;
        if (horizontal) {
            // Example: x 100 and textWidth 60 put startColor at 100 and endColor at 160. CLAMP
            // extends the end colours beyond that range.
            shader = new LinearGradient(x, 0, x + textWidth, 0, startColor, endColor, Shader.TileMode.CLAMP);
        }else {
            // ascent is negative, so the gradient runs from the top of the glyphs, above baseline
            // y, down to the bottom of the descenders.
            shader = new LinearGradient(x, y + paint.ascent(), x, y + paint.descent(), startColor, endColor, Shader.TileMode.CLAMP);
        }
        // The paint is shared with the rest of the text, so its shader is saved here and restored
        // after drawing.
        Shader paintShader = paint.getShader();
        paint.setShader(shader);

        canvas.drawText(charSequence, start, end, x, y, paint);
        paint.setShader(paintShader);
    }
}
