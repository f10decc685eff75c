/*
 * Builds, styles and shows one TextView tag inside a cover layout, and reuses it across calls.
 * showVipTag picks the text and finds the child with id tvOnlyVipTag, or inflates and adds one.
 * Every call repaints the background, corners and colors. Hiding only sets the tag to GONE, so it
 * stays in the parent for the next showVipTag.
 */
package com.cynonor.goodreels.manager

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cynonor.goodreels.R

/**
 * The corner tag of a book cover: "Vip only" for VIP-only books, else the book's corner text
 * (cornerType/cornerText from the server), else no tag. The tag is a child of the cover layout.
 */
object OnlyVipTagManager {

    /**
     * Shows or hides the tag in [parent]: [radiusDp] rounds its top-start and bottom-end corners,
     * [marginDp] insets it from the corner, [alignStart] puts it at the top-start (else top-end).
     */
    fun showVipTag(
        isVipOnly: Boolean, parent: ViewGroup?, radiusDp: Int, cornerType: Int, cornerText: String?,
        marginDp: Int, alignStart: Boolean
    ) {
        parent ?: return
        val context = parent.context
        // VIP-only wins over corner text. Corner text counts only when cornerType is positive and
        // the text is non-empty, so cornerType 0 with text "New" gives null and hides the tag.
        val text: String? = when {
            isVipOnly -> context.getString(R.string.str_vip_only)
            cornerType > 0 && !cornerText.isNullOrEmpty() -> cornerText
            else -> null
        }
        if (text == null) {
            hideVipTag(parent)
            return
        }
        // The tag is inflated with attachToRoot false and then added with its own params, so its
        // placement matches the parent type. findTag stops repeated calls from adding a second
        // tag.
        val tag = findTag(parent) ?: (LayoutInflater.from(context)
            .inflate(R.layout.view_only_vip_tag, parent, false) as TextView).also {
            parent.addView(it, layoutParams(parent, dp(parent, marginDp), alignStart))
        }
        val r = dp(parent, radiusDp).toFloat()
        tag.background = GradientDrawable().apply {
            // Colors follow isVipOnly, not the text: yellow for VIP, red with white text for
            // corner tags.
            setColor(ContextCompat.getColor(context, if (isVipOnly) R.color.yellow_FDE5AE else R.color.red_primary))
            // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left.
            // The start array therefore rounds top-left and bottom-right, and the end array rounds
            // top-right and bottom-left; these are physical sides, not RTL-aware.
            cornerRadii = if (alignStart) floatArrayOf(r, r, 0f, 0f, r, r, 0f, 0f)
            else floatArrayOf(0f, 0f, r, r, 0f, 0f, r, r)
        }
        tag.setTextColor(ContextCompat.getColor(context, if (isVipOnly) R.color.yellow_7C3B00 else R.color.white))
        tag.text = text
        tag.visibility = View.VISIBLE
        // bringToFront moves the tag to the end of the child list, so it draws over cover children
        // added after it.
        tag.bringToFront()
    }

    /** Hides the tag of [parent], if it has one. */
    fun hideVipTag(parent: ViewGroup?) {
        parent?.let { findTag(it) }?.visibility = View.GONE
    }

    /**
     * Searches direct children only and returns the first one matching both id and type.
     */
    private fun findTag(parent: ViewGroup): TextView? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.id == R.id.tvOnlyVipTag && child is TextView) return child
        }
        return null
    }

    /**
     * ConstraintLayout needs parent constraints and FrameLayout needs gravity to pin the tag to a
     * corner. Any other parent gets plain margin params with no corner placement.
     */
    private fun layoutParams(parent: ViewGroup, margin: Int, alignStart: Boolean): ViewGroup.LayoutParams {
        val w = ViewGroup.LayoutParams.WRAP_CONTENT
        val params: ViewGroup.MarginLayoutParams = when (parent) {
            is ConstraintLayout -> ConstraintLayout.LayoutParams(w, w).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                if (alignStart) startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                else endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
            is FrameLayout -> FrameLayout.LayoutParams(w, w, Gravity.TOP or if (alignStart) Gravity.START else Gravity.END)
            else -> ViewGroup.MarginLayoutParams(w, w)
        }
        params.setMargins(margin, margin, margin, margin)
        return params
    }

    /**
     * Rounds dp to pixels: 6 dp at density 2.75 gives 16.5 + 0.5 = 17.0, so 17 px.
     */
    private fun dp(view: View, value: Int): Int = (value * view.resources.displayMetrics.density + 0.5f).toInt()
}
