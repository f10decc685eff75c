/*
 * A horizontal tab bar: a FrameLayout holding a LinearLayout row of TextView tabs and one
 * indicator View that is placed only through its left and top margins. setTitles builds the tabs;
 * a selection arrives from a tab click, setCurrentItem or a bound ViewPager2 callback, and each
 * path updates selectedIndex, restyles every tab and moves the indicator. The indicator's current
 * left offset is shared in indicatorOffset, which scroll-following, snapping and the built-in
 * animation all write, so each move starts from where the last one left it. Moves that need
 * measured tabs bail out before layout: snaps are posted, and animations are retried after the
 * next layout. The pager callback is registered by setupWithViewPager2, dropped on detach and
 * registered again on attach.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.viewpager2.widget.ViewPager2
import com.cynonor.goodreels.R
import com.cynonor.goodreels.cache.FontManager
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.utils.TextViewUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 横向 Tab 栏，带底部 indicator，可绑定 ViewPager2
 */
class ShortTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    // 当前选中Tab 字体颜色
    var selectedTextColor = Color.WHITE
        set(value) {
            field = value
            // Before setTitles has run the container has no children, so this does nothing; tabs
            // built later read the current colors through styleTab.
            refreshTabStyles()
        }

    // 未选中Tab 字体颜色
    var unselectedTextColor = Color.parseColor("#B3FFFFFF")
        set(value) {
            field = value
            refreshTabStyles()
        }

    // 底部 Indicator 的颜色
    var indicatorColor = Color.WHITE
        set(value) {
            field = value
            // updateIndicatorDrawable rewrites both color and corner radii on the shared drawable,
            // so changing the color also reapplies the stored corners.
            updateIndicatorDrawable()
        }

    // 绑定的 ViewPager2
    private var viewPager: ViewPager2? = null

    // ViewPager2 的滑动监听
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    // Tab 选中监听
    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, previousPosition: Int)
    }
    /**
     * Fired from selectTab, from setCurrentItem and from the pager's onPageSelected; each path
     * first checks, in its own way, that the index really changed.
     */
    var onTabSelectedListener: OnTabSelectedListener? = null

    // Tab 点击监听
    interface OnTabClickListener {
        fun onTabClick(position: Int)
    }
    /**
     * Fired on every tab click, including a click on the tab that is already selected, and before
     * any selection change.
     */
    var onTabClickListener: OnTabClickListener? = null

    // 自定义 indicator 移动动画（设置后替代默认动画）
    var customIndicatorAnimator: (
        (indicator: View, fromOffset: Float, toOffset: Float) -> Unit
    )? = null

    // 当前 indicator 的偏移量（相对左侧的 margin）
    private var indicatorOffset = 0f

    // indicator 动画对象
    private var indicatorAnimator: ValueAnimator? = null

    //选中样式
    var selectedFont = 0
        set(value) {
            field = value
            refreshTabStyles()
        }

    //未选中样式
    var unselectedFont = 0
        set(value) {
            field = value
            refreshTabStyles()
        }

    // Tab 的 padding
    var tabPaddingLeft = 0
    /**
     * The four paddings are read only in buildTabs, so changing them affects tabs only on the next
     * setTitles.
     */
    var tabPaddingRight = 0
    var tabPaddingTop = 0


    var tabPaddingBottom = 0

    // 按钮所在的容器
    private val tabContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams =
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
                // Centers the wrap-content row in the frame; this is why getTabOffset adds
                // tabContainer.left to each tab's left.
                gravity = Gravity.CENTER_HORIZONTAL
            }
    }
    /**
     * Added after the row, so it draws on top of the tabs.
     */
    private val indicatorView = View(context)
    private val indicatorDrawable = GradientDrawable()

    /**
     * Stored in pixels because styleTab sets sizes with COMPLEX_UNIT_PX; the sp value is truncated
     * to whole pixels.
     */
    private var selectedTextSize = spToPx(16f).toFloat()
    private var unselectedTextSize = spToPx(15f).toFloat()

    // 指示器的宽度
    private var fixedTabWidth = 0

    // 指示器的高度
    private var indicatorHeight = dpToPx(2f)

    // indicator 的 margin 和圆角
    private var indicatorMarginLeft = 0
    private var indicatorMarginRight = 0
    private var indicatorMarginTop = 0
    private var indicatorMarginBottom = 0
    private var cornerTopLeft = 0f
    private var cornerTopRight = 0f
    private var cornerBottomLeft = 0f
    private var cornerBottomRight = 0f

    var indicatorVisible = true
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the indicator's layout params and position while it
            // is hidden.
            indicatorView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    // 当前选中下标
    private var selectedIndex = 0

    // 所有 Tab 的标题
    private var titles: List<String> = emptyList()

    init {
        // Lets the tab text shadows and the indicator draw past child and padding bounds.
        this.setClipChildren(false)
        this.setClipToPadding(false)

        addView(tabContainer)

        indicatorView.background = indicatorDrawable
        addView(indicatorView)
        // Runs after both children are added; the color setters it triggers find no tabs yet, so
        // their restyling does nothing.
        attrs?.let { readAttributes(it, defStyleAttr) }
    }

    // 按比例移动 indicator，用于 ViewPager 滑动时跟随
    private fun moveIndicatorOnScroll(position: Int, positionOffset: Float) {
        // Callers keep position below the last index; a missing next tab would make getTabOffset
        // return 0f.
        if (width == 0 || titles.isEmpty()) return

        val currentOffset = getTabOffset(position)
        val nextOffset = getTabOffset(position + 1)
        // Linear interpolation: tab offsets 20 and 120 with positionOffset 0.25 give 20 + 100 ×
        // 0.25 = 45.
        indicatorOffset = currentOffset + (nextOffset - currentOffset) * positionOffset
        layoutIndicator(indicatorOffset)
    }

    // 直接设置 indicator 位置（无动画）
    private fun snapIndicatorTo(position: Int) {
        // Unlike animateIndicatorTo, this drops the move without retrying, so callers post it to
        // run after layout.
        if (width == 0 || titles.isEmpty()) return
        indicatorOffset = getTabOffset(position)
        layoutIndicator(indicatorOffset)
    }

    // 执行带动画的 indicator 移动
    private fun animateIndicatorTo(position: Int) {
        if (width == 0 || titles.isEmpty()) {
            // Before the first layout, or before any tabs exist, the move is retried after the next
            // layout instead of being dropped.
            doOnNextLayout { animateIndicatorTo(position) }
            return
        }

        val target = getTabOffset(position)
        // Starting from the stored offset lets an interrupted animation or a half-finished scroll
        // continue from where the indicator is now.
        val start = indicatorOffset
        customIndicatorAnimator?.let {
            it.invoke(indicatorView, start, target)
            return
        }
        // Cancelling first stops two animators from writing indicatorOffset at the same time.
        indicatorAnimator?.cancel()

        indicatorAnimator = ValueAnimator.ofFloat(start, target).apply {
            duration = 250L
            addUpdateListener {
                // Each frame stores the offset so the next scroll, snap or animation begins from
                // this point.
                indicatorOffset = it.animatedValue as Float
                layoutIndicator(indicatorOffset)
            }
        }
        indicatorAnimator?.start()
    }

    // 更新 indicator 的位置与大小
    private fun layoutIndicator(offset: Float) {
        // The width comes from the tab at selectedIndex, which callers update before moving, so
        // the indicator takes the destination tab's width at once.
        val width = computeIndicatorWidth()
        // Both margins raise the indicator: height 48, indicatorHeight 2, bottom 4, top 0 gives
        // top 42, and a negative result is clamped to 0.
        val top = height - indicatorHeight - indicatorMarginBottom - indicatorMarginTop

        // LayoutParams here is FrameLayout's, so the params from addView are reused, and assigning
        // them requests a new layout.
        indicatorView.layoutParams =
            (indicatorView.layoutParams as? LayoutParams ?: LayoutParams(
                width, indicatorHeight
            )).apply {
                this.width = width
                height = indicatorHeight
                leftMargin = offset.toInt()
                topMargin = top.coerceAtLeast(0)
            }
    }

    // 计算 indicator 的宽度
    private fun computeIndicatorWidth(): Int {
        // A positive fixedTabWidth, read from the indicator width attribute, fixes the indicator's
        // width for every tab.
        if (fixedTabWidth > 0) return fixedTabWidth
        val currentTab = tabContainer.getChildAt(selectedIndex) as? TextView ?: return 0
        // A 100 px tab with left and right margins of 10 gives 80; the result never drops below 1
        // px while the tab exists.
        return (currentTab.width - indicatorMarginLeft - indicatorMarginRight).coerceAtLeast(1)
    }

    // 获取指定 Tab 的 indicator 目标左边距
    private fun getTabOffset(position: Int): Float {
        // Returns 0f for an index with no tab, for example one past the last tab.
        val tab = tabContainer.getChildAt(position) as? TextView ?: return 0f
        val baseOffset = tabContainer.left + tab.left

        if (fixedTabWidth > 0) {
            // Centers the fixed-width indicator under the tab: base 50, tab 100, fixed 40 gives 50
            // + 50 − 20 = 80 before the margin shift.
            val centerOffset = baseOffset + tab.width / 2f - fixedTabWidth / 2f
            return centerOffset + indicatorMarginLeft - indicatorMarginRight
        }
        // Without a fixed width the indicator starts at the tab's left plus the left margin and,
        // through computeIndicatorWidth, ends short by the right margin.
        return baseOffset + indicatorMarginLeft.toFloat()
    }

    // 设置某个 Tab 的样式（选中 / 未选中）
    private fun styleTab(view: TextView, isSelected: Boolean) {
        view.setTextColor(if (isSelected) selectedTextColor else unselectedTextColor)
        // Both states get the same semi-bold font; only color and size differ between selected and
        // unselected.
        view.typeface = FontManager.getFont(Global.getApplication(), R.font.pop_semi_bold)
        view.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            if (isSelected) selectedTextSize else unselectedTextSize
        )
    }

    // 根据标题列表创建所有 Tab 按钮
    private fun buildTabs() {
        // Rebuilding discards the old tabs; each new click listener captures its own index.
        tabContainer.removeAllViews()
        titles.forEachIndexed { index, label ->
            val tvTab = TextView(context).apply {
                TextViewUtils.setText(this, label)
                setShadowLayer(3f, 0f, 1f, context.getColor(R.color.black_000000_25))
                gravity = Gravity.CENTER
                isSingleLine = true
                ellipsize = null
                includeFontPadding = false
                setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom)
                layoutParams =
                    LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT
                    )
                setOnClickListener { it ->
                    onTabClickListener?.onTabClick(index)

                    // selectTab is skipped for the current tab, so a repeat click reaches only the
                    // click listener.
                    if (index != selectedIndex) {
                        selectTab(index)
                    }
                    // Passes the clicked view to the Sensors Data auto-track helper after the
                    // selection has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(it);
                }
            }
            styleTab(tvTab, index == selectedIndex)
            tabContainer.addView(tvTab)
        }

        // Posted so the new tabs are measured before their offsets are read.
        post { snapIndicatorTo(selectedIndex) }
    }

    // 更新底部 indicator 的 Drawable（颜色 + 圆角）
    private fun updateIndicatorDrawable() {
        indicatorDrawable.apply {
            setColor(indicatorColor)
            // GradientDrawable takes eight values, an x and y radius per corner, in the order
            // top-left, top-right, bottom-right, bottom-left.
            cornerRadii = floatArrayOf(
                cornerTopLeft, cornerTopLeft,
                cornerTopRight, cornerTopRight,
                cornerBottomRight, cornerBottomRight,
                cornerBottomLeft, cornerBottomLeft
            )
        }
    }

    // dp -> px 转换
    private fun dpToPx(dp: Float): Int {
        val displayMetrics = resources.displayMetrics
        // The float result is truncated toward zero by toInt.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            displayMetrics
        ).toInt()
    }

    // sp -> px 转换
    private fun spToPx(sp: Float): Int {
        val displayMetrics = resources.displayMetrics
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sp,
            displayMetrics
        ).toInt()
    }

    // 内部方法：切换某个 Tab（并设置 ViewPager 对应页，带动画）
    private fun selectTab(position: Int) {
        val previous = selectedIndex
        // selectedIndex is set before the pager moves, so the pager's onPageSelected later sees
        // previous equal to position and does not notify the listener a second time.
        selectedIndex = position
        refreshTabStyles()
        animateIndicatorTo(position)
        // A click always scrolls the pager smoothly, unlike setCurrentItem, where the caller
        // chooses.
        viewPager?.setCurrentItem(position, true)
        // 通知 Tab 选中
        onTabSelectedListener?.onTabSelected(position, previous)
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ShortTabView,
            defStyleAttr, 0
        )

        try {
            selectedTextColor = typedArray.getColor(
                R.styleable.ShortTabView_stv_selectedTextColor,
                selectedTextColor
            )
            unselectedTextColor = typedArray.getColor(
                R.styleable.ShortTabView_stv_unselectedTextColor, unselectedTextColor
            )

            // The sizes are overwritten only when the attribute is present, keeping the 16sp and
            // 15sp defaults otherwise.
            if (typedArray.hasValue(R.styleable.ShortTabView_stv_selectedTextSize))
                selectedTextSize =
                    typedArray.getDimension(R.styleable.ShortTabView_stv_selectedTextSize, selectedTextSize)
            if (typedArray.hasValue(R.styleable.ShortTabView_stv_unselectedTextSize))
                unselectedTextSize =
                    typedArray.getDimension(R.styleable.ShortTabView_stv_unselectedTextSize, unselectedTextSize)


            selectedFont = typedArray.getResourceId(R.styleable.ShortTabView_stv_selectedFont, 0)
            unselectedFont = typedArray.getResourceId(R.styleable.ShortTabView_stv_unselectedFont, 0)


            // tab padding
            tabPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_tabPaddingLeft, tabPaddingLeft)
            tabPaddingRight = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_tabPaddingRight, tabPaddingRight)
            tabPaddingTop = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_tabPaddingTop, tabPaddingTop)
            tabPaddingBottom =
                typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_tabPaddingBottom, tabPaddingBottom)

            // indicator 样式
            indicatorColor = typedArray.getColor(R.styleable.ShortTabView_stv_indicatorColor, indicatorColor)
            // The indicator width attribute sets fixedTabWidth; 0 means the width follows the
            // selected tab.
            fixedTabWidth = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorWidth, fixedTabWidth)
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorHeight, indicatorHeight)

            // indicator 的 margin
            indicatorMarginLeft = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorMarginLeft, indicatorMarginLeft)
            indicatorMarginRight =
                typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorMarginRight, indicatorMarginRight)
            indicatorMarginTop = typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorMarginTop, indicatorMarginTop)
            indicatorMarginBottom =
                typedArray.getDimensionPixelSize(R.styleable.ShortTabView_stv_indicatorMarginBottom, indicatorMarginBottom)

            // indicator 四角圆角
            cornerTopLeft = typedArray.getDimension(R.styleable.ShortTabView_stv_indicatorCornerTopLeft, cornerTopLeft)
            cornerTopRight = typedArray.getDimension(R.styleable.ShortTabView_stv_indicatorCornerTopRight, cornerTopRight)
            cornerBottomRight = typedArray.getDimension(R.styleable.ShortTabView_stv_indicatorCornerBottomRight, cornerBottomRight)
            cornerBottomLeft = typedArray.getDimension(R.styleable.ShortTabView_stv_indicatorCornerBottomLeft, cornerBottomLeft)
        } finally {
            typedArray.recycle()
        }
        // The color setter already updated the drawable once, but before the corner attributes
        // were read, so it is applied again here with the final corners.
        updateIndicatorDrawable()
    }

    // 刷新所有 Tab 的样式
    private fun refreshTabStyles() {
        // Only TextView children are restyled; selectedIndex decides the one selected style.
        for (index in 0 until tabContainer.childCount) {
            (tabContainer.getChildAt(index) as? TextView)?.let {
                styleTab(it, index == selectedIndex)
            }
        }
    }

    // 对外入口：按下标选中某个 Tab
    fun setCurrentItem(position: Int, smoothScroll: Boolean = true) {
        // Ignored when the index is unchanged or there are no tabs, so the listener never sees a
        // repeated position.
        if (position == selectedIndex || titles.isEmpty()) return
        val previous = selectedIndex
        selectedIndex = position
        refreshTabStyles()
        animateIndicatorTo(position)
        // Same order as selectTab, so the pager's own onPageSelected adds no second notification.
        viewPager?.setCurrentItem(position, smoothScroll)

        onTabSelectedListener?.onTabSelected(position, previous)
    }


    /**
     * Omitted corners default to 0, so a call with only some corners makes the rest square.
     */
    fun setIndicatorCorners(topLeft: Float = 0f, topRight: Float = 0f, bottomRight: Float = 0f, bottomLeft: Float = 0f) {
        cornerTopLeft = topLeft
        cornerTopRight = topRight
        cornerBottomRight = bottomRight
        cornerBottomLeft = bottomLeft
        updateIndicatorDrawable()
    }

    fun setIndicatorMargins(
        left: Int = 0,
        top: Int = 0,
        right: Int = 0,
        bottom: Int = 0
    ) {
        indicatorMarginLeft = left
        indicatorMarginTop = top
        indicatorMarginRight = right
        indicatorMarginBottom = bottom
        // Posted so the new margins are applied once the view has been laid out; the indicator
        // width changes with them when no fixed width is set.
        post { snapIndicatorTo(selectedIndex) }
    }

    fun setSelectedTextSizeSp(sp: Float) {
        // Existing tabs are resized at once; tabs built later read the same stored value.
        selectedTextSize = spToPx(sp).toFloat()
        refreshTabStyles()
    }

    fun setUnselectedTextSizeSp(sp: Float) {
        unselectedTextSize = spToPx(sp).toFloat()
        refreshTabStyles()
    }

    // 绑定外部 ViewPager2
    fun setupWithViewPager2(vp: ViewPager2) {
        // Kept so clicks and setCurrentItem can move the pager and so onAttachedToWindow can
        // register the callback again.
        viewPager = vp

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 滑动时只动下划线，让它一直跟着内容走
                if (positionOffset > 0f && position < titles.size - 1) {
                    moveIndicatorOnScroll(position, positionOffset)
                }
            }

            override fun onPageSelected(position: Int) {
                // 记录上一个选中位置
                val previous = selectedIndex
                selectedIndex = position
                refreshTabStyles()
                // A snap, not an animation, because scrolling has already carried the indicator
                // close to the target.
                post { snapIndicatorTo(position) }

                // 通知 Tab 选中
                if (previous != position) {
                    onTabSelectedListener?.onTabSelected(position, previous)
                }
            }
        }

        // The !! holds because the callback was assigned just above.
        vp.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    // 设置标题列表
    fun setTitles(titles: List<String>, startIndex: Int = 0) {
        this.titles = titles
        // Keeps the start index in range: 3 titles with startIndex 5 give 2, and an empty list
        // gives 0.
        selectedIndex = startIndex.coerceIn(0, (titles.size - 1).coerceAtLeast(0))
        buildTabs()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach unregisters the pager callback, so the view binds to its pager again.
        if (pageChangeCallback == null) viewPager?.let { setupWithViewPager2(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator so it no longer writes offsets or layout params for a detached view.
        indicatorAnimator?.cancel()
        indicatorAnimator = null
        pageChangeCallback?.let { viewPager?.unregisterOnPageChangeCallback(it) }
        // Clearing the field is what lets onAttachedToWindow bind the pager again.
        pageChangeCallback = null
    }
}
