/*
 * Adapts a Kotlin Function1 so it can be used as a java.util.function.Function. apply passes the
 * stored function and the input to BeginGetCredentialUtil.Companion.h and returns whatever that
 * call returns. andThen and compose delegate to the default-method helpers in Function$_CC,
 * passing this instance.
 */
package app.credentials;

import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class GetCredentialHFunction implements Function {

    public final Function1 function;

    public GetCredentialHFunction(Function1 function1) {
        this.function = function1;
    }

    @Override
    public Function andThen(Function after) {
        return Function$_CC.$default$andThen(this, after);
    }

    @Override
    public final Object apply(Object input) {
        return BeginGetCredentialUtil.Companion.h(function, input);
    }

    public Function compose(Function before) {
        return Function$_CC.$default$compose(this, before);
    }
}
