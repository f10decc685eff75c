/*
 * Implements the banner library's Indicator. The banner calls a with the page count and starting
 * page, then onPageSelected as pages change, and the view redraws its dashes. Measuring and
 * drawing use the same dp constants scaled by one density, so the measured width fits the drawn
 * row exactly. Scroll callbacks are ignored, so the highlight jumps on selection rather than
 * sliding.
 */
package com.cynonor.goodreels.view.wallet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.to.aboomy.pager2banner.Indicator;

/**
 * The store banner's page indicator: a row of short dashes, the selected one longer and opaque.
 * The banner places it where the layout put it (it is not attached by the banner).
 */
public class DashPointView extends View implements Indicator {

    private static final int DASH_DP = 4;
    private static final int SELECTED_DP = 12;
    private static final int HEIGHT_DP = 3;
    private static final int GAP_DP = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * The density comes from the system resources rather than the view's context.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private int count;
    private int selected;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void a(int count, int selectedIndex) {
        this.count = count;
        // The modulo keeps the selection in range when page indices run past count. A count of 0
        // forces 0, which avoids a modulo by zero.
        this.selected = count == 0 ? 0 : selectedIndex % count;
        // A new count changes the width, so a layout pass is requested as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The same wrap as in a: with 3 pages, position 4 selects dash 1.
        selected = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Params for a RelativeLayout parent that put the row at the bottom, centred horizontally.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is one long dash plus count - 1 short dashes, with a gap between each pair.
        // For example, 5 pages give 4 × (4 + 4) + 12 = 44 dp, which is 132 px at density 3.
        int w = count == 0 ? 0 : Math.round(((count - 1) * (DASH_DP + GAP_DP) + SELECTED_DP) * density);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(Math.round(HEIGHT_DP * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In RTL the index runs from the end, so dash 0 is drawn rightmost.
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        float x = 0;
        float h = getHeight();
        for (int i = 0; i < count; i++) {
            int index = rtl ? count - 1 - i : i;
            float w = (index == selected ? SELECTED_DP : DASH_DP) * density;
            // The selected dash is opaque white and the others are white with partial alpha.
            paint.setColor(index == selected ? 0xFFFFFFFF : 0x66FFFFFF);
            rect.set(x, 0, x + w, h);
            // A corner radius of half the height makes the dash ends fully round.
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
            x += w + GAP_DP * density;
        }
    }
}
