/*
 * Holds one value in a public mutable field and returns it through ValueProvider.getValue.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

public class ValueHolder<T> implements ValueProvider<T> {

    public T  value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }
}
