package sellazo;

import j$.util.Objects;
import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import org.xbill.DNS.Name;

public final class NonNullPredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object name) {
        // The cast runs first, so a non-Name argument throws ClassCastException. Null passes the
        // cast and yields false.
        return Objects.nonNull((Name) name);
    }
}
