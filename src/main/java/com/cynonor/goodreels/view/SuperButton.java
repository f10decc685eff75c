/*
 * Builds the button's background from styled XML attributes as a GradientDrawable, or as a
 * StateListDrawable of three of them when the selector option is on. The constructor reads every
 * attribute into public fields first and then calls applyStyle, which sets clickability,
 * background and text gravity. createBackground makes a fresh drawable in the shared drawable
 * field and runs the apply steps on it in a fixed order, so those steps only work while that field
 * holds the drawable being built. The setters only change fields, so refresh must be called
 * afterwards to rebuild the background.
 */
package com.cynonor.goodreels.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

import com.cynonor.goodreels.R;

@SuppressLint("AppCompatCustomView")
public class SuperButton extends Button {

    //xml属性
    public int gravity;
    public int shape;
    public int solidColor;
    public int pressedColor;
    public int disabledColor;
    public int enabledColor;
    public float cornerRadius;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int strokeWidth;
    public int strokeColor;
    public float dashWidth;
    public float dashGap;
    public int width;
    public int height;
    /**
     * -1 selects a plain solid fill that can take per-state selector colours, and 0 to 7 select a
     * gradient direction through toOrientation.
     */
    public int orientation;
    public int innerRadius;
    public float gradientCenterX;
    public float gradientCenterY;
    public int gradientRadius;
    public int startColor;
    public int centerColor;
    public int endColor;
    /**
     * 0 is linear, 1 is radial and uses gradientRadius, and 2 is sweep; any other value keeps the
     * drawable's own gradient type.
     */
    public int gradientType;
    public boolean useLevel;
    public boolean clickable;
    public boolean useSelector;

    public Context context;
    /**
     * Replaced on every createBackground call, so after getSelector it holds the last drawable
     * built, the one for the default enabled entry.
     */
    public GradientDrawable drawable;
    public int defaultSolidColor = 0xF2F2F2;
    public int defaultStateColor = 0xF2F2F2;

    public SuperButton(Context context) {
        this(context, null);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Attributes must be loaded before applyStyle, because applyStyle builds the background
     * entirely from the fields.
     */
    public SuperButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadAttributes(attrs);
        applyStyle();
    }

