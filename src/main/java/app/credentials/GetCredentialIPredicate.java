/*
 * Adapts a Kotlin Function1 so it can be used as a java.util.function.Predicate. test passes the
 * stored function and the input to BeginGetCredentialUtil.Companion.i and returns that boolean.
 * and, negate and or delegate to the default-method helpers in Predicate$_CC, passing this
 * instance as the left-hand predicate.
 */
package app.credentials;

import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class GetCredentialIPredicate implements Predicate {

    public final Function1 function;

    public GetCredentialIPredicate(Function1 function1) {
        this.function = function1;
    }

    public Predicate and(Predicate other) {
        return Predicate$_CC.$default$and(this, other);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate other) {
        return Predicate$_CC.$default$or(this, other);
    }

    @Override
    public final boolean test(Object input) {
        return BeginGetCredentialUtil.Companion.i(function, input);
    }
}
