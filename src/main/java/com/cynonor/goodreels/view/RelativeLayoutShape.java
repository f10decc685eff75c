/*
 * Gives a RelativeLayout a rounded solid-color background built by ShapeUtils. Every shape type
 * maps to the same 14dp radius with the F4F6F8 color resource.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ShapeUtils;

public class RelativeLayoutShape extends RelativeLayout {


    public RelativeLayoutShape(Context context) {
        this(context, null);
    }

    public RelativeLayoutShape(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeLayoutShape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {

    }


    public void setGradientBackground(int radius, int bgColor) {
        GradientDrawable gradientDrawable = ShapeUtils.getGradientDrawable(radius, bgColor);
        // If ShapeUtils returns null, the existing background is kept.
        if (gradientDrawable != null) {
            setBackground(gradientDrawable);
        }
    }

    public void setShapeType(@ShapeType String shapeType) {

        // The switch has only a default branch, so any string gives the same background. A null
        // shapeType throws NullPointerException, because switching on a String calls hashCode.
        switch (shapeType) {
            default:
                setGradientBackground(DimensionPixelUtil.dip2px(getContext(), 14),
                        getResources().getColor(R.color.color_100_F4F6F8));
                break;
        }


    }


    public @interface ShapeType {
    }


}
