/*
 * Draws a text view with a thin horizontal line across its full width at half its height, painted
 * on top of the normal text. setStyleType picks the line color, one color for 1 and the other for
 * any other value, then asks for a redraw.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class StrikethroughTextView extends AppCompatTextView {


    public int styleType = 1;

    /**
     * Stays 0 until setStyleType runs; as an ARGB color that is fully transparent, so no line is
     * visible.
     */
    public int strikeColor = 0;

    public StrikethroughTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(strikeColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        // 0.5dp converted to pixels with the application context, so the line is half a dp thick
        // at any density.
        paint.setStrokeWidth(DimensionPixelUtil.dip2px(Global.getApplication(), 0.5f));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        super.onDraw(canvas);
        // Drawn after super.onDraw so the line sits over the text; it spans the whole view,
        // padding included.
        canvas.drawLine(0, getHeight() / 2.0f, getWidth(), getHeight() / 2.0f, paint);
    }


    public void setStyleType(int styleType) {
        this.styleType = styleType;
        if (styleType == 1) {
            strikeColor = ContextCompat.getColor(Global.getApplication(), R.color.color_100_FB788E);
        } else {
            strikeColor = ContextCompat.getColor(Global.getApplication(), R.color.color_65_DFAD8A);
        }

        invalidate();
    }

    public StrikethroughTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StrikethroughTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
