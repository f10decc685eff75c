/*
 * Draws a book cover image with optional layers on top: a placeholder fill when no drawable is
 * set, a rounded border, a progress badge at the bottom right, a rank mark at the top left and a
 * marker at the top right. The constructor runs initAttributes, then initView, then initPaints.
 * Paints are built last because they copy fillColor, borderWidth and borderColor from the fields
 * set by the attributes. onSizeChanged builds progressRect, which drawProgress needs. The setters
 * change only fields and paints and then invalidate, so onDraw rebuilds every layer from the
 * current state.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.cache.FontManager;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class BookImageView extends AdapterImageView {

    /**
     * Corner radius in pixels. It is used for the placeholder fill, for the border (less half the
     * stroke width) and for the drawable radius set in initView.
     */
    public int radius;

    public float borderWidth = 0;
    public int borderColor = Color.BLACK;

    public Paint fillPaint;
    public int fillColor;
    public RectF fillRect;

    public TextPaint textPaint; // 排名文字画笔
    /**
     * Zero or less draws no rank mark. 1 draws text over a bitmap stretched to the text width. 2
     * draws the bitmap at its own size.
     */
    public int textMarkType = 0; // 排名类型
    public String text = ""; // 排名数字

    public Paint borderPaint;
    public RectF borderRect;

    public Bitmap textMarkBitmap; // 排名背景
    public Bitmap rightMarkBitmap; // 右上角背景

    public Bitmap progressBitmap; // 进度条背景
    public Rect progressRect;
    public TextPaint progressTextPaint; // 进度画笔

    /**
     * Only 1 loads and draws a corner bitmap; other positive values draw nothing.
     */
    public int rightMarkType = 0; // 右上角类型
    /**
     * Zero or less hides the progress badge.
     */
    public int progress = 0; // 进度数值

    public BookImageView(Context context) {
        this(context, null);
    }

    /**
     * Order matters: initView reads radius and initPaints reads the colors and border width, and
     * both are set by initAttributes first.
     */
    public BookImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
        initView();
        initPaints();
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        fillRect = new RectF();

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
        borderRect = new RectF();


        textPaint = new TextPaint();
        textPaint.setTextSize(DimensionPixelUtil.dip2px(getContext(), 9));// 设置字体大小
        textPaint.setColor(getResources().getColor(R.color.white));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        // The rank and progress paints share this one typeface.
        Typeface mTypeface = FontManager.getFont(Global.getApplication(), R.font.pop_regular);
        textPaint.setTypeface(mTypeface);


        progressTextPaint = new TextPaint();
        progressTextPaint.setTextSize(DimensionPixelUtil.dip2px(getContext(), 10));// 设置字体大小
        progressTextPaint.setColor(getResources().getColor(R.color.white));
        progressTextPaint.setStyle(Paint.Style.FILL);
        progressTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        progressTextPaint.setTextAlign(Paint.Align.CENTER);
        progressTextPaint.setAntiAlias(true);
        progressTextPaint.setTypeface(mTypeface);

        // Decoded once here and stretched into progressRect on every draw.
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_progress_bg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false means touches never reach this view's own touch handling, so its click
        // state and listeners do not fire. The parent gets the event as unhandled.
        return false;
    }

    @Override
    public int getBorderColor() {
        return borderColor;
    }
    @Override
    public float getBorderWidth() {
        return borderWidth;
    }

    public final void initView() {
        setScaleType(ScaleType.CENTER_CROP);
        setPadding(0, 0, 0, 0);
        // Lets onDraw run so the overlay layers are painted.
        setWillNotDraw(false);
        setDrawingCacheEnabled(true); // 支持缓存Bitmap
        setClickable(true);
        // radius already holds the attribute value here, because the constructor calls
        // initAttributes first.
        setDrawableRadius(radius);
    }


    public final void drawFill(Canvas canvas) {
        fillRect.left = getPaddingLeft();
        // The fill starts below the inherited markTopInset, the same inset the border top and the
        // type 1 rank mark use.
        fillRect.top = getPaddingTop() + markTopInset;
        fillRect.right = getMeasuredWidth() - getPaddingRight();
        fillRect.bottom = getMeasuredHeight() - getPaddingRight();
        fillPaint.setColor(fillColor);
        float radius = (float) this.radius;
        canvas.drawRoundRect(fillRect, radius, radius,
                fillPaint);
    }

    public final void drawBorder(Canvas canvas) {
        final float borderWidth = this.borderWidth;
        if (borderWidth <= 0) {
            return;
        }

        // A stroke is centred on its path, so the rectangle is pulled in by half the width to keep
        // the whole line inside the view. For example, width 4 insets each side by 2 and turns
        // radius 8 into 6.
        float borderShiftWidthHalf = borderWidth / 2;
        borderRect.left = getPaddingLeft() + borderShiftWidthHalf;
        borderRect.top = getPaddingTop() + markTopInset + borderShiftWidthHalf;
        borderRect.right = getMeasuredWidth() - getPaddingRight() - borderShiftWidthHalf;
        borderRect.bottom = getMeasuredHeight() - getPaddingBottom() - borderShiftWidthHalf;

        // If the view is too small for the stroke, no border is drawn.
        if (borderRect.width() <= 0 || borderRect.height() <= 0) {
            return;
        }

        float radius = Math.max(0, this.radius - borderShiftWidthHalf);
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The fill appears only while no drawable is set, and it is painted before super.onDraw.
        // After the image, each overlay is stacked in turn: border, progress, rank mark, corner
        // mark.
        if (getDrawable() == null) {
            drawFill(canvas);
        }
        super.onDraw(canvas);
        drawBorder(canvas);
        drawProgress(canvas);
        drawTextMark(canvas);
        drawRightMark(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A badge 32dp wide and 14dp tall, fixed to the bottom-right corner and rebuilt at each
        // size change. It is null until the first size change.
        progressRect = new Rect(w - DimensionPixelUtil.dip2px(getContext(), 32), h - DimensionPixelUtil.dip2px(getContext(), 14), w, h);
    }

    public final void drawTextMark(Canvas canvas) {
        if (textMarkType <= 0) {
            return;
        }

        // Type 1 needs non-empty text. The mark's width is the text width plus 8dp, its top is
        // markTopInset and its bottom is the bitmap's own height.
        if (textMarkType == 1 && !TextUtils.isEmpty(text)) {
            float textWidth = textPaint.measureText(text);
            Rect rect = new Rect(0, markTopInset, (int) textWidth + DimensionPixelUtil.dip2px(getContext(), 8), textMarkBitmap.getHeight());
            // Turns on anti-aliasing and bitmap filtering for the scaled bitmap. The filter stays
            // set on the canvas for later draws.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            canvas.drawBitmap(textMarkBitmap, null, rect, paint);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the text vertically: baseline = centerY + (bottom - top) / 2 - bottom. With
            // top -10 and bottom 3, offY is 6.5 - 3 = 3.5, so the glyph box spans centerY - 6.5 to
            // centerY + 6.5.
            float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
            float offY = fontTotalHeight / 2 - fontMetrics.bottom;
            float newY = rect.centerY() + offY;
            canvas.drawText(text, rect.centerX(), newY, textPaint);
        } else if (textMarkType == 2) {
            // Type 2 ignores the text and markTopInset and draws the bitmap at its own size from
            // the origin.
            Rect rect = new Rect(0, 0, textMarkBitmap.getWidth(), textMarkBitmap.getHeight());
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            canvas.drawBitmap(textMarkBitmap, null, rect, paint);
        }
    }

    public final void drawProgress(Canvas canvas) {
        if(progress <=0){
            return;
        }
        // No range check is made, so 45 shows "45%" and 150 shows "150%".
        String progressStr = progress + "%";
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        canvas.drawBitmap(progressBitmap, null, progressRect, paint);
        Paint.FontMetrics fontMetrics = progressTextPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        // Uses the same vertical centring as the rank text.
        float newY = progressRect.centerY() + offY;
        canvas.drawText(progressStr, progressRect.centerX(), newY, progressTextPaint);

    }

    public final void drawRightMark(Canvas canvas) {
        if (rightMarkType <= 0) {
            return;
        }

        if (rightMarkType == 1) {
            int hPadding = getResources().getDimensionPixelOffset(R.dimen.gn_dp_2);
            int vPadding = getResources().getDimensionPixelOffset(R.dimen.gn_dp_5);
            // The bitmap keeps its own size and sits hPadding in from the right edge and vPadding
            // down from the top.
            Rect rect = new Rect(getMeasuredWidth() - rightMarkBitmap.getWidth() - hPadding, vPadding, getMeasuredWidth() - hPadding, vPadding + rightMarkBitmap.getHeight());
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            canvas.drawBitmap(rightMarkBitmap, null, rect, paint);
        }
    }

    @Override
    public void requestLayout() {
        // 宽高已测量过时不再重复请求布局
        if (getMeasuredWidth() <= 0 && getMeasuredHeight() <= 0) {
            super.requestLayout();
        }
    }

    public final void initAttributes(AttributeSet attrs) {
        // The default radius comes from a dimension resource and is replaced by bivRadius if that
        // is set.
        radius = getResources().getDimensionPixelOffset(R.dimen.gn_dp_8);
        // The border defaults come from the inherited default fields, and defaultBorderWidth is
        // then reset to 0.
        borderWidth = defaultBorderWidth;
        borderColor = defaultBorderColor;
        defaultBorderWidth = 0;

        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.BookImageView, 0, 0);
        if (ta != null) {
            radius = ta
                    .getDimensionPixelSize(
                            R.styleable.BookImageView_bivRadius, radius);
            // Without bivBgColor, the fill uses this fixed color.
            fillColor = ta.getColor(R.styleable.BookImageView_bivBgColor,
                    Color.parseColor("#19000000"));
            borderWidth = ta.getDimension(R.styleable.BookImageView_bivBorderWidth, borderWidth);
            borderColor = ta.getColor(R.styleable.BookImageView_bivBorderColor, borderColor);
            ta.recycle();
        }
    }

    public void setBookBorderColor(@ColorInt int color) {
        setBorderColor(color);
    }

    public void setBookBorderWidth(float width) {
        setBorderWidth(width);
    }

    /**
     * Stores the radius for the fill and border, passes it to both inherited drawable-radius
     * setters, then forces a redraw.
     */
    public void setBookRadius(final int radius) {
        this.radius = radius;
        setDrawableRadius((float) radius);
        setDrawableRadiusNoInvalidate((float) radius);
        invalidate();
    }

    @Override
    public void setBorderColor(@ColorInt int borderColor) {
        // An unchanged color returns early without a redraw. The paint is null-checked because it
        // may not exist yet.
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        if (borderPaint != null) {
            borderPaint.setColor(borderColor);
        }
        invalidate();
    }

    @Override
    public void setBorderWidth(float borderWidth) {
        // Negative widths clamp to 0, which makes drawBorder skip the border. An unchanged width
        // returns early.
        borderWidth = Math.max(0, borderWidth);
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        if (borderPaint != null) {
            borderPaint.setStrokeWidth(borderWidth);
        }
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        refresh();
    }

    public void setRightMark(int rightMarkType) {
        this.rightMarkType = rightMarkType;
        // The bitmap is decoded only for type 1, since drawRightMark reads it only then. It is
        // decoded again on every such call.
        if (rightMarkType == 1) {
            rightMarkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_book_right_marker);
        }
        refresh();
    }

    public void refresh() {
        // Only redraws; no new layout is requested.
        invalidate();
    }

}
