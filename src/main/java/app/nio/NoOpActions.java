/*
 * Offers one static method whose empty body makes each call return immediately with no effect.
 */
package app.nio;

public final class NoOpActions {
  public static void performNoOp() {
  }
}
