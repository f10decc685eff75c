/*
 * Adapts a java.util.function.Predicate over ClipData items to the androidx Predicate interface,
 * with and, negate and or delegating to PredicateDefaults.
 */
package fenratra;

import android.content.ClipData;

import androidx.core.util.Predicate;

import utilcompat.PredicateDefaults;

public final class PredicateAdapter implements Predicate {

    public final java.util.function.Predicate predicate;

    public PredicateAdapter(final java.util.function.Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public Predicate and(final Predicate other) {
        return PredicateDefaults.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateDefaults.negate(this);
    }

    @Override
    public Predicate or(final Predicate other) {
        return PredicateDefaults.or(this, other);
    }

    @Override
    public final boolean test(final Object item) {
        // The cast throws ClassCastException when item is not a ClipData.Item, before the wrapped
        // predicate runs; null passes the cast and reaches the predicate.
        return predicate.test((ClipData.Item) item);
    }
}
