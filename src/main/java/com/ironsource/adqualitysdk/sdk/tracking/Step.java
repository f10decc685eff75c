/*
 * Base type whose execute runs a node with a Context2 and an Interpreter and returns an
 * EvalResult.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public abstract class Step {
    public abstract EvalResult execute(Context2 context2, Interpreter interpreter);
}
