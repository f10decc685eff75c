/*
 * A Predicate that accepts any non-null Name and rejects null; its combinators use the interface
 * defaults.
 */
package sellazo;

import java.util.Objects;
import java.util.function.Predicate;

import org.xbill.DNS.Name;

public final class NonNullPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object name) {
        // Null passes the cast and yields false; a non-Name object throws ClassCastException.
        return Objects.nonNull((Name) name);
    }
}
