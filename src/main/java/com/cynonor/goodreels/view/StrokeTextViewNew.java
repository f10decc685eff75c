/*
 * Text view that draws an outline under each line of its text and pads itself so the outline is
 * not clipped. Padding set through setPadding is stored in the four padding fields and reapplied
 * with half the stroke width added, so the extra never stacks. Width and color come from the
 * StrokeTextView attributes and can be changed later through the setters. onDraw rebuilds the
 * stroke paint from the current text paint and draws every line at the position its layout gives,
 * before the normal fill.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.cynonor.goodreels.R;

public class StrokeTextViewNew extends AppCompatTextView {
    public int strokeColor = 0x00000000;// 描边颜色
    public float strokeWidth = 0;// 描边线宽
    public final TextPaint strokePaint = new TextPaint();


    public StrokeTextViewNew(Context context) {
        this(context, null);
    }

    public StrokeTextViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // 保存原始padding
        paddingLeft = getPaddingLeft();
        // Padding from XML or style, read before any compensation is added, becomes the base that
        // applyStrokePadding adds to.
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.StrokeTextView,
                    0, 0);
            try {
                // Same attributes as StrokeTextView. With nothing set, width 0 disables the
                // outline.
                strokeWidth = a.getDimensionPixelSize(R.styleable.StrokeTextView_strokeTextWidth, 0);
                strokeColor = a.getColor(R.styleable.StrokeTextView_strokeTextColor, 0);
            } finally {
                a.recycle();
            }
        }
        // 强制居中显示
        setGravity(Gravity.CENTER);

        // 按描边宽度补偿padding
        applyStrokePadding();
    }

    /**
     * Half the stroke extends past each glyph edge, so that much is added on every side, rounded
     * up. Example: width 3 gives ceil(1.5) = 2, so a saved left padding of 10 becomes 12.
     * super.setPadding is used so the saved base is not overwritten.
     */
    public final void applyStrokePadding() {
        // 按strokeWidth/2向上取整计算补偿量
        int compensation = (int) Math.ceil(strokeWidth / 2.0f);

        // 应用补偿后的padding（叠加用户原始设置）
        super.setPadding(
                paddingLeft + compensation,
                paddingTop + compensation,
                paddingRight + compensation,
                paddingBottom + compensation
        );
    }

    // 重写padding设置方法以适应补偿
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // 保存用户设置的原始padding
        paddingLeft = left;
        // Only the base is stored; the applied padding is always this base plus the compensation.
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;

        // 应用补偿
        applyStrokePadding();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The paint is rebuilt on each draw, so it follows the current text size, typeface and
        // color. It is drawn before super so the fill lies on top. Each line is drawn at its own
        // position.
        if (strokeWidth > 0 && getLayout() != null) {
            final Layout layout = getLayout();

            strokePaint.set(getPaint());
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setAntiAlias(true);

            // 精确绘制描边
            for (int i = 0; i < layout.getLineCount(); i++) {
                // 计算文本基线位置（包含所有padding）
                final float textX = getCompoundPaddingLeft() + layout.getLineLeft(i);
                final float textY = getBaseline() + layout.getLineBaseline(i) - layout.getLineBaseline(0);
                // Drawing up to getLineVisibleEnd leaves out each line's trailing whitespace;
                // textX uses the compound padding, which includes any drawable on the left.
                canvas.drawText(layout.getText(), layout.getLineStart(i), layout.getLineVisibleEnd(i),
                        textX, textY, strokePaint);
            }
        }

        super.onDraw(canvas);
    }

    // 动态保存原始padding
    public int paddingLeft, paddingTop,paddingRight,paddingBottom;

    /**
     * Color does not affect size, so a redraw is enough.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * Width changes the padding compensation, so a new layout is requested rather than only a
     * redraw.
     */
    public void setStrokeWidth(float width) {
        strokeWidth = width;
        applyStrokePadding(); // 更新padding补偿
        requestLayout();
    }
}
