/*
 * Singleton with two static helpers: one reads a cached PNG by id, the other turns any Drawable
 * into a Bitmap.
 */
package io.privonor.core.net

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File

/** Campaign images cached by id in the SDK's cache folder. */
object BitmapLoader {
    @JvmStatic
    fun load(context: Context, id: String): Bitmap? {
        val file = File(File(context.cacheDir, "privonor_images"), "$id.png")
        // A missing file gives null, and BitmapFactory also returns null when the file cannot be
        // decoded.
        return if (file.isFile) BitmapFactory.decodeFile(file.path) else null
    }

    @JvmStatic
    fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        // Drawables with no intrinsic size report -1, a ColorDrawable for example, and
        // createBitmap rejects sizes below 1, so such a drawable becomes a 1×1 bitmap.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }
}
