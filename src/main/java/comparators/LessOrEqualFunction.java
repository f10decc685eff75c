/*
 * Casts both operands to Comparable and returns e.k's result unchanged; a non-Comparable argument
 * throws ClassCastException.
 */
package comparators;

import java.util.function.BiFunction;

public final class LessOrEqualFunction implements BiFunction {

    @Override
    public final Object apply(Object left, Object right) {
        return com.mbridge.msdk.config.component.common.express.operator.e.k((Comparable) left, (Comparable) right);
    }
}
