/*
 * Returns a new TracingConfig.Builder with the platform's default settings on each call.
 */
package app.tracing;

import android.webkit.TracingConfig;

public final class TracingConfigBuilders {
  public static TracingConfig.Builder newTracingBuilder() {
    return new TracingConfig.Builder();
  }
}
