/*
 * Casts any object to WindowInsetsAnimationControlListener; null passes through, and a
 * non-listener throws ClassCastException.
 */
package app.insets;

import android.view.WindowInsetsAnimationControlListener;

public final class ListenerCasts {
  public static WindowInsetsAnimationControlListener asListener(Object o) {
    return (WindowInsetsAnimationControlListener) o;
  }
}
