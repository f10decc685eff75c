/*
 * Builds this ConstraintLayout's background from XML attributes when it is constructed. The result
 * is either one GradientDrawable or a StateListDrawable holding three of them, for the pressed,
 * disabled and default states. Each GradientDrawable can set shape, solid or gradient fill, size,
 * stroke, dashes and corner radii. The constructor reads the attributes into public fields through
 * initAttributes, then initView chooses selector or single-drawable mode and sets the background.
 * createDrawable replaces the shared drawable field and runs the apply steps on it in a fixed
 * order, so each step changes whichever drawable was created last. Changing a field later has no
 * visible effect until createDrawable or getSelector is called again and the result is set as the
 * background.
 */
package com.cynonor.goodreels.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cynonor.goodreels.R;

/**
 * Values come from the SuperButton styleable. Colours are ARGB ints, and dimensions are whole
 * pixels already converted by getDimensionPixelSize.
 */
@SuppressLint("AppCompatCustomView")
public class GnLinearLayout extends ConstraintLayout {

    // 以下是 styleable.xml 中对应属性的成员变量（用于接收配置的值）
    // 填充图片选择器状态图片布局
    public int fillMode;
    // 形状
    public int shape;
    // 填充色
    public int solidColor;
    // 已点击状态着色
    public int pressedColor;
    // 禁用状态着色
    public int disabledColor;
    // 未点击状态着色
    public int enabledColor;
    // 圆角形状半径
    public float cornerRadius;
    // 左上圆角半径
    public float topLeftRadius;
    // 右上圆角半径
    public float topRightRadius;
    // 右下圆角半径
    public float bottomRightRadius;
    // 左下圆角半径
    public float bottomLeftRadius;
    // 大小尺寸宽度
    public int width;
    // 大小尺寸高度
    public int height;
    // 描边线宽度
    public int strokeWidth;
    // 描边线色
    public int strokeColor;
    // 虚线的长度
    public float dashWidth;
    // 虚线的间距
    public float dashGap;
    // 渐变方向
    public int orientation;
    // 渐变色--开始色
    public int gradientStartColor;
    // 渐变色--中间色
    public int gradientCenterColor;
    // 渐变色--结束色
    public int gradientEndColor;
    // 渐变类型
    public int gradientType;
    // 渐变半径
    public int gradientRadius;
    // 渐变方向center X 坐标
    public float centerX;
    // 渐变方向center Y 坐标
    public float centerY;
    // 是否使用level
    public boolean useLevel;
    // 内边距(Start端）
    public int paddingStart;
    // 是否可点击
    public boolean clickable;
    // 选择器是否启用
    public boolean selectorEnabled;


    // 默认填充色
    public int defaultSolidColor = 0xf2f2f2;
    // 默认状态颜色
    public int defaultStateColor = 0xf2f2f2;
    // gradientDrawable
    public GradientDrawable drawable;
    public Context context;


    /**
     * Passes null attributes, so every default given in initAttributes applies.
     */
    public GnLinearLayout(Context context) {
        this(context, null);
    }

