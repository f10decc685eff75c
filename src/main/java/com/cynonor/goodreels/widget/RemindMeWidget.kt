/*
 * Provides an overlay on ConstraintLayout that shows one StoreItemInfo's cover, title, release
 * text and collapsible introduction, with a close icon and a bottom reminder button. bind fills
 * the overlay: it makes it visible, stores the item, source id and listener, sets the button
 * state, loads the content and logs a dialog event. Tapping the backdrop or the close icon hides
 * the overlay and calls onClose. The bottom button only forwards the stored item, so its look
 * changes only when setBtnStatus is called. bind, onClick and setBtnStatus all share the stored
 * item, and setBtnStatus writes the reminder flag back into it.
 */
package com.cynonor.goodreels.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.WidgetRemindMeBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.StoreItemInfo
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.TextViewUtils
import com.cynonor.goodreels.view.ExpandableTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RemindMeWidget(val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs), View.OnClickListener {

    /**
     * Set by bind after setBtnStatus has run, which is harmless because setBtnStatus does not read
     * it; bind uses it to choose the cover and the logged book id.
     */
    private var sourceId: String? = null
    /**
     * The item from the last bind call; onClick hands it to the listener, and setBtnStatus changes
     * its reminder flag.
     */
    private var storeItem: StoreItemInfo? = null
    private var listener: RemindMeWidgetListener? = null
    private lateinit var mBinding: WidgetRemindMeBinding

    init {
        initViews()
    }

    private fun initViews() {
        mBinding = WidgetRemindMeBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.rootView.setOnClickListener(this)
        mBinding.remindMeRoot.setOnClickListener(this)
        mBinding.ivClose.setOnClickListener(this)
        mBinding.llBottomBtn.setOnClickListener(this)

        // 处理 RTL 布局
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // A rotationY of 180 mirrors the image horizontally, so under right-to-left layout it
            // faces the other side.
            mBinding.imgLeftBg.rotationY = 180f
        }

        // 简介展开/收起逻辑
        mBinding.etvForUIntroduce.setExpandListener(object : ExpandableTextView.OnExpandListener {
            override fun onExpand(view: ExpandableTextView?) {
                // The less label is shown only while the introduction is expanded.
                mBinding.tvLess.visibility = View.VISIBLE
            }

            override fun onShrink(view: ExpandableTextView?) {
                mBinding.tvLess.visibility = View.GONE
            }
        })

        // Tapping less resets the expand state to 0 and hides the label directly instead of
        // waiting for onShrink.
        mBinding.tvLess.setOnClickListener { view ->
            mBinding.etvForUIntroduce.setExpandState(0)
            mBinding.tvLess.visibility = View.GONE
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * 隐藏弹窗
     */
    fun hide() {
        visibility = GONE
    }

    /**
     * 绑定数据
     * @param storeItem StoreItemInfo 仓库数据
     * @param listener RemindMeWidgetListener 点击监听
     */
    fun bind(
        storeItem: StoreItemInfo?,
        sourceId: String?,
        listener: RemindMeWidgetListener?,
        bottomViewHeight: Int
    ) {
        // A height of zero or less keeps the height the layout already gives the bottom view.
        if (bottomViewHeight > 0) {
            mBinding.bottomView.layoutParams.height = bottomViewHeight
        }
        visibility = VISIBLE
        this.storeItem = storeItem
        this.listener = listener
        // Called only after storeItem is assigned, because it reads and writes the stored item;
        // with a null item the button shows the remind-me style.
        setBtnStatus(storeItem?.isHasRemind())
        this.sourceId = sourceId
        // When the item is null, the cover, the texts and the log call are all skipped, but the
        // overlay still becomes visible and both background resources below are still set.
        storeItem?.let { item ->
            // 封面赋值
            ImageLoaderUtils.with(context).displayImage(item.getRealCover(sourceId), mBinding.bookImage)

            // Logs the dialog with the fixed argument "1", the book id and 1 if the item already
            // has a reminder, otherwise 0.
            NRTrackLog.logRemindMeDialog(
                sourceId,
                "1",
                this.storeItem?.getRealBookId(sourceId),
                if (this.storeItem?.isHasRemind() == true) 1 else 0
            )

            // 书名赋值
            TextViewUtils.setText(mBinding.tvTitle, item.bookName)
            // 副标题赋值
            TextViewUtils.setText(mBinding.tvComingSoon, item.scheduledReleaseDayOfTime)
            // 简介赋值
            item.introduction?.let {
                mBinding.etvForUIntroduce.text = it
                // Posted so that it runs after the current UI pass, once the new text is in place;
                // this resets any expansion left from an earlier bind and hides the less label to
                // match.
                mBinding.etvForUIntroduce.post {
                    mBinding.etvForUIntroduce.setExpandState(0)
                    mBinding.tvLess.visibility = View.GONE
                }
            }
        }
        // Both resources are reapplied on every bind, whether or not an item is present.
        mBinding.tvComingSoon.setBackgroundResource(R.drawable.bg_coming_soon_text)
        mBinding.imgLeftBg.setImageResource(R.drawable.bg_remind_me_top_left)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            // Unlike InteractiveResetWidget, where a backdrop tap does nothing, a backdrop tap
            // here closes the overlay.
            R.id.rootView -> {
                hide()
                listener?.onClose()
            }

            R.id.remindMeRoot -> {
                // Clicks on the dialog body are consumed without closing
            }

            R.id.iv_close -> {
                hide()
                listener?.onClose()
            }

            // The button's look does not change here; it changes only when setBtnStatus is called
            // afterwards.
            R.id.ll_bottom_btn -> {
                listener?.onBottomButtonClick(storeItem)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Writes a non-null flag into the stored item, then styles the button from the item's own flag
     * rather than from the argument; for example, setBtnStatus(true) with no bound item still
     * shows the remind-me style because there is no item to hold the flag.
     */
    fun setBtnStatus(hasSet: Boolean?) {
        hasSet?.let {
            storeItem?.setHasRemind(it)
        }
        if (storeItem?.isHasRemind() == true) {
            mBinding.llBottomBtn.setBackground(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_ffffff_30_corner23
                )
            )
            mBinding.ivBtnIcon.setImageResource(R.drawable.ic_reserved)
            mBinding.tvBtnText.setText(mContext.getString(R.string.str_store_reserved))
        } else {
            mBinding.llBottomBtn.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_fe3355_corner23))
            mBinding.ivBtnIcon.setImageResource(R.drawable.ic_remind_me)
            mBinding.tvBtnText.setText(mContext.getString(R.string.str_store_remind_me))
        }
    }
}
