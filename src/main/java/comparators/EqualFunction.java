/*
 * Casts both operands to Comparable and returns e.h's result unchanged; a non-Comparable argument
 * throws ClassCastException.
 */
package comparators;

import java.util.function.BiFunction;

public final class EqualFunction implements BiFunction {

    @Override
    public final Object apply(Object left, Object right) {
        return com.mbridge.msdk.config.component.common.express.operator.e.h((Comparable) left, (Comparable) right);
    }
}
