/*
 * Writes a color space straight into the outColorSpace field of the given BitmapFactory.Options,
 * replacing any earlier value.
 */
package app.bitmap;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptionsColorSpace {
  public static void setOutColorSpace(BitmapFactory.Options options,
      ColorSpace value) {
    options.outColorSpace = value;
  }
}
