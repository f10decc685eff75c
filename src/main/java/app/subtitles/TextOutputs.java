/*
 * Deprecated cue update with an empty body: the text output and the raw cue list go unread.
 */
package app.subtitles;

import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

public final class TextOutputs {
  @Deprecated
  public static void updateCues(TextOutput textOutput, List cues) {
  }
}
