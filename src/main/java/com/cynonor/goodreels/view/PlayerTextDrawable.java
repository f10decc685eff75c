/*
 * A drawable that paints a white rounded rectangle with black text centered in it. onBoundsChange
 * derives the rectangle from the bounds plus padding, and draw uses that same rectangle for the
 * shape and the text position, so the rectangle stays empty until bounds are set. Alpha and color
 * filter changes go to the single shared paint.
 */
package com.cynonor.goodreels.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.utils.LogUtils;

public class PlayerTextDrawable extends Drawable {

    //水平、垂直方向的padding
    private int horizontalPadding;
    private int verticalPadding;

    /**
     * One paint serves both the background and the text; draw switches its color between them.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private RectF textRect = new RectF();

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        //onBoundsChange用于在此视图尺寸或显示发生变化时做出响应
        //这里我们对表示文本显示范围的矩形进行设置
        textRect.left = bounds.left - horizontalPadding;
        // The rectangle extends past the bounds by the padding on each side, e.g. bounds 0..100
        // with horizontalPadding 10 gives left -10 and right 110.
        textRect.right = bounds.right + horizontalPadding;
        textRect.top = bounds.top - verticalPadding ;
        textRect.bottom = bounds.bottom + verticalPadding;
        LogUtils.i("rectF.left :" +textRect.left + " rectF.right: " +textRect.right + " rectF.top: " +textRect.top + " rectF.bottom: " +textRect.bottom);
        invalidateSelf();

    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Log.d("MyDrawable", "drawable draw...");

        // 绘制圆角矩形
        paint.setColor(Color.WHITE);
        // verticalPadding also serves as the corner radius on both axes.
        canvas.drawRoundRect(textRect, verticalPadding, verticalPadding, paint);

        // 绘制文本
        paint.setColor(Color.BLACK);
        // 竖直居中
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // fontMetrics.top is negative, so this puts the middle of the top-to-bottom text box on
        // the rectangle's center: top -20, bottom 5, centerY 50 gives 50 - 12.5 + 20 = 57.5.
        float baseline = textRect.centerY() - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
        // 水平居中
        float xPadding = (textRect.width() - paint.measureText(text)) / 2;
        // xPadding is half the spare width: rectangle width 100 and text width 60 give 20, so the
        // text starts 20 px in from the left.
        canvas.drawText(text, textRect.left + xPadding, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();//界面发生更新
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();//界面发生更新
    }

    /**
     * Reported translucent because the rounded corners leave transparent pixels.
     */
    @Override
    public int getOpacity() {
        //PixelFormat.UNKNOWN:    0
        //PixelFormat.TRANSLUCENT:-3
        //PixelFormat.OPAQUE:     -1
        return PixelFormat.TRANSLUCENT;
    }
}
