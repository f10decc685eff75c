/*
 * Provides a confirmation overlay on ConstraintLayout. It inflates its binding when constructed
 * and sends clicks on the backdrop, the panel and the yes and no buttons to one onClick handler.
 * Those clicks reach a listener, which starts as null and is set only by show, so show must run
 * before the buttons report anything. The no button hides the overlay first and then calls
 * onCancel. The yes button only calls onConfirm and leaves the overlay visible for the listener to
 * handle.
 */
package com.cynonor.goodreels.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynonor.goodreels.R
import com.cynonor.goodreels.databinding.WidgetInteractiveResetBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class InteractiveResetWidget(val mContext: Context, attrs: AttributeSet) :
    ConstraintLayout(mContext, attrs), View.OnClickListener {

    private lateinit var mBinding: WidgetInteractiveResetBinding
    private var listener: InteractiveResetWidgetListener? = null

    init {
        initView()
    }
    private fun initView() {
        mBinding = WidgetInteractiveResetBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.rootView.setOnClickListener(this)
        mBinding.widgetRoot.setOnClickListener(this)
        mBinding.tvBtnYes.setOnClickListener(this)
        mBinding.tvBtnNo.setOnClickListener(this)
    }

    /**
     * 隐藏弹窗
     */
    fun hide() {
        visibility = GONE
    }

    fun show(listener: InteractiveResetWidgetListener?) {

        // init has already inflated the binding, so this check only inflates it again if show runs
        // before init has set it.
        if(!::mBinding.isInitialized){
            initView()
        }

        this.visibility = VISIBLE
        this.listener = listener
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rootView, R.id.widgetRoot -> {
                // Clicks on the backdrop are consumed without closing
            }

            R.id.tvBtnNo -> {
                hide()
                listener?.onCancel()
            }

            R.id.tvBtnYes -> {
                listener?.onConfirm()
            }
        }
        // Every click is tracked, including backdrop and panel clicks that have no other effect.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