    /**
     * Corner, stroke and dash sizes are read as whole pixels and stored in floats, and absent
     * values fall back to zero or to the default colours in the fields above.
     */
    public final void loadAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        gravity = typedArray.getInt(R.styleable.SuperButton_sGravity, 0);
        shape = typedArray.getInt(R.styleable.SuperButton_sShapeType, 0);
        solidColor = typedArray.getColor(R.styleable.SuperButton_sSolidColor, defaultSolidColor);
        pressedColor = typedArray.getColor(R.styleable.SuperButton_sSelectorPressedColor, defaultStateColor);
        disabledColor = typedArray.getColor(R.styleable.SuperButton_sSelectorDisableColor, defaultStateColor);
        enabledColor = typedArray.getColor(R.styleable.SuperButton_sSelectorNormalColor, defaultStateColor);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sCornersRadius, 0);
        topLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sCornersTopLeftRadius, 0);
        topRightRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sCornersTopRightRadius, 0);
        bottomLeftRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sCornersBottomLeftRadius, 0);
        bottomRightRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sCornersBottomRightRadius, 0);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sStrokeWidth, 0);
        dashWidth = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sStrokeDashWidth, 0);
        dashGap = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sStrokeDashGap, 0);
        strokeColor = typedArray.getColor(R.styleable.SuperButton_sStrokeColor, defaultSolidColor);
        width = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sSizeWidth, 0);
        // dpToPx(context, 0f) rounds 0 + 0.5 down to 0, so an unset height is zero, the same as an
        // unset width.
        height = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sSizeHeight, dpToPx(context, 0f));
        // An absent orientation stays at -1, which means a solid fill with no gradient.
        orientation = typedArray.getInt(R.styleable.SuperButton_sGradientOrientation, -1);
        innerRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sEdgePadding, 0);
        gradientCenterX = typedArray.getFloat(R.styleable.SuperButton_sGradientCenterX, 0);
        gradientCenterY = typedArray.getFloat(R.styleable.SuperButton_sGradientCenterY, 0);
        gradientRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sGradientGradientRadius, 0);
        startColor = typedArray.getColor(R.styleable.SuperButton_sGradientStartColor, 0xFFFFFFFF);
        centerColor = typedArray.getColor(R.styleable.SuperButton_sGradientCenterColor, 0xFFFFFFFF);
        endColor = typedArray.getColor(R.styleable.SuperButton_sGradientEndColor, 0xFFFFFFFF);
        gradientType = typedArray.getInt(R.styleable.SuperButton_sGradientType, 0);
        useLevel = typedArray.getBoolean(R.styleable.SuperButton_sGradientUseLevel, false);
        clickable = typedArray.getBoolean(R.styleable.SuperButton_sClickable, true);
        useSelector = typedArray.getBoolean(R.styleable.SuperButton_sUseSelector, false);
        typedArray.recycle();
    }


    /**
     * Like the other setters, this only stores the value and returns this for chaining; the
     * background changes only on the next refresh.
     */
    public SuperButton setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SuperButton setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    public SuperButton setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public SuperButton setSolidColor(int solidColor) {
        this.solidColor = solidColor;
        return this;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.625 gives
     * 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public final int dpToPx(Context ctx, float dp) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //刷新状态
    public void refresh() {
        applyStyle();
    }


    public final void applyStyle() {
        setClickable(clickable);
        // The selector path builds three drawables, and the plain path builds one with state 0,
        // which matches no selector case and so keeps the solid or gradient colours.
        setBackground(useSelector ? getSelector() : createBackground(0));
        applyGravity();
    }


    /**
     * The steps run in this order so the state colour is applied last and replaces the solid
     * colour set in applyGradient when a selector state matches.
     */
    public GradientDrawable createBackground(int state) {
        drawable = new GradientDrawable();
        applyShape();
        applyGradient();
        applySize();
        applyStroke();
        applyCornerRadius();
        setSelectorColor(state);
        return drawable;
    }

    /**
     * StateListDrawable uses the first entry whose states match, so pressed-and-enabled must come
     * before disabled, and the empty state set must come last because it matches any state and
     * acts as the enabled default.
     */
    public StateListDrawable getSelector() {
        StateListDrawable listDrawable = new StateListDrawable();
        listDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, createBackground(android.R.attr.state_pressed));
        listDrawable.addState(new int[]{-android.R.attr.state_enabled}, createBackground(-android.R.attr.state_enabled));
        listDrawable.addState(new int[]{}, createBackground(android.R.attr.state_enabled));
        return listDrawable;
    }


    /**
     * Applies only in solid-fill mode, where orientation is -1. The pressed, enabled or disabled
     * colour then replaces solidColor, while a gradient drawable keeps its gradient colours.
     */
    private void setSelectorColor(int state) {
        if (orientation == -1) {
            switch (state) {
                case android.R.attr.state_pressed:
                    drawable.setColor(pressedColor);
                    break;
                case android.R.attr.state_enabled:
                    drawable.setColor(enabledColor);
                    break;
                case -android.R.attr.state_enabled:
                    drawable.setColor(disabledColor);
                default:
                    break;
            }
        }
    }


    /**
     * Codes 0 to 4 map to centre, left, right, top and bottom; other values leave the button's
     * current gravity unchanged.
     */
    public final void applyGravity() {
        switch (gravity) {
            case 0:
                setGravity(Gravity.CENTER);
                break;
            case 1:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            case 4:
                setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            default:
                break;
        }
    }

    public final void applyStroke() {
        // With a stroke width of 0 no border is drawn, and a dash width of 0 draws a continuous
        // line.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    public final void applySize() {
        // A fixed intrinsic size is set only for rectangles (shape 0).
        if (shape == 0) {
            drawable.setSize(width, height);
        }
    }

    public final void applyCornerRadius() {
        // Only rectangles get corners. A non-zero uniform radius takes precedence over the four
        // per-corner values.
        if (shape == 0) {
            if (cornerRadius != 0) {
                drawable.setCornerRadius(cornerRadius);
            } else {
                // GradientDrawable takes an x and y radius for each corner in the order top-left,
                // top-right, bottom-right, bottom-left, so every value appears twice.
                drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius});
            }
        }
    }

    public final void applyGradient() {
        // Any orientation other than -1 means a gradient. With the default -1 the solid colour is
        // used instead.
        if (orientation != -1) {
            drawable.setOrientation(toOrientation(orientation));
            // -1 is the same int as opaque white 0xFFFFFFFF, the default for centerColor, so an
            // unset or white centre colour gives a two-colour gradient.
            if (centerColor == -1) {
                drawable.setColors(new int[]{startColor, endColor});
            } else {
                drawable.setColors(new int[]{startColor, centerColor, endColor});
            }
            switch (gradientType) {
                case 0:
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    break;
                case 1:
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    drawable.setGradientRadius(gradientRadius);
                    break;
                case 2:
                    drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                    break;
                default:
            }
            drawable.setUseLevel(useLevel);
            // The centre is moved only when both coordinates are non-zero; if either is zero the
            // drawable keeps its own default centre.
            if (gradientCenterX != 0 && gradientCenterY != 0) {
                drawable.setGradientCenter(gradientCenterX, gradientCenterY);
            }
        } else {
            drawable.setColor(solidColor);
        }
    }


    public final void applyShape() {
        // Codes 0 to 3 are rectangle, oval, line and ring; any other value leaves
        // GradientDrawable's default rectangle.
        switch (shape) {
            case 0:
                drawable.setShape(GradientDrawable.RECTANGLE);
                break;
            case 1:
                drawable.setShape(GradientDrawable.OVAL);
                break;
            case 2:
                drawable.setShape(GradientDrawable.LINE);
                break;
            case 3:
                drawable.setShape(GradientDrawable.RING);
                break;
            default:
                break;
        }
    }


    /**
     * Codes 0 to 7 move the gradient's starting side clockwise in 45° steps, starting from the
     * top; any other code returns null.
     */
    public final GradientDrawable.Orientation toOrientation(int orientation) {
        switch (orientation) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return null;
        }
    }
}
