package com.cynonor.goodreels.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class SmartViewPager : ViewPager {

    /**
     * A null context throws at once because of the !! assertion.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Override the onMeasure so that the pager wraps the height of its tallest child.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super runs first so measuredWidth is available for the final setMeasuredDimension call.
        super.onMeasure(widthMeasureSpec,heightMeasureSpec)

        // Calculate the height of the tallest view in the pager.
        var maxChildHeight = 0

        for (i in 0 until childCount){
            val child = getChildAt(i)
            // UNSPECIFIED lets each child report its full natural height instead of being limited
            // by the pager.
            val childHeightSpec =  MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)
            child.measure(widthMeasureSpec,childHeightSpec)

            val h = child.measuredHeight
            if(h > maxChildHeight){
                maxChildHeight = h
            }
        }

        // With no children, or only zero-height ones, the height from super is kept.
        if(maxChildHeight > 0){
            setMeasuredDimension(measuredWidth,maxChildHeight)
        }

    }
}
