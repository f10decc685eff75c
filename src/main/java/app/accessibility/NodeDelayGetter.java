package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class NodeDelayGetter {
  /**
   * The platform returns java.time.Duration, which is converted back to j$.time for callers.
   */
  public static Duration getContentChangeDelay(AccessibilityNodeInfo nodeInfo) {
    return TimeConversions.convert(nodeInfo.getMinDurationBetweenContentChanges());
  }
}
