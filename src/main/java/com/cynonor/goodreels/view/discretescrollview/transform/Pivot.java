/*
 * Holds a pivot on one axis and writes it to a view's pivotX or pivotY. The X and Y enums create
 * the usual edge and center pivots.
 */
package com.cynonor.goodreels.view.discretescrollview.transform;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Pivot {

    // 0 = x axis, 1 = y axis
    public int axis;
    // -2 = far edge, -1 = center, any other value is an offset in pixels
    public int value;

    public Pivot(@Axis int axis, int value) {
        this.axis = axis;
        this.value = value;
    }

    /**
     * Sizes are read when this is called, so a view of width 200 gets pivotX 200 for the far edge
     * and 100 for the center; a view that has not been laid out yet has size 0, which puts the
     * pivot at 0.
     */
    public void applyPivot(View view) {
        if (axis == 0) {
            switch (value) {
                case -2:
                    view.setPivotX(view.getWidth());
                    break;
                case -1:
                    view.setPivotX(view.getWidth() * 0.5F);
                    break;
                default:
                    // Any value other than -2 and -1 is used as a pixel offset, so those two
                    // values are always read as markers and never as offsets.
                    view.setPivotX(value);
                    break;
            }
        } else if (axis == 1) {
            switch (value) {
                case -2:
                    view.setPivotY(view.getHeight());
                    break;
                case -1:
                    view.setPivotY(view.getHeight() * 0.5F);
                    break;
                default:
                    view.setPivotY(value);
                    break;
            }
        }
    }

    /**
     * Has source retention and declares no values, so it only marks the axis parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Axis {
    }

    public enum X {
        LEFT {
            @Override
            public Pivot create() {
                // LEFT is a plain zero-pixel offset, not a marker.
                return new Pivot(0, 0);
            }
        },
        CENTER {
            @Override
            public Pivot create() {
                return new Pivot(0, -1);
            }
        },
        RIGHT {
            @Override
            public Pivot create() {
                return new Pivot(0, -2);
            }
        };

        public abstract Pivot create();
    }

    public enum Y {
        TOP {
            @Override
            public Pivot create() {
                return new Pivot(1, 0);
            }
        },
        CENTER {
            @Override
            public Pivot create() {
                return new Pivot(1, -1);
            }
        },
        BOTTOM {
            @Override
            public Pivot create() {
                return new Pivot(1, -2);
            }
        };

        public abstract Pivot create();
    }
}
