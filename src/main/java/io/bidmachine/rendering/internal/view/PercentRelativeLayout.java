/*
 * A RelativeLayout whose children can be sized as a fraction of a base size: before each measure
 * pass it rewrites the width and height in each child's PercentLayoutParams, then lets
 * RelativeLayout measure and place them. PercentLayoutParams also turns an ElementLayoutParams
 * description into RelativeLayout rules: margins, centering, and side anchors to sibling views
 * looked up by element name, with a parent edge used when the name is not found. applyLayoutParams
 * runs while the views are being set up, and onMeasure later reads the fractions it stored.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.AdElement;
import io.bidmachine.rendering.model.ElementLayoutParams;
import io.bidmachine.rendering.model.SideBindParams;
import io.bidmachine.rendering.model.SideType;

import java.util.List;

public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scaling has to come before super.onMeasure so RelativeLayout measures the children with
        // the rewritten sizes; done afterwards, a new size would only take effect on the following
        // pass.
        applyPercentSizes(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The available size is the spec size minus padding, and the spec mode is not checked.
     * Children whose params are not PercentLayoutParams are left as they are.
     */
    public void applyPercentSizes(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int parentWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int parentHeight = heightSize - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof PercentLayoutParams) {
                applyPercent(parentWidth, parentHeight, child, (PercentLayoutParams) params);
            }
        }
    }

    /**
     * Only fractions strictly between 0 and 1 are applied, so the default of 1 leaves a dimension
     * untouched. Example: widthValue 400 and widthPercent 0.5 give width 200; on the next pass
     * width 200 differs from 400, but the base is still 400, so the result stays 200 and does not
     * shrink further.
     */
    public final void applyPercent(int parentWidth, int parentHeight, View child, PercentLayoutParams params) {
        float widthPercent = PercentLayoutParams.getWidthPercent(params);
        if (widthPercent > 0 && widthPercent < 1) {
            // Base is widthValue from the constructor, not params.width, so a fixed or
            // match-parent width is not scaled again on each pass. The measured width comes from
            // the previous pass and is 0 before the first one; once width holds a scaled size the
            // measured one is already scaled, so 0 is passed and a wrap-content width is kept.
            Integer newWidth = resolvePercent(PercentLayoutParams.getWidth(params), parentWidth, params.width == PercentLayoutParams.getWidth(params) ? child.getMeasuredWidth() : 0, widthPercent);
            // A null result means there was no usable base size, and the current width is kept.
            if (newWidth != null) {
                params.width = newWidth;
            }
        }

        float heightPercent = PercentLayoutParams.getHeightPercent(params);
        if (heightPercent > 0 && heightPercent < 1) {
            // Height follows the same rules as width, using heightValue and the measured height.
            Integer newHeight = resolvePercent(PercentLayoutParams.getHeight(params), parentHeight, params.height == PercentLayoutParams.getHeight(params) ? child.getMeasuredHeight() : 0, heightPercent);
            if (newHeight != null) {
                params.height = newHeight;
            }
        }
    }

    // Scales a fixed, match-parent or measured wrap-content size by the given fraction.
    @Nullable
    public Integer resolvePercent(int sizeParam, int parentSize, int childSize, float percent) {
        // Example: MATCH_PARENT with a parent of 1000 at 0.3 gives 300; a wrap-content child
        // measured at 125 at 0.5 gives 62.5, which Math.round turns into 63.
        int size;
        if (sizeParam > 0) {
            size = sizeParam;
        } else if (sizeParam == LayoutParams.MATCH_PARENT) {
            size = parentSize;
        } else if (sizeParam == LayoutParams.WRAP_CONTENT) {
            // A 0 measured size means not yet measured, or already scaled; wrap-content is then
            // left unchanged.
            if (childSize != 0) {
                size = childSize;
            } else {
                return null;
            }
        } else {
            // Any other value, including 0, has no base to scale.
            return null;
        }
        // A zero base returns null instead of 0, so the caller keeps the existing size.
        return size != 0 ? Math.round(size * percent) : null;
    }

    /**
     * widthValue and heightValue keep the constructor sizes as a fixed base, because width and
     * height are overwritten with scaled values during measuring.
     */
    public static class PercentLayoutParams extends LayoutParams {

        public float widthPercent = 1F;
        public float heightPercent = 1F;
        public final int widthValue;
        public final int heightValue;

        public PercentLayoutParams(int widthValue, int heightValue) {
            super(widthValue, heightValue);
            this.widthValue = widthValue;
            this.heightValue = heightValue;
        }

        public static float getWidthPercent(PercentLayoutParams params) {
            return params.widthPercent;
        }

        public static int getWidth(PercentLayoutParams params) {
            return params.widthValue;
        }

        public static float getHeightPercent(PercentLayoutParams params) {
            return params.heightPercent;
        }

        public static int getHeight(PercentLayoutParams params) {
            return params.heightValue;
        }

        /**
         * The rules that centerIfUnbound reads must already be in place, which is why it runs
         * last. If a center bind applies, it replaces the top and bottom binds on that axis, and
         * the same holds for left and right. The right and bottom margins are applied negated.
         */
        public void applyLayoutParams(Context context, ElementLayoutParams layoutParams, List<AdElement> elements) {

            setWidthPercent(layoutParams.getWidthPercent());
            setHeightPercent(layoutParams.getHeightPercent());

            // Right and bottom values are applied negated.
            setMargins(layoutParams.getLeft(context), layoutParams.getTop(context), -layoutParams.getRight(context), -layoutParams.getBottom(context));
            SideBindParams topBind = layoutParams.getTopBind();
            SideBindParams bottomBind = layoutParams.getBottomBind();
            // Returns true only when a center-vertical bind exists and its offset is not negative.
            // The offset is checked for its sign only and is not used as a distance.
            if (!addRuleIfBound(layoutParams.getCenterVerticalBind(), CENTER_VERTICAL, layoutParams.getCenterVerticalOffset(context))) {
                addVerticalRules(topBind, bottomBind, elements);
            }
            SideBindParams leftBind = layoutParams.getLeftBind();
            SideBindParams rightBind = layoutParams.getRightBind();
            if (!addRuleIfBound(layoutParams.getCenterHorizontalBind(), CENTER_HORIZONTAL, layoutParams.getCenterHorizontalOffset(context))) {
                addHorizontalRules(leftBind, rightBind, elements);
            }
            centerIfUnbound();
        }

        public void setWidthPercent(float widthPercent) {
            this.widthPercent = widthPercent;
        }

        public void setHeightPercent(float heightPercent) {
            this.heightPercent = heightPercent;
        }

        public final void addVerticalRules(SideBindParams topBind, SideBindParams bottomBind, List<AdElement> elements) {
            // A top edge bound to the target's top uses ALIGN_TOP, and any other target side puts
            // the view BELOW the target. The bottom edge works the same way with ALIGN_BOTTOM and
            // ABOVE.
            addSideRule(topBind, SideType.Top, ALIGN_TOP, BELOW, ALIGN_PARENT_TOP, elements);
            addSideRule(bottomBind, SideType.Bottom, ALIGN_BOTTOM, ABOVE, ALIGN_PARENT_BOTTOM, elements);
        }

        public final void addHorizontalRules(SideBindParams leftBind, SideBindParams rightBind, List<AdElement> elements) {
            addSideRule(leftBind, SideType.Left, ALIGN_LEFT, RIGHT_OF, ALIGN_PARENT_LEFT, elements);
            addSideRule(rightBind, SideType.Right, ALIGN_RIGHT, LEFT_OF, ALIGN_PARENT_RIGHT, elements);
        }

        public final void addSideRule(SideBindParams bindParams, SideType targetSide,
                                      int sameSideRule, int opositeSideRule, int parentRule,
                                      List<AdElement> elements) {
            // A null bind adds no rule for that side.
            if (bindParams == null) {
                return;
            }
            // Example: a top bind to element "video" with target side Bottom adds BELOW with that
            // view's id. An empty or unknown name adds ALIGN_PARENT_TOP instead.
            View sideView = findViewByName(elements, bindParams.getTargetName());
            if (sideView != null) {
                final int anchor;
                if (bindParams.getTargetSide() == targetSide) {
                    anchor = sameSideRule;
                } else {
                    anchor = opositeSideRule;
                }
                addRule(anchor, sideView.getId());
            } else {
                addRule(parentRule);
            }
        }

        @Nullable
        public final View findViewByName(List<AdElement> elements, @Nullable String name) {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            // The list is searched linearly, and with duplicate names the first match wins.
            for (AdElement adElement : elements) {
                if (adElement.getElementParams().getName().equals(name)) {
                    return adElement.getView();
                }
            }
            return null;
        }

        public final boolean addRuleIfBound(@Nullable SideBindParams sideBindParams, int anchor, int spacing) {
            if (spacing >= 0 && sideBindParams != null) {
                addRule(anchor);
                return true;
            }
            return false;
        }

        // A sized view pinned to both opposite parent edges is centered instead.
        public final void centerIfUnbound() {
            // A verb rule set by addRule without an anchor is stored as -1, and those are the
            // entries tested here.
            int[] rules = getRules();

            // widthPercent defaults to 1, so hasFullWidth is false only when the fraction was set
            // to 0 or below and widthValue is match-parent or wrap-content. Example: if both left
            // and right binds name unknown elements, both parent-edge rules are set and are
            // replaced by CENTER_HORIZONTAL.
            boolean hasFullWidth = widthPercent > 0 || widthValue > 0;
            boolean hasFullHeight = heightPercent > 0 || heightValue > 0;
            if (hasFullWidth && rules[ALIGN_PARENT_LEFT] == -1 && rules[ALIGN_PARENT_RIGHT] == -1) {
                removeRule(ALIGN_PARENT_LEFT);
                removeRule(ALIGN_PARENT_RIGHT);
                addRule(CENTER_HORIZONTAL);
            }
            if (hasFullHeight && rules[ALIGN_PARENT_TOP] == -1 && rules[ALIGN_PARENT_BOTTOM] == -1) {
                removeRule(ALIGN_PARENT_TOP);
                removeRule(ALIGN_PARENT_BOTTOM);
                addRule(CENTER_VERTICAL);
            }
        }
    }
}
