package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class NodeDelaySetter {
  /**
   * TimeConversions turns the j$.time Duration into the java.time Duration that the platform
   * setter takes.
   */
  public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration delay) {
    nodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(delay));
  }
}
