/*
 * Holds one static method with an empty body, so calling it changes nothing.
 */
package app.player;

public final class EmptyActions {
  public static void performNoOp() {
  }
}
