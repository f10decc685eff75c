/*
 * Holds one constant; StandardCharsets guarantees US_ASCII on every Java platform, so no charset
 * lookup can fail.
 */
package io.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader accepts: a single-byte charset, so the CR and LF bytes it looks for are
 * whole characters.
 */
public final class TextCharsets {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;
}
