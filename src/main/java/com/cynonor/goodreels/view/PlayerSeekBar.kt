/*
 * Makes the seek bar post a redraw on the next animation frame whenever one of its drawables
 * invalidates.
 */
package com.cynonor.goodreels.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

class PlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatSeekBar(context, attrs, defStyleAttr) {
    /**
     * drawable刷新时同时在下一动画帧重绘
     */
    public override fun invalidateDrawable(drawable: Drawable) {
        // Runs before the parent's handling.
        postInvalidateOnAnimation()
        super.invalidateDrawable(drawable)
    }
}
