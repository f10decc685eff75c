/*
 * Casts both operands to Comparable and returns e.l's result unchanged; a non-Comparable argument
 * throws ClassCastException.
 */
package comparators;

import java.util.function.BiFunction;

public final class LessThanFunction implements BiFunction {

    @Override
    public final Object apply(Object left, Object right) {
        return com.mbridge.msdk.config.component.common.express.operator.e.l((Comparable) left, (Comparable) right);
    }
}
