/*
 * Draws a horizontal track, a progress segment from the start padding to the thumb, and a round
 * thumb on top, with the thumb position kept in pixels as thumbX. The constructors must run
 * readAttributes before initPaints, because the paints take the stroke width and colors at
 * creation time. onLayout derives the padded bounds and the track width that both onTouchEvent and
 * setProgress rely on. A touch moves thumbX and reports a whole 0–100 percentage to the listener,
 * while setProgress maps a percentage back to a pixel position.
 */
package com.cynonor.goodreels.widget.exoprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cynonor.goodreels.R

/**
 * Progress bar with a round thumb that can be dragged by touch.
 * The system gesture areas at both edges are excluded so a drag near the edge is not taken as a back gesture.
 */
class ExoProgressView : View {

    // the width that the progress line draws
    private var trackWidth: Float = 0f

    // the current x-position of the thumb circle
    private var thumbX: Float = 0f

    // the entire width of the progress bar
    private var viewWidth: Int = 0

    // the entire height of the progress bar
    private var viewHeight: Int = 0

    // the padding started
    private var paddingStartPx = 0

    // the padding ended
    private var paddingEndPx = 0

    /**
     * if draggable is false, touches are ignored and the drag* colors are drawn instead.
     */
    private var dragEnabled: Boolean = true

    // radius of the thumb
    private var thumbRadius: Int = 0

    // stroke width of the progress lines
    private var strokeWidth: Int = 0

    // paint colors; the drag* variants are used while dragging is disabled
    private var trackColor: Int = 0
    private var progressColor: Int = 0
    private var thumbColor: Int = 0
    private var accentColor: Int = 0
    private var dragProgressColor: Int = 0
    private var dragThumbColor: Int = 0
    private var dragAccentColor: Int = 0

    // context environment
    private var context: Context? = null
    private val tag = javaClass.simpleName
    /**
     * Reused list, cleared and refilled on every layout so stale rectangles never pile up.
     */
    private val gestureExclusionRects: ArrayList<Rect> = ArrayList()

    // paints
    private lateinit var basePaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var thumbPaint: Paint
    private var progressListener: OnProgressListener? = null

    /**
     * With a null context no attributes are read, so thumbRadius, strokeWidth and every color stay
     * 0.
     */
    constructor(context: Context?) : super(context) {
        if (context != null) readAttributes(context, null)
        initPaints()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(context, attrs)
        initPaints()
    }

    /**
     * Each paint copies the field values once, so changing trackColor or strokeWidth later leaves
     * these paints untouched. ROUND caps make each line reach half a stroke width past its end
     * points.
     */
    private fun initPaints() {

        basePaint = Paint().apply {
            color = trackColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ExoProgressView.strokeWidth.toFloat()

        }
        progressPaint = Paint().apply {
            color = progressColor
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = this@ExoProgressView.strokeWidth.toFloat()
        }
        thumbPaint = Paint().apply {
            isAntiAlias = true
            color = thumbColor
            style = Paint.Style.FILL
        }
    }

    /**
     * reads sizes and colors from the XML attributes
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        this.context = context
        // These defaults are set first so the getColor calls below can fall back to them when an
        // attribute is absent.
        trackColor = context.resources.getColor(R.color.color_15_ffffff)
        progressColor = context.resources.getColor(R.color.color_50_FFFFFF)
        thumbColor = context.resources.getColor(R.color.white)
        accentColor = context.resources.getColor(R.color.white)
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.exoProgressView).apply {

                dragEnabled = getBoolean(R.styleable.exoProgressView_exo_pv_5_drag_enabled, true)
                // getLayoutDimension gives a pixel size, with a default of 10dp converted by
                // dpToPx.
                thumbRadius = getLayoutDimension(
                    R.styleable.exoProgressView_exo_pv_2_thumb_radius,
                    dpToPx(context, 10f)
                )
                strokeWidth = getLayoutDimension(
                    R.styleable.exoProgressView_exo_pv_9_stroke_width,
                    dpToPx(context, 10f)
                )
                trackColor = getColor(R.styleable.exoProgressView_exo_pv_6_track_color, trackColor)
                progressColor =
                    getColor(R.styleable.exoProgressView_exo_pv_7_progress_color, progressColor)
                thumbColor = getColor(R.styleable.exoProgressView_exo_pv_0_thumb_color, thumbColor)
                accentColor = getColor(R.styleable.exoProgressView_exo_pv_3_accent_color, accentColor)
                // Each drag* color falls back to its normal counterpart, so a layout that omits
                // them shows no change in color when dragging is off.
                dragProgressColor =
                    getColor(R.styleable.exoProgressView_exo_pv_8_drag_progress_color, progressColor)
                dragThumbColor =
                    getColor(R.styleable.exoProgressView_exo_pv_1_drag_thumb_color, thumbColor)
                dragAccentColor =
                    getColor(R.styleable.exoProgressView_exo_pv_4_drag_accent_color, accentColor)
                recycle()
            }
        } else {
            dragEnabled = true
            thumbRadius = dpToPx(context, 10f)
            strokeWidth = dpToPx(context, 10f)
            dragProgressColor = progressColor
            dragThumbColor = thumbColor
            dragAccentColor = accentColor
        }
    }

    /**
     * width takes the given size, height wraps the thumb diameter
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is whatever the parent offers. Height asks for the thumb diameter, for example
        // 56px for a 28px radius, which resolveSize caps under AT_MOST and replaces with the given
        // size under EXACTLY.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(thumbRadius * 2, heightMeasureSpec)
        )
    }

    /**
     * excludes the system gesture areas at both edges from system gestures
     */
    private fun updateGestureExclusionRects() {
        // System gesture insets and exclusion rectangles need API 29 or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return

        gestureExclusionRects.clear()
        val systemGestureInset = rootWindowInsets.systemGestureInsets
        // The left rectangle runs from the view's left edge across the width of the left gesture
        // inset, over the full height.
        gestureExclusionRects.add(Rect(0, 0, systemGestureInset.left, viewHeight))
        gestureExclusionRects.add(
            Rect(
                this.right - this.left - systemGestureInset.right, 0,
                this.right, viewHeight
            )
        )
        systemGestureExclusionRects = gestureExclusionRects
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        viewWidth = width
        viewHeight = height

        // padding
        paddingStartPx = paddingLeft
        // The start and end padding are raised to at least the thumb radius so the circle is never
        // cut off at either end; for example, paddingLeft 0 with radius 28 gives a start of 28.
        if (paddingLeft < thumbRadius) {
            paddingStartPx = thumbRadius
        }
        paddingEndPx = paddingRight
        if (paddingRight < thumbRadius) {
            paddingEndPx = thumbRadius
        }
        // Clamping to the new bounds keeps the thumb inside the track after a resize.
        clampThumbX()

        // the width of the progress bar
        trackWidth = (viewWidth - paddingStartPx - paddingEndPx).toFloat()

        // refresh the gesture exclusion areas
        updateGestureExclusionRects()
    }

