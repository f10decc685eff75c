/*
 * Adapts a Kotlin Function1 so it can be used as a java.util.function.Function. apply passes the
 * stored function and the input to BeginCreateCredentialUtil.Companion.c and returns whatever that
 * call returns. andThen and compose delegate to the default-method helpers in Function$_CC,
 * passing this instance.
 */
package app.credentials;

import androidx.credentials.provider.utils.BeginCreateCredentialUtil;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class CreateMapFunction implements Function {

    public final Function1 function;

    public CreateMapFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public Function andThen(Function after) {
        return Function$_CC.$default$andThen(this, after);
    }

    @Override
    public final Object apply(Object input) {
        return BeginCreateCredentialUtil.Companion.c(function, input);
    }

    public Function compose(Function before) {
        return Function$_CC.$default$compose(this, before);
    }
}
