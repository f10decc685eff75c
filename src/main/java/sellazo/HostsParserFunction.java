/*
 * A java.util.function.Function that passes each String input, together with the parser and flags
 * fixed at construction, to HostsFileParser.a.
 */
package sellazo;

import j$.util.function.Function$_CC;

import java.util.function.Function;

import org.xbill.DNS.hosts.HostsFileParser;

public final class HostsParserFunction implements Function {
    public final HostsFileParser parser;
    public final int flags;

    public HostsParserFunction(HostsFileParser parser, int flags) {
        this.parser = parser;
        this.flags = flags;
    }

    @Override
    public Function andThen(Function function) {
        // andThen and compose use the Function$_CC default helpers.
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object context) {
        // Non-String input throws ClassCastException before HostsFileParser.a runs.
        return HostsFileParser.a(parser, flags, (String) context);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