    /**
     * The drawing order is track, then progress over it, then the thumb on top, all centered
     * vertically.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only the progress and thumb paints switch colors; the track keeps its color in both
        // states.
        if (dragEnabled) {
            progressPaint.color = progressColor
            thumbPaint.color = thumbColor
        } else {
            progressPaint.color = dragProgressColor
            thumbPaint.color = dragThumbColor
        }
        canvas.drawLine(
            paddingStartPx.toFloat(), (viewHeight / 2).toFloat(), (viewWidth - paddingEndPx).toFloat(),
            (viewHeight / 2).toFloat(), basePaint
        )
        // progress
        canvas.drawLine(
            paddingStartPx.toFloat(), (viewHeight / 2).toFloat(), thumbX,
            (viewHeight / 2).toFloat(), progressPaint
        )
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // thumb
        canvas.drawCircle(thumbX, (height / 2).toFloat(), thumbRadius.toFloat(), thumbPaint)
    }

    /**
     * DOWN, MOVE and UP are handled in the same way, and returning true on DOWN keeps the
     * following MOVE and UP events coming to this view. Other actions, such as CANCEL, go to the
     * superclass.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setMotionProgress(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                setMotionProgress(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                setMotionProgress(event)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * moves the thumb to the touch position and reports the percentage
     */
    fun setMotionProgress(event: MotionEvent) {
        if (!dragEnabled) {
            return
        }
        // Truncates the touch x to a whole pixel before clamping it.
        thumbX = event.x.toInt().toFloat()
        clampThumbX()

        // Example: x 540, start 28, track 1024 gives (512 * 100) / 1024 = 50.
        val percentage = ((thumbX - paddingStartPx) * 100) / trackWidth
        progressListener?.let {
            // The listener gets the raw event on every handled action; toInt truncates, so 49.9 is
            // reported as 49.
            it.onProgressChanged(percentage.toInt(), event)
        }
        invalidate()
    }

    /**
     * Set progress of the view based on percentage
     */
    fun setProgress(percentage: Int) {
        // Values outside 0–100 are ignored and leave the thumb where it is.
        if (percentage > 100 || percentage < 0) return
        clampThumbX()
        // Example: 50 with a track of 1024 and a start of 28 gives 512 + 28 = 540, the inverse of
        // the mapping used for touches.
        thumbX = ((percentage * trackWidth) / 100) + paddingStartPx
        invalidate()
    }

    /**
     * Pins thumbX to the range from paddingStartPx to viewWidth - paddingEndPx.
     */
    private fun clampThumbX() {
        thumbX = if (thumbX < paddingStartPx) {
            paddingStartPx.toFloat()
        } else if (thumbX > (viewWidth - paddingEndPx)) {
            (viewWidth - paddingEndPx).toFloat()
        } else thumbX
    }

    /**
     * This one flag controls both whether touches move the thumb and which color set onDraw uses.
     */
    fun setDrag(drag: Boolean) {
        dragEnabled = drag
        invalidate()
    }

    fun setOnProgressListener(listener: OnProgressListener?) {
        this.progressListener = listener
    }

    /**
     * Implemented by callers to receive percentage updates from touches; setProgress does not
     * notify it.
     */
    interface OnProgressListener {
        // percent
        fun onProgressChanged(progress: Int, event: MotionEvent)
    }

    companion object {
        /**
         * convert dp to pixels
         */
        fun dpToPx(context: Context?, dpIn: Float): Int {
            // Adding 0.5f rounds to the nearest pixel; for example, 10dp at density 2.75 is 27.5 +
            // 0.5 = 28.
            return (dpIn * context!!.resources.displayMetrics.density + 0.5f).toInt()
        }
    }

}
