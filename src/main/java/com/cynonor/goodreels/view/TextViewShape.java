/*
 * A centered text view with a rounded solid background built as a GradientDrawable. Construction
 * applies the "default" shape first, then the optional color and radius attributes, then padding
 * and a one-line limit. setShapeType switches among three preset looks, and setTagLabelType
 * restyles the view as a small tag with an optional leading icon; each later call overwrites the
 * colors, padding or background the earlier ones set.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.StringDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ShapeUtils;
import com.cynonor.goodreels.utils.TextViewUtils;

/**
 * 圆角背景的TextView
 */
public class TextViewShape extends AppCompatTextView {


    /**
     * Read by initAttrs to pick one of three padding layouts; 0 counts as unset.
     */
    private int verticalPadding;
    private int horizontalPadding;

    public TextViewShape(Context context) {
        this(context, null);
    }

    public TextViewShape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewShape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Runs first, so a background built from attributes replaces the "default" background of
        // 14 dp and color_100_F4F6F8.
        setShapeType("default");

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewShape, 0, 0);

        if(typedArray != null) {
            // Raw indices 1 and 0 stand for the styleable's entries at those positions: a pixel
            // radius defaulting to 20 dp and a color defaulting to 0, which is fully transparent.
            int radius = typedArray.getDimensionPixelSize(1, DimensionPixelUtil.dip2px(context, 20));

            int solidColor = typedArray.getColor(0, 0);

            // The background is replaced only if either attribute is present, so a view given only
            // a color gets a 20 dp radius and one given only a radius gets a transparent fill.
            if (typedArray.hasValue(0) || typedArray.hasValue(1)) {
                setCornerBackground(radius, solidColor);
            }

            typedArray.recycle();
        }

        int defaultVerticalPadding = DimensionPixelUtil.dip2px(context, 3);
        int smallVerticalPadding = DimensionPixelUtil.dip2px(context, 2);
        int defaultHorizontalPadding = DimensionPixelUtil.dip2px(context, 12);
        setGravity(Gravity.CENTER);
        // Both paddings positive are used as they are; a horizontal padding alone gets 2 dp top
        // and bottom; otherwise the padding is 12 dp by 3 dp.
        if (horizontalPadding > 0 && verticalPadding > 0) {
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else if (horizontalPadding > 0) {
            setPadding(horizontalPadding, smallVerticalPadding, horizontalPadding, smallVerticalPadding);
        } else {
            setPadding(defaultHorizontalPadding, defaultVerticalPadding, defaultHorizontalPadding, defaultVerticalPadding);
        }
        setMaxLines(1);

    }

    /**
     * ShapeUtils builds the drawable; a null result leaves the current background in place.
     */
    public void setCornerBackground(int radius, int backgroundColor) {
        GradientDrawable shapeDrawable = ShapeUtils.getGradientDrawable(radius, backgroundColor);

        if (shapeDrawable != null) {
            setBackground(shapeDrawable);
        }
    }


    /**
     * For a hot tag the padding becomes 4 dp on the left, top and bottom and 9 dp on the right,
     * with the hotword icon at the start 4 dp from the text; otherwise the icon is cleared and the
     * padding left as it was.
     */
    public void setTagLabelType(boolean isHot){
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        TextViewUtils.setTextSize(this, 10);
        setGravity(Gravity.CENTER);
        if(isHot){
            int right = DimensionPixelUtil.dip2px(getContext(), 9);
            int top = DimensionPixelUtil.dip2px(getContext(), 4);
            setPadding(top, top, right, top);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_hotword);
            // setCompoundDrawables draws only within the bounds set here, taken from the icon's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(drawable, null, null, null);
            setCompoundDrawablePadding(DimensionPixelUtil.dip2px(getContext(), 4));
            TextViewUtils.setTextColor(this,getResources().getColor(R.color.color_EE3799));
        }else{
            TextViewUtils.setTextColor(this,getResources().getColor(R.color.color_ff3a4a5a));
            setCompoundDrawables(null, null, null, null);
        }
        setIncludeFontPadding(false);
        TextViewUtils.setPopRegularStyle(this);

    }

    public void setShapeType(@BookType String bookType) {

        switch (bookType) {
            case "free":
                setTextColor(getResources().getColor(R.color.color_57d283));
                setText(getResources().getString(R.string.str_free));
                setCornerBackground(DimensionPixelUtil.dip2px(getContext(), 20),
                        getResources().getColor(R.color.color_d6f4e1));
                break;
            case "books":
                setTextColor(getResources().getColor(R.color.color_4062fd));
                setText(getResources().getString(R.string.str_books));
                setCornerBackground(DimensionPixelUtil.dip2px(getContext(), 20),
                        getResources().getColor(R.color.color_d3dcfe));
                break;
            default:
                // Only this branch sets the 24 dp height cap, and the cap stays after a later
                // switch to "free" or "books".
                setMaxHeight(DimensionPixelUtil.dip2px(getContext(), 24));
                setTextColor(getResources().getColor(R.color.color_ff3a4a5a));
                setCornerBackground(DimensionPixelUtil.dip2px(getContext(), 14),
                        getResources().getColor(R.color.color_100_F4F6F8));
                break;
        }

    }

    /**
     * Lets lint flag arguments to setShapeType that are not one of these three strings.
     */
    @StringDef({"free", "books", "default"})
    public @interface BookType {
    }

}
