/*
 * Provides a text view that always reports itself as focused, so that behaviour needing focus,
 * such as marquee scrolling, runs without real focus.
 */
package com.cynonor.goodreels.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    /**
     * A null context fails here with a NullPointerException because of the non-null assertion.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!,
        attrs,
        defStyleAttr)

    override fun isFocused(): Boolean {
        return true
    }
}