    public GnLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be loaded before initView, because initView reads these fields to build the
     * background.
     */
    public GnLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be assigned before initAttributes, which resolves styled attributes and display
        // density through this field.
        this.context = context;
        // 加载属性
        initAttributes(attrs);
        // 初始化视图
        initView();
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so positive values round
     * to the nearest pixel; at density 1.5, 3dp gives 4.5 + 0.5 = 5 px.
     */
    private int dpToPx(Context context, float value) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * 加载属性
     *
     * @param attrs attrs
     */
    private void initAttributes(AttributeSet attrs) {
        // No default style attribute or resource is passed, so values come only from the layout
        // XML, its style attribute or the theme.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperButton);
        fillMode = typedArray.getInt(R.styleable.SuperButton_sGravity, 0);
        shape = typedArray.getInt(R.styleable.SuperButton_sShapeType, 0);
        solidColor = typedArray.getColor(R.styleable.SuperButton_sSolidColor, defaultSolidColor);
        pressedColor = typedArray.getColor(R.styleable.SuperButton_sSelectorPressedColor, defaultStateColor);
        disabledColor = typedArray.getColor(R.styleable.SuperButton_sSelectorDisableColor, defaultStateColor);
        enabledColor = typedArray.getColor(R.styleable.SuperButton_sSelectorNormalColor, defaultStateColor);
        // Radii are stored as floats because GradientDrawable takes floats, but they always hold
        // whole pixel counts.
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
        height = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sSizeHeight, dpToPx(context, 0));
        // -1 when the attribute is absent; applyGradient and setSelectorColor both treat -1 as
        // solid-colour mode.
        orientation = typedArray.getInt(R.styleable.SuperButton_sGradientOrientation, -1);
        paddingStart = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sEdgePadding, 0);
        centerX = typedArray.getFloat(R.styleable.SuperButton_sGradientCenterX, 0);
        centerY = typedArray.getFloat(R.styleable.SuperButton_sGradientCenterY, 0);
        gradientRadius = typedArray.getDimensionPixelSize(R.styleable.SuperButton_sGradientGradientRadius, 0);
        gradientStartColor = typedArray.getColor(R.styleable.SuperButton_sGradientStartColor, 0xFFFFFFFF);
        // All three gradient colours default to opaque white, 0xFFFFFFFF, which as an int equals
        // -1. applyGradient compares the centre colour with -1, so when no centre colour is set
        // the gradient has only two colour stops.
        gradientCenterColor = typedArray.getColor(R.styleable.SuperButton_sGradientCenterColor, 0xFFFFFFFF);
        gradientEndColor = typedArray.getColor(R.styleable.SuperButton_sGradientEndColor, 0xFFFFFFFF);
        gradientType = typedArray.getInt(R.styleable.SuperButton_sGradientType, 0);
        useLevel = typedArray.getBoolean(R.styleable.SuperButton_sGradientUseLevel, false);
        // Defaults to true, so the view takes clicks and shows its pressed state unless the XML
        // turns this off.
        clickable = typedArray.getBoolean(R.styleable.SuperButton_sClickable, true);
        selectorEnabled = typedArray.getBoolean(R.styleable.SuperButton_sUseSelector, false);
        // Recycling returns the TypedArray to the framework, so no attribute can be read from it
        // after this line.
        typedArray.recycle();
    }

    /**
     * 将配置值转换为渐变方向
     *
     * @param value the value
     * @return the orientation, or null for an unknown value
     */
    private GradientDrawable.Orientation toOrientation(int value) {
        GradientDrawable.Orientation orientation;
        // Values 0 to 7 turn the gradient direction clockwise in 45-degree steps: 0 runs top to
        // bottom, 2 right to left, 4 bottom to top and 6 left to right. Any other value yields
        // null.
        switch (value) {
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
            default:
                orientation = null;
                break;
        }
        return orientation;
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 可点击状态
        setClickable(clickable);

        // 设置资源，分为选择器和资源两种配置
        // 如果开启选择器（则通过选择器配置背景）
        // 未开启（可针对背景进行单独配置）
        if (selectorEnabled) {
            // Selector mode builds three separate GradientDrawables, one for each state; see
            // getSelector.
            setBackground(getSelector());
        } else {
            // State 0 matches no case in setSelectorColor, so the single drawable keeps solidColor
            // or the gradient.
            setBackground(createDrawable(0));
        }
        applyReserved();
    }


    /**
     * 应用空心效果
     */
    private void applyStroke() {
        // A strokeWidth of 0, the default, draws no outline, and a dashWidth of 0 draws a solid
        // line instead of a dashed one.
        drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    }

    /**
     * 渐变色
     */
    private void applyGradient() {
        // Any configured orientation switches to gradient mode and ignores solidColor; -1 fills
        // with solidColor alone.
        if (orientation != -1) {
            drawable.setOrientation(toOrientation(orientation));
            // 设置渐变色数目，至少为2个
            if (gradientCenterColor == -1) {
                drawable.setColors(new int[]{gradientStartColor, gradientEndColor});
            } else {
                drawable.setColors(new int[]{gradientStartColor, gradientCenterColor, gradientEndColor});
            }

            // 设置渐变类型：线型渐变，圆型渐变，或者扫描渐变
            switch (gradientType) {
                // gradientType 0, 1 and 2 select linear, radial and sweep gradients. Any other
                // value leaves GradientDrawable's default type. Only the radial type uses
                // gradientRadius, which is in pixels.
                case 0: {
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                }
                break;
                case 1: {
                    drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
                    drawable.setGradientRadius(gradientRadius);
                }
                break;
                case 2: {
                    drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                }
                break;
            }
            // 是否使用level
            drawable.setUseLevel(useLevel);
            // 设置渐变中心x y坐标
            if (centerX != 0 && centerY != 0) drawable.setGradientCenter(centerX, centerY);
        } else {
            // 设置颜色
            drawable.setColor(solidColor);
        }
    }

    /**
     * 设置圆角；
     */
    private void applyCornerRadius() {
        // 仅矩形形状配置圆角
        if (shape == 0) {
            // A non-zero uniform radius takes priority over the per-corner values. Otherwise the
            // eight-entry array gives an x and a y radius for each corner, in the order top-left,
            // top-right, bottom-right, bottom-left. For example, a topLeftRadius of 8 with all
            // others 0 rounds only the top-left corner.
            if (cornerRadius != 0) {
                drawable.setCornerRadius(cornerRadius);
            } else {
                drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
            }
        }
    }

    /**
     * 预留特性
     */
    private void applyReserved() {
    }

    /**
     * 应用形状
     */
    private void applyShape() {
        // Values 0 to 3 pass straight through to GradientDrawable's RECTANGLE, OVAL, LINE and RING
        // constants. Other values make no call, so the drawable stays a rectangle.
        switch (shape) {
            case 0: {
                drawable.setShape(0);
            }
            break;
            case 1: {
                drawable.setShape(1);
            }
            break;
            case 2: {
                drawable.setShape(2);
            }
            break;
            case 3: {
                drawable.setShape(3);
            }
            break;
        }
    }

    /**
     * 应用大小
     */
    private void applySize() {
        // 矩形形状才应用大小
        if (shape == 0) {
            // Sets the drawable's intrinsic width and height in pixels.
            drawable.setSize(width, height);
        }
    }

    /**
     * 设置选择器颜色
     *
     * @param state 状态
     */
    private void setSelectorColor(int state) {
        // Runs only for solid fills. With a gradient, all three state drawables are built the same
        // way, so the pressed and disabled states look like the normal state.
        if (orientation == -1) {
            // state is the attribute id itself, negated to mean "not enabled", matching the arrays
            // in getSelector. Any other value, such as 0, leaves the colour set by applyGradient.
            switch (state) {
                case -android.R.attr.state_enabled: {
                    drawable.setColor(disabledColor);
                }
                break;
                case android.R.attr.state_enabled: {
                    drawable.setColor(enabledColor);
                }
                break;
                case android.R.attr.state_pressed: {
                    drawable.setColor(pressedColor);
                }
                break;
            }
        }
    }

    /**
     * 创建drawable
     */
    public GradientDrawable createDrawable(int state) {
        // Every apply step below writes to this field, so they must run after this assignment, and
        // the field keeps pointing at the newest drawable. setSelectorColor runs after
        // applyGradient so that a state colour overrides solidColor.
        drawable = new GradientDrawable();
        // 应用形状
        applyShape();
        // 应用渐变
        applyGradient();
        // 应用大小
        applySize();
        // 应用描边
        applyStroke();
        // 应用圆角
        applyCornerRadius();
        // 根据动作状态配置背景颜色
        setSelectorColor(state);

        return drawable;
    }

    /**
     * 获取背景选择器
     */
    public StateListDrawable getSelector() {
        // StateListDrawable uses the first entry whose state set matches, so entries are added
        // from most to least specific.
        StateListDrawable listDrawable = new StateListDrawable();

        // 已点击状态，顺序不能错，点击已启用状态优先于已启用
        int[] pressedState = new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled};
        // The pressed entry also requires enabled, so a disabled view that is pressed falls
        // through to the disabled entry.
        listDrawable.addState(pressedState, createDrawable(android.R.attr.state_pressed));

        // 已禁用状态
        int[] unEnableState = new int[]{-android.R.attr.state_enabled};
        listDrawable.addState(unEnableState, createDrawable(-android.R.attr.state_enabled));

        // 默认常显状态
        int[] defaultState = new int[]{};
        // An empty state set matches every state, so this entry must stay last or it would hide
        // the others. It is drawn with enabledColor.
        listDrawable.addState(defaultState, createDrawable(android.R.attr.state_enabled));

        return listDrawable;
    }
}
