package bidmachine.analytics;

import io.bidmachine.analytics.Filter;

public final class NumberValueComparators {
    public static int compareNumberValues(Filter.Value.NumberValue first, Filter.Value.NumberValue second) {
        // Double.compare order: NaN sorts above every number, and -0.0 below 0.0.
        return Double.compare(first.toDouble(), second.toDouble());
    }

    public static int compareNumberValueToObject(Filter.Value.NumberValue value, Object other) {
        // Throws ClassCastException unless other is a NumberValue.
        return value.compareTo((Filter.Value.NumberValue) other);
    }
}
