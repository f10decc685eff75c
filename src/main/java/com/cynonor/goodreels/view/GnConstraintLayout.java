/*
 * Builds the background of a ConstraintLayout from the SuperButton styleable attributes. It is a
 * GradientDrawable with shape, solid or gradient fill, size, stroke and corner radii, optionally
 * wrapped in a StateListDrawable for pressed, disabled and normal colors. The constructor reads
 * every attribute into fields once, then applies the background. The public setters change only
 * the fields and return this for chaining, so nothing changes on screen until refresh or
 * applyStyle rebuilds the drawables from the current fields. Each drawable is built by
 * createStateDrawable in a fixed order of steps that later steps depend on.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;

public class GnConstraintLayout extends ConstraintLayout {

    private Context context;
    /**
     * 颜色
     */
    private int defaultSolidColor = 0xf2f2f2;
    private int defaultColor = 0xf2f2f2;
    private int solidColor;

    /**
     * 状态颜色
     */
    private int pressedColor;
    private int disabledColor;
    private int enabledColor;

    /**
     * 圆角半径
     */
    private float cornerRadius;
    private float cornerTopLeft;
    private float cornerTopRight;
    private float cornerBottomLeft;
    private float cornerBottomRight;

    /**
     * 边界线
     */
    private int strokeWidth;
    private int strokeColor;
    private float strokeDashWidth;
    private float strokeDashGap;

    /**
     * 形状
     */
    private int mode;
    private int shape; // 0 = rectangle 1 = oval 2 = line 3 = ring

    /**
     * 宽度与高度
     */
    private int width;
    private int height;

    /**
     * 渐变模式
     */

    private int gradientType; // 0 = linear 1 = radial 2 = sweep
    private int gradientRadius; //渐变半径

    private int gradientStartColor; //渐变开始颜色
    private int gradientCenterColor; //渐变中间颜色
    private int gradientEndColor; //渐变结束颜色

    private int gradientOrientation;  // 渐变方向  0 = TOP_BOTTOM 1 = TR_BL 2 = RIGHT_LEFT 3 = BR_TL 4 = BOTTOM_TOP 5 = BL_TR 6 = LEFT_RIGHT 7=TL_BR

    private float gradientCenterX; //渐变中心X
    private float gradientCenterY; //渐变中心Y


    /**
     * 其他
     */
    private int innerPadding; //内边距
    /**
     * Points at the drawable currently being built; every apply method writes into it, and each
     * createStateDrawable call replaces it, so after a selector is built it refers to the last
     * state drawable.
     */
    private GradientDrawable gradientDrawable;

    private boolean clickable;
    private boolean useSelector;
    private boolean useLevel;

    public GnConstraintLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);

        applyBackground();
    }

    public GnConstraintLayout(Context context) {
        this(context, null);
    }

    public GnConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void readAttributes(AttributeSet attrs) {

        // The array is recycled once every value has been copied into fields; sizes arrive in
        // pixels, and colors fall back to the default color fields or to opaque white for gradient
        // stops.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);

        mode = a.getInt(R.styleable.SuperButton_sGravity, 0);
        shape = a.getInt(R.styleable.SuperButton_sShapeType, 0);

        solidColor = a.getColor(R.styleable.SuperButton_sSolidColor, defaultSolidColor);
        pressedColor = a.getColor(R.styleable.SuperButton_sSelectorPressedColor, defaultColor);
        disabledColor = a.getColor(R.styleable.SuperButton_sSelectorDisableColor, defaultColor);
        enabledColor = a.getColor(R.styleable.SuperButton_sSelectorNormalColor, defaultColor);

        cornerRadius = a.getDimensionPixelSize(R.styleable.SuperButton_sCornersRadius, 0);
        cornerTopLeft = a.getDimensionPixelSize(R.styleable.SuperButton_sCornersTopLeftRadius, 0);
        cornerTopRight = a.getDimensionPixelSize(R.styleable.SuperButton_sCornersTopRightRadius, 0);
        cornerBottomLeft = a.getDimensionPixelSize(R.styleable.SuperButton_sCornersBottomLeftRadius, 0);
        cornerBottomRight = a.getDimensionPixelSize(R.styleable.SuperButton_sCornersBottomRightRadius, 0);

        strokeWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0);
        strokeDashWidth = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeDashWidth, 0);
        strokeDashGap = a.getDimensionPixelSize(R.styleable.SuperButton_sStrokeDashGap, 0);
        strokeColor = a.getColor(R.styleable.SuperButton_sStrokeColor, defaultSolidColor);

        width = a.getDimensionPixelSize(R.styleable.SuperButton_sSizeWidth, 0);
        height = a.getDimensionPixelSize(R.styleable.SuperButton_sSizeHeight, dpToPx(context, 0));

        // -1 marks no gradient: applyGradient then fills with solidColor, and setSelectorColor may
        // replace that fill per state.
        gradientOrientation = a.getInt(R.styleable.SuperButton_sGradientOrientation, -1);
        innerPadding = a.getDimensionPixelSize(R.styleable.SuperButton_sEdgePadding, 0);
        gradientCenterX = a.getFloat(R.styleable.SuperButton_sGradientCenterX, 0);
        gradientCenterY = a.getFloat(R.styleable.SuperButton_sGradientCenterY, 0);
        gradientRadius = a.getDimensionPixelSize(R.styleable.SuperButton_sGradientGradientRadius, 0);

        gradientStartColor = a.getColor(R.styleable.SuperButton_sGradientStartColor, 0xffffffff);
        gradientCenterColor = a.getColor(R.styleable.SuperButton_sGradientCenterColor, 0xffffffff);
        gradientEndColor = a.getColor(R.styleable.SuperButton_sGradientEndColor, 0xffffffff);

        gradientType = a.getInt(R.styleable.SuperButton_sGradientType, 0);
        useLevel = a.getBoolean(R.styleable.SuperButton_sGradientUseLevel, false);
        clickable = a.getBoolean(R.styleable.SuperButton_sClickable, true);
        useSelector = a.getBoolean(R.styleable.SuperButton_sUseSelector, false);

        a.recycle();
    }

    private void applyBackground() {

        // Without the selector flag a single drawable is built with state 0, which matches no case
        // in setSelectorColor and so keeps the solid or gradient fill; the version check picks
        // setBackgroundDrawable below API 16.
        setClickable(clickable);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(useSelector ? getSelector() : createStateDrawable(0));
        } else {
            setBackground(useSelector ? getSelector() : createStateDrawable(0));
        }
        applyPostBackground();
    }

    private void applyPostBackground() {

    }

    public StateListDrawable getSelector() {

        StateListDrawable selector = new StateListDrawable();

        // StateListDrawable uses the first state set that matches, so pressed-and-enabled is
        // checked first, a negative id means not enabled, and the empty set comes last as the
        // fallback with the normal color.
        selector.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, createStateDrawable(android.R.attr.state_pressed));
        selector.addState(new int[]{-android.R.attr.state_enabled}, createStateDrawable(-android.R.attr.state_enabled));
        selector.addState(new int[]{}, createStateDrawable(android.R.attr.state_enabled));

        return selector;

    }

    public GradientDrawable createStateDrawable(int state) {
        // Order matters: applyGradient sets the fill before setSelectorColor may replace it, and
        // size and corners depend on the shape set first.
        gradientDrawable = new GradientDrawable();
        applyShape();
        applyGradient();
        applySize();
        applyStroke();
        applyCornerRadius();
        setSelectorColor(state);
        return gradientDrawable;
    }

    private void setSelectorColor(int state) {
        // State colors apply only in solid mode; with a gradient orientation set, the gradient
        // colors stay for every state.
        if (gradientOrientation == -1) {
            switch (state) {
                case android.R.attr.state_pressed:
                    gradientDrawable.setColor(pressedColor);
                    break;
                case android.R.attr.state_enabled:
                    gradientDrawable.setColor(enabledColor);
                    break;
                case -android.R.attr.state_enabled:
                    gradientDrawable.setColor(disabledColor);
                    break;
            }
        }
    }

    private void applyGradient() {

        if (gradientOrientation == -1) {
            gradientDrawable.setColor(solidColor);
            return;
        }

        // Gradient fill is applied only from API 16; below that no fill is set in gradient mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            gradientDrawable.setOrientation(toOrientation(gradientOrientation));
            // 0xffffffff equals -1 as an int, so a center color left at its opaque white default,
            // or set to opaque white, gives a two-stop gradient, and any other value gives three
            // stops.
            if (gradientCenterColor == -1) {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            } else {
                gradientDrawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            }
            switch (gradientType) {
                case 0:
                    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    break;
                case 1:
                    gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    // The radius is set only for radial gradients.
                    gradientDrawable.setGradientRadius(gradientRadius);
                    break;
                case 2:
                    gradientDrawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                    break;
            }

            gradientDrawable.setUseLevel(useLevel);
            // The center is moved only when both coordinates are non-zero, so a 0 on either axis
            // keeps the drawable's default center.
            if (gradientCenterX != 0 && gradientCenterY != 0) {
                gradientDrawable.setGradientCenter(gradientCenterX, gradientCenterY);
            }
        }
    }

    /**
     * Maps the attribute codes listed at the field to GradientDrawable orientations; any value
     * outside 0 to 7 yields null.
     */
    private GradientDrawable.Orientation toOrientation(int gradientOrientation) {
        GradientDrawable.Orientation orientation = null;
        switch (gradientOrientation) {
            case 0:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            case 1:
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case 2:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 3:
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case 4:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 5:
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case 6:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case 7:
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
        }
        return orientation;
    }


    private void applyShape() {
        switch (shape) {
            case 0:
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 1:
                gradientDrawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                gradientDrawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                gradientDrawable.setShape(GradientDrawable.RING);
                break;
        }
    }

    private void applySize() {
        // Only rectangles get an intrinsic size; other shapes keep the drawable's default.
        if (shape == 0) {
            gradientDrawable.setSize(width, height);
        }
    }

    private void applyStroke() {
        // A dash width of 0 draws the border as a solid line.
        gradientDrawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
    }

    private void applyCornerRadius() {
        // Corners apply only to rectangles; a non-zero uniform radius wins over the four
        // per-corner values.
        if (shape == 0) {
            if (cornerRadius != 0) {
                gradientDrawable.setCornerRadius(cornerRadius);
                return;
            }
            // Radii go as x,y pairs in the order top-left, top-right, bottom-right, bottom-left,
            // so each corner value is repeated to give a circular corner.
            gradientDrawable.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight, cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
        }
    }


    /**
     * Like the other setters, this takes effect only after refresh or applyStyle.
     */
    public GnConstraintLayout setGradientStartColor(int gradientStartColor) {
        this.gradientStartColor = gradientStartColor;
        return this;
    }

    public GnConstraintLayout setGradientEndColor(int gradientEndColor) {
        this.gradientEndColor = gradientEndColor;
        return this;
    }

    public GnConstraintLayout setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public GnConstraintLayout setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public GnConstraintLayout setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    // Same as refresh(): rebuilds the background from the fields.
    public void applyStyle() {
        refresh();
    }

    public GnConstraintLayout setGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }


    /**
     * Rebuilds and reapplies the whole background, including the clickable flag, from the current
     * fields; call it after the chained setters.
     */
    public void refresh() {
        applyBackground();
    }


    private int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
