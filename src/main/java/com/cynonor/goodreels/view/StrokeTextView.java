/*
 * Draws an outlined copy of its text beneath the normal text. Outline width and color come from
 * field defaults or the StrokeTextView XML attributes, and the stroke paint copies the view's
 * paint during construction. onDraw draws the whole text as one run at the first baseline,
 * centered by the first line's width, and then lets AppCompatTextView paint the fill on top.
 * onMeasure enlarges the view by the stroke width.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cynonor.goodreels.R;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Field initializers run after the superclass constructor, so these defaults are in place when
     * initStroke reads the attributes.
     */
    public  int strokeWidth = (int) getResources().getDimension(R.dimen.gn_dp_2);   // 描边线宽
    public   int strokeColor = getResources().getColor(R.color.color_80_171717);  // 描边颜色
    public final TextPaint strokePaint = new TextPaint();  // 描边画笔

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initStroke(context, attrs, defStyle);
    }

    /**
     * 初始化描边属性
     */
    public final void initStroke(Context context, AttributeSet attrs, int defStyle) {

        // Without attributes the resource defaults above stand; with attributes, a missing color
        // falls back to the literal below rather than to the resource color.
        if (attrs != null) {
            // 获取自定义属性
            TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.StrokeTextView, defStyle, 0);

            try {
                strokeWidth = a.getDimensionPixelSize(
                        R.styleable.StrokeTextView_strokeTextWidth, strokeWidth);
                strokeColor = a.getColor(
                        R.styleable.StrokeTextView_strokeTextColor,
                        Color.parseColor("#CC171717"));
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading throws.
                a.recycle();
            }
        }

        // 初始化描边画笔
        strokePaint.set(getPaint());
        // Copying the view's paint first gives the outline the text's size and typeface; the
        // settings that follow turn it into an anti-aliased stroke.
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // 1. 获取精确的文本宽度
            float textWidth = getTextWidth();

            // 2. 计算文本真实左起点（考虑文本基线）
            float left = (getWidth() - textWidth) / 2;
            float baseline = getBaseline();

            // 3. 绘制描边
            canvas.drawText(getText().toString(), left, baseline, strokePaint);
        }
        // The fill is drawn after the outline, so it covers the inner half of the stroke.
        super.onDraw(canvas);
    }

    /**
     * 获取真实文本宽度（兼容所有版本）
     */
    private float getTextWidth() {
        // Before layout there is no Layout, so the width is 0 and the outline starts at the view's
        // horizontal center.
        if (getLayout() != null && getLayout().getLineCount() > 0) {
            // 精确计算单行文本宽度
            return getLayout().getLineWidth(0);
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (strokeWidth > 0) {
            // 为两侧描边预留空间
            int padding = strokeWidth / 2;
            // Example: strokeWidth 5 gives padding 2 by integer division, so 4 px is added each
            // way. resolveSize keeps an exact spec's size and caps the result at an at-most spec.
            setMeasuredDimension(
                    resolveSize(getMeasuredWidth() + padding * 2, widthMeasureSpec),
                    resolveSize(getMeasuredHeight() + padding*2, heightMeasureSpec)
            );
        }
    }

}
