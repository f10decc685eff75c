/*
 * Assigns a Bitmap.Config to the outConfig field of the given BitmapFactory.Options, overwriting
 * what was there.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapOptionsConfig {
  public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config value) {
    options.outConfig = value;
  }
}
