/*
 * Shows the first book of a store section as one row of a weekly timeline: cover, name, intro,
 * episode count, tag chips, view count and a corner badge, on a background whose rounded corners
 * depend on the section's timeline position. Every constructor runs setup, which inflates the
 * data-binding layout into this FrameLayout and registers a whole-card click listener. bindData
 * then fills the views and stores the tracking context in fields. trackEvent and the click
 * listener read those fields later. Each bind logs an exposure of type "1", and each click logs
 * type "2" before opening the book, so a click before any successful bind does nothing.
 */
package com.cynonor.goodreels.view.bookstore.component

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.AppContext
import com.cynonor.goodreels.R
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.databinding.ViewItemWeeklyTimelineBinding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.manager.OnlyVipTagManager
import com.cynonor.goodreels.model.SectionInfo
import com.cynonor.goodreels.model.StoreItemInfo
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.LanguageUtils
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SerialDramaUtils
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.utils.TimeUtils
import java.util.Locale

class BookWeeklyTimelineComponent : FrameLayout {
    /**
     * Set once by inflateLayout during construction; every view access goes through safe calls on
     * it.
     */
    private var binding: ViewItemWeeklyTimelineBinding? = null
    private var position = 0 // item在组中的位置
    private var sortIndex = 0
    private var columnId: String? = null // 推荐栏ID
    private var sectionName: String? = null // 推荐栏名字
    private var layerId: String? = null
    private var fromPage: String? = null // 当前页名
    private var fromModule: String? = null
    private var fromSection: String? = null // 当前section名
    private var extra: String? = null // 埋点附加字段
    private var bookItem: StoreItemInfo? = null // 当前书item
    /**
     * vipOnly and cornerType are copied from the bound item so that trackEvent can pick the tag
     * type without re-reading the item.
     */
    private var vipOnly = false
    private var cornerType = 0
    private var sourceTag: String? = ""


    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setup()
    }

    /**
     * Returns early, leaving the views with whatever they showed before, when sectionInfo is null
     * or has no first item. Only items[0] is displayed.
     */
    fun bindData(
        sectionInfo: SectionInfo?,
        fromPage: String?,
        fromModule: String?,
        fromSection: String?,
        position: Int,
        sourceTag: String?,
        showRank: Boolean,
        extra: String?,
        isAlgo: Boolean,
        algoTag: String?
    ) {
        if (sectionInfo == null) return
        val bookItem = sectionInfo.items?.getOrNull(0) ?: return

        this.fromPage = fromPage
        this.fromModule = fromModule
        this.fromSection = fromSection
        this.sourceTag = sourceTag
        this.extra = extra
        this.bookItem = bookItem
        this.sectionName = sectionInfo.name
        this.columnId = sectionInfo.columnId.toString()
        this.layerId = sectionInfo.layerId
        this.position = position
        this.vipOnly = bookItem.isVipOnly
        this.cornerType = bookItem.cornerType

        // Structured labelInfos take precedence over the plain labels strings, and only labelInfos
        // chips can be made clickable.
        if (!bookItem.labelInfos.isNullOrEmpty()) {
            // The chip layout's line mode is 2 when LanguageUtils.isAr() holds and 1 otherwise.
            if (LanguageUtils.isAr()) {
                binding?.tagsLayout?.setLineMode(2)
            } else {
                binding?.tagsLayout?.setLineMode(1)
            }
            // Clearing is required because the component is rebound with new data; without it,
            // chips from earlier binds would pile up.
            binding?.tagsLayout?.removeAllViews()
            bookItem.labelInfos?.forEach { infos->
                val textView = TextView(context)
                TextViewUtils.setPopRegularStyle(textView,infos.labelName)
                TextViewUtils.setTextSize(textView, 10)
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.includeFontPadding = false
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_60_ffffff))
                // Chips get 8dp horizontal and 2dp vertical padding, converted with the
                // application context.
                textView.setPadding(
                    DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                    DimensionPixelUtil.dip2px(Global.getApplication(), 2)
                )
                textView.setBackgroundResource(R.drawable.shape_algorithm_may_like_label_bg)
                val view = textView
                // Only items flagged isClickableTags get a listener. The cast below requires this
                // view's context to be an Activity.
                if (bookItem.isClickableTags) {
                    view.setOnClickListener {
                        // sourceTag, fromPage and fromModule come from the bindData parameters
                        // captured by the lambda. columnId and sectionName are read from the
                        // fields when the click happens.
                        NRTrackLog.bdtjLog(
                            "tag",
                            infos.labelId,
                            infos.labelName,
                            sourceTag,
                            fromPage,
                            fromModule,
                            this.columnId,
                            this.sectionName
                        )
                        JumpPageUtils.launchCategoryActivity(
                            context as Activity,
                            infos.labelName,
                            infos.labelId,
                            infos.labelId.toString(),
                            infos.labelName,
                            sourceTag
                        )
                    }

                }
                binding?.tagsLayout?.addView(view)
            }
            binding?.tagsLayout?.visibility = View.VISIBLE
        } else {
            // Fallback chips built from plain label strings; these never get a click listener.
            if (!bookItem.labels.isNullOrEmpty()) {
                if (LanguageUtils.isAr()) {
                    binding?.tagsLayout?.setLineMode(2)
                } else {
                    binding?.tagsLayout?.setLineMode(1)
                }
                binding?.tagsLayout?.removeAllViews()
                bookItem.labels?.forEach {
                    val textView = TextView(context)
                    TextViewUtils.setPopRegularStyle(textView,it)
                    TextViewUtils.setTextSize(textView, 10)
                    textView.maxLines = 1
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.includeFontPadding = false
                    textView.setTextColor(ContextCompat.getColor(context, R.color.color_60_ffffff))
                    textView.setPadding(
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2)
                    )
                    textView.setBackgroundResource(R.drawable.shape_algorithm_may_like_label_bg)
                    binding?.tagsLayout?.addView(textView)
                }
                binding?.tagsLayout?.visibility = View.VISIBLE
            } else {
                binding?.tagsLayout?.visibility = View.GONE
            }
        }

        ImageLoaderUtils.with(context).loadImage(
            bookItem.cover,
            binding?.cover
        )

        // The view-count text and its icon are shown or hidden together, based on whether
        // viewCountDisplay is non-empty.
        if (!TextUtils.isEmpty(bookItem.viewCountDisplay)){
            TextViewUtils.setText(binding?.tvBookViewCount,bookItem.viewCountDisplay)
            binding?.tvBookViewCount?.visibility = View.VISIBLE
            binding?.imgBookViewCount?.visibility = View.VISIBLE
        }else{
            binding?.tvBookViewCount?.visibility = View.GONE
            binding?.imgBookViewCount?.visibility = View.GONE
        }

        // Keeps name plus description at four lines in total. A one-line name gives the
        // description three lines; anything else, including 0 for an empty name, gives two lines
        // each.
        val lineCount = measureLineCount(binding?.name, bookItem.bookName)
        if (lineCount == 1) {
            binding?.name?.maxLines = 1
            binding?.desc?.maxLines = 3
        }else {
            binding?.name?.maxLines = 2
            binding?.desc?.maxLines = 2
        }

        // When LanguageUtils.isAr() holds, text is one dip smaller (10/12 instead of 11/13) and
        // the margins are tighter (5/2/5dp instead of 6/4/6dp). The margins are changed in place
        // on the existing LayoutParams objects.
        if (LanguageUtils.isAr()) {
            binding?.desc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            binding?.name?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)

            val descLayoutParams = binding?.desc?.layoutParams as? ViewGroup.MarginLayoutParams
            descLayoutParams?.topMargin = DimensionPixelUtil.dip2px(context, 5)

            val tagsLayoutLayoutParams = binding?.tagsLayout?.layoutParams as? ViewGroup.MarginLayoutParams
            tagsLayoutLayoutParams?.bottomMargin = DimensionPixelUtil.dip2px(context, 2)

            val chapterCountLayoutParams =
                binding?.chapterCount?.layoutParams as? ViewGroup.MarginLayoutParams
            chapterCountLayoutParams?.bottomMargin = DimensionPixelUtil.dip2px(context, 5)
        } else {
            binding?.desc?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding?.name?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)

            val descLayoutParams = binding?.desc?.layoutParams as? ViewGroup.MarginLayoutParams
            descLayoutParams?.topMargin = DimensionPixelUtil.dip2px(context, 6)

            val tagsLayoutLayoutParams = binding?.tagsLayout?.layoutParams as? ViewGroup.MarginLayoutParams
            tagsLayoutLayoutParams?.bottomMargin = DimensionPixelUtil.dip2px(context, 4)

            val chapterCountLayoutParams =
                binding?.chapterCount?.layoutParams as? ViewGroup.MarginLayoutParams
            chapterCountLayoutParams?.bottomMargin = DimensionPixelUtil.dip2px(context, 6)
        }
        TextViewUtils.setText(binding?.name, bookItem.bookName)
        TextViewUtils.setText(binding?.desc, bookItem.introduction)
        // An ongoing series with at least one chapter uses the "updated to" string. Otherwise the
        // plain episode string is used, even for a count of 0. Locale.ENGLISH fixes the digit
        // formatting regardless of the device locale.
        if (SerialDramaUtils.isOngoing(bookItem) && bookItem.chapterCount > 0) {
            TextViewUtils.setText(
                binding?.chapterCount,
                String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.str_updated_to_ep),
                    bookItem.chapterCount.toString()
                )
            )
            binding?.chapterCount?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_ffffff_60
                )
            )

        } else {
            TextViewUtils.setText(
                binding?.chapterCount,
                String.format(
                    Locale.ENGLISH,
                    context.getString(R.string.str_ep),
                    bookItem.chapterCount.toString()
                )
            )
            binding?.chapterCount?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_ffffff_60
                )
            )
        }

        // 更新中角标优先级最高
        val isMissed = SerialDramaUtils.isOngoing(bookItem) && bookItem.isHasSerialUpdate
        // Example: an ongoing item with isHasSerialUpdate gets type 7 and the updating text. A
        // non-updating item whose cornerType is 7 but whose cornerText is empty gets the
        // serial-drama label. Every other item uses its own cornerText.
        var showCornerType: Int = if (isMissed) 7 else bookItem.cornerType
        val showCornerText: String? = if (isMissed) context.getString(R.string.str_updating) // 更新角标文案
        else if (showCornerType == 7) {
            if (bookItem.cornerText.isNullOrEmpty()) context.getString(R.string.str_serial_drama_tag) else bookItem.cornerText
        } // 连续剧角标文案
        else bookItem.cornerText

        OnlyVipTagManager.showVipTag(
            bookItem.isVipOnly,
            binding?.clCover,
            4,
            showCornerType,
            showCornerText,
            0,
            true
        )

        // Styling runs last, and an exposure is logged on every bind, not once per item.
        updateTimelineStyle(sectionInfo)
        trackEvent("1")
    }




    /**
     * Predicts how many lines text will take in textView without waiting for layout. It returns 0
     * for empty text or a null view. It uses the view's current paint, line spacing and
     * font-padding setting, so the count matches what the TextView would render at that paint
     * size.
     */
    @SuppressLint("SuspiciousIndentation")
    fun measureLineCount(textView: TextView?, text: CharSequence?): Int {
        if (TextUtils.isEmpty(text) || textView == null) return 0

        // 1. 获取实际可用宽度
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight

        // 2. 如果宽度未准备好，使用近似值（屏幕宽度 - 其他元素宽度）
        val safeWidth = if (availableWidth > 0) availableWidth else {
            // Width is 0 before the first layout pass. The fallback is screen width minus 108dp;
            // for example, a 1080px screen at density 3 gives 1080 - 324 = 756px.
            if (LogUtils.isDebuggable()){
                Log.w("BookWeeklyTimelineComponent", "availableWidth <= 0 估算行数")
            }
            (DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(context, 108))
        }

        // 3. 使用TextPaint精确测量
        val paint: TextPaint = textView.paint
        // text!! cannot fail here, because TextUtils.isEmpty already returned for null text.
        val staticLayout = StaticLayout.Builder.obtain(text!!, 0, text.length, paint, safeWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier) // 包含行间距
            .setIncludePad(textView.includeFontPadding)
            .build()

        return if (staticLayout.lineCount > 0) {
            staticLayout.lineCount
        } else 0
    }

    // 更新时间线样式
    private fun updateTimelineStyle(bean: SectionInfo) {
        // Radius of 8dp, converted with the application context rather than the view's context.
        val cornerRadius = DimensionPixelUtil.dip2px(AppContext.getInstance(), 8).toFloat()
        val timelinePos = bean.timelinePos
        var topCorner = false
        var bottomCorner = false

        when (timelinePos) {
            1 -> { // 独立显示
                topCorner = true
                bottomCorner = true
                // 独立日期隐藏分割线
                binding?.divider.apply {
                    this?.visibility = View.GONE
                }
            }

            2 -> { // 上日期下item
                topCorner = true
                // 显示分割线
                binding?.divider?.visibility = View.VISIBLE
            }

            3 -> { // 日期中间item
                // 显示分割线
                binding?.divider?.visibility = View.VISIBLE
            }

            4 -> { // 是日期下
                bottomCorner = true
                // 隐藏分割线
                binding?.divider?.visibility = View.GONE
            }
        }

        // 创建自定义圆角背景
        binding?.timelineContent?.background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.color_100_171717))
            cornerRadii = floatArrayOf(
                if (topCorner) cornerRadius else 0f,  // 左上角
                if (topCorner) cornerRadius else 0f,  // 左上角
                if (topCorner) cornerRadius else 0f,  // 右上角
                if (topCorner) cornerRadius else 0f,  // 右上角
                if (bottomCorner) cornerRadius else 0f, // 右下角
                if (bottomCorner) cornerRadius else 0f, // 右下角
                if (bottomCorner) cornerRadius else 0f, // 左下角
                if (bottomCorner) cornerRadius else 0f  // 左下角
            )
        }
    }

    /**
     * Inflation must come first so that binding exists before any bind or click uses it.
     */
    private fun setup() {
        inflateLayout()
        initListener()
    }

    private fun initListener() {
        // Reads bookItem when the click happens, so it always opens the most recently bound book
        // and ignores clicks made before any bind.
        setOnClickListener {
            val data = bookItem
            data?.let {
                trackEvent("2")
                // Opens the book through the shared store-click route with type "BOOK", passing
                // the item's bookType, bookId and id as a string.
                JumpPageUtils.storeCommonClick(
                    context,
                    "BOOK",
                    data.bookType,
                    null,
                    data.bookId,
                    null,
                    null,
                    data.id.toString(),
                    null
                )
            }
        }
    }

    /**
     * Logs one detailed exposure or click record from the fields set in bindData. exposureType is
     * "1" for a bind and "2" for a click. It does nothing if no book has been bound.
     */
    private fun trackEvent(exposureType: String?) {
        val data = bookItem?: return
        val actionType = data.actionType
        val promotionType = data.promotionInfo?.promotionType ?: 0

        // 类型优先级：VIP > 角标 > 促销
        val tagType = if (vipOnly) "1" else if (cornerType > 0) "" + cornerType else "" + promotionType

        // The date comes from TimeUtils.getFormatDate at the moment of logging, not from bind
        // time.
        GnLog.getInstance().logExposureDetailed(
            sourceTag,
            exposureType,
            fromPage,
            fromModule,
            fromSection,
            columnId,
            sectionName,
            sortIndex.toString(),
            data.bookId,
            data.bookName,
            position.toString(),
            actionType,
            extra,
            TimeUtils.getFormatDate(),
            layerId,
            data.bookId,
            data.moduleId,
            data.recommendSource,
            data.sessionId,
            data.experimentId,
            tagType,
            data.ext
        )
    }

    /**
     * Requests full width and wrap-content height for itself; a parent that adds this view with
     * its own params replaces these. attachToRoot is true, so the inflated layout becomes a child
     * of this FrameLayout.
     */
    private fun inflateLayout() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_item_weekly_timeline,
            this,
            true
        )
    }
}
