/*
 * A stateless Function that casts its input to String, so other types throw ClassCastException,
 * and returns what a_2.b gives for it; andThen and compose use Function$_CC helpers.
 */
package zalredor;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class WrapperFunction implements Function {
    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object context) {
        return com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2.b((String) context);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
