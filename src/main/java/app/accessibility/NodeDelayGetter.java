package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeDelayGetter {
  /**
   * Returns the platform's java.time.Duration as it is.
   */
  public static Duration getContentChangeDelay(AccessibilityNodeInfo nodeInfo) {
    return nodeInfo.getMinDurationBetweenContentChanges();
  }
}
