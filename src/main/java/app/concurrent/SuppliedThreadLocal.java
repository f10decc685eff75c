/*
 * ThreadLocal that asks the supplier for each thread's first value, when get() runs before any
 * set() or after remove().
 */
package app.concurrent;

import java.util.function.Supplier;

public final class SuppliedThreadLocal<T> extends ThreadLocal<T> {
  public final Supplier<? super T> supplier;

  public SuppliedThreadLocal(Supplier<? super T> supplier) {
    this.supplier = supplier;
  }

  @Override
  public T initialValue() {
    return (T) supplier.get();
  }
}
