package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public final class NodeDelaySetter {
  /**
   * Passes the java.time Duration to the platform setter as it is.
   */
  public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration delay) {
    nodeInfo.setMinDurationBetweenContentChanges(delay);
  }
}
