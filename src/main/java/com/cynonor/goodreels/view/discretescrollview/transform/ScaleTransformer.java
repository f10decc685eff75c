/*
 * Computes a linear scale from a child's signed distance to the carousel's snap line and applies
 * it equally on both axes, after setting the child's pivots. The Builder sets the bounds, and the
 * range is fixed when build runs.
 */
package com.cynonor.goodreels.view.discretescrollview.transform;

import android.view.View;

/**
 * Scales an item by its distance from the current position: full size (maxScale) there, shrinking
 * linearly to minScale one item away. Scaling is done around the pivots (centre by default).
 */
public class ScaleTransformer {

    private Pivot pivotX = new Pivot(0, -1);
    private Pivot pivotY = new Pivot(1, -1);
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    /** position: the item's distance from the current one, in items, clamped to -1..1. */
    public void transformItem(View item, float position) {
        pivotX.applyPivot(item);
        pivotY.applyPivot(item);
        // With the defaults, position 0 gives 1.0, 0.5 gives 0.9 and ±1 gives 0.8.
        float closeness = 1 - Math.abs(position);
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            // The range is worked out here, so setMinScale and setMaxScale may be called in either
            // order.
            transformer.maxMinDiff = maxScale - transformer.minScale;
            return transformer;
        }
    }
}
