/*
 * Encodes the two scroll directions as sign rules: START flips the sign of a value and matches
 * negative values, while END keeps values unchanged and matches positive ones. fromDelta maps zero
 * to START, so fromDelta(0) returns START even though START.sameAs(0) is false.
 */
package com.cynonor.goodreels.view.discretescrollview;

enum Direction {
    START {
        @Override
        public int applyTo(int value) {
            return -1 * value;
        }

        @Override
        public boolean sameAs(int value) {
            return value < 0;
        }

        @Override
        public Direction reverse() {
            return END;
        }
    },
    END {
        @Override
        public int applyTo(int value) {
            return value;
        }

        @Override
        public boolean sameAs(int value) {
            return value > 0;
        }

        @Override
        public Direction reverse() {
            return START;
        }
    };

    public abstract int applyTo(int value);

    public abstract boolean sameAs(int value);

    public abstract Direction reverse();

    public static Direction fromDelta(int value) {
        return value > 0 ? END : START;
    }
}
