/*
 * Shows a centred guide dialog that leads to the rewards page, taking its texts from
 * VipPointsGuideController.memberBenefitPop when that is present. The pageFrom string picks the
 * tracking label: "alert_sc" logs as "sc" and any other value logs as "player". showWithTracking
 * logs an event with first argument "1" after showing, and the close and go clicks log with "2"
 * before dismissing. On Android 15 and later the root's bottom padding grows by the navigation bar
 * height.
 */
package com.cynonor.goodreels.ui.dialog

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseDialog
import com.cynonor.goodreels.databinding.DialogVipPointsGuideLayoutBinding
import com.cynonor.goodreels.helper.VipPointsGuideController
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.ScreenUtils

class VipPointsGuideDialog(
    context: Context,
    private val pageFrom: String
) : BaseDialog(context) {

    /**
     * Inflated on first access of binding, which the init block triggers.
     */
    private val bindingLazy = lazy {
        DialogVipPointsGuideLayoutBinding.inflate(LayoutInflater.from(context))
    }

    val binding: DialogVipPointsGuideLayoutBinding
        get() = bindingLazy.value

    init {
        setContentView(binding.root)
    }

    /**
     * Only non-empty values replace the layout's texts, so a null or empty field keeps the
     * layout's default.
     */
    private fun updateTexts(title: String?, detail: String?, button: String?) {
        if (!title.isNullOrEmpty()) {
            binding.vipPointsGuideTitle.text = title
        }
        if (!detail.isNullOrEmpty()) {
            binding.vipPointsGuideDetail.text = detail
        }
        if (!button.isNullOrEmpty()) {
            binding.vipPointsGoBtn.text = button
        }
    }

    override fun initData() {
        loadPopContent()
    }

    override fun initView() {
        // Android 15+: add the navigation bar height to the bottom padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val rootView = binding.root
            rootView.setPadding(
                rootView.paddingStart,
                rootView.paddingTop,
                rootView.paddingEnd,
                rootView.paddingBottom + ScreenUtils.getNavigationBarHeight(rootView.context)
            )
        }
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            // TextUtils.equals tolerates null, and any value other than "alert_sc" is tracked as
            // "player".
            if (TextUtils.equals("alert_sc", pageFrom)) {
                NRTrackLog.logVipSpeedTip("2", "dialogClose", "sc")
            } else {
                NRTrackLog.logVipSpeedTip("2", "dialogClose", "player")
            }
            dismiss()
        }

        binding.vipPointsGoBtn.setOnClickListener {
            // The click is logged and the rewards page opened only when the context is a
            // BaseActivity, but the dialog is dismissed either way.
            val activity = context as? BaseActivity<*, *>
            if (activity != null) {
                if (TextUtils.equals("alert_sc", pageFrom)) {
                    NRTrackLog.logVipSpeedTip("2", "dialogEntrance", "sc")
                } else {
                    NRTrackLog.logVipSpeedTip("2", "dialogEntrance", "player")
                }
                JumpPageUtils.launchRewardsPage(activity, pageFrom)
            }
            dismiss()
        }
    }

    override fun fitWindowToScreen() {
        super.fitWindowToScreen()
        window?.setGravity(Gravity.CENTER)
    }

    fun loadPopContent() {
        // With no pop data the layout's own texts stay as they are.
        val pop = VipPointsGuideController.memberBenefitPop ?: return
        updateTexts(pop.title, pop.content, pop.button)
    }

    fun showWithTracking() {
        show()
        if ("alert_sc" == pageFrom) {
            NRTrackLog.logVipSpeedTip("1", "dialogEntrance", "sc")
        } else {
            NRTrackLog.logVipSpeedTip("1", "dialogEntrance", "player")
        }
    }
}
