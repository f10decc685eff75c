// Stand-in for pager2banner (com.to.aboomy, not served by the registry): a row of round dots at
// the bottom centre of the Banner, the selected one in its own colour and size. Sizes are in dp;
// a ratio is the dot's width over its height. The setters carry the library build's one-letter
// names that the app calls.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Unlike the library's indicator, this stub ignores scroll offsets, so the highlighted dot jumps
 * to the new page when onPageSelected fires instead of sliding across during the swipe.
 */
public class IndicatorView extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private int color = 0x88FFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private float radius = 3f;
    private float ratio = 1f;
    private float selectedRadius = 3f;
    private float selectedRatio = 1f;
    private float spacing = 5f;
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        super(context);
    }

    /** Dot colour. */
    public IndicatorView c(int color) {
        this.color = color;
        return this;
    }

    /** Selected dot colour. */
    public IndicatorView d(int color) {
        this.selectedColor = color;
        return this;
    }

    /** Dot radius (dp). */
    public IndicatorView a(float radiusDp) {
        this.radius = radiusDp;
        return this;
    }

    /** Dot width/height ratio. */
    public IndicatorView b(float ratio) {
        this.ratio = ratio;
        return this;
    }

    /** Selected dot radius (dp). */
    public IndicatorView c(float radiusDp) {
        this.selectedRadius = radiusDp;
        return this;
    }

    /** Selected dot width/height ratio. */
    public IndicatorView d(float ratio) {
        this.selectedRatio = ratio;
        return this;
    }

    @Override
    public void a(int count, int selectedIndex) {
        this.count = count;
        this.selected = count == 0 ? 0 : selectedIndex % count;
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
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
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(10 * density);
        return params;
    }

    @Override
    public View getView() {
        return this;
    }

    private float width(boolean isSelected) {
        return 2 * (isSelected ? selectedRadius * selectedRatio : radius * ratio) * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (int i = 0; i < count; i++) {
            w += width(i == selected) + (i > 0 ? spacing * density : 0);
        }
        float h = 2 * Math.max(radius, selectedRadius) * density;
        setMeasuredDimension((int) Math.ceil(w), (int) Math.ceil(h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = 0;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            float w = width(isSelected);
            float r = (isSelected ? selectedRadius : radius) * density;
            paint.setColor(isSelected ? selectedColor : color);
            rect.set(x, cy - r, x + w, cy + r);
            canvas.drawRoundRect(rect, r, r, paint);
            x += w + spacing * density;
        }
    }
}
