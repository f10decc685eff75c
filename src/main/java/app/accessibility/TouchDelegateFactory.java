/*
 * Builds an AccessibilityNodeInfo.TouchDelegateInfo from the given map; the raw Map type skips
 * compile-time checks of its entries.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public final class TouchDelegateFactory {
  public static AccessibilityNodeInfo.TouchDelegateInfo newTouchDelegateInfo(Map targetMap) {
    return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
  }
}
