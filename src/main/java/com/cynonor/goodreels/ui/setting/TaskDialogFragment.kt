/*
 * Shows a dialog described by the DialogModel held in the host activity's AppViewModel. initData
 * reads that model, sets the close button's visibility by type, loads the background image,
 * reports the show and logs an exposure. Tapping the background with a type 2 model calls
 * useDialog, and the result comes back through mDialogUseRes. Other taps close the dialog at once,
 * and a "SIGN_TASK" action first opens the sign page. dismissDialog hides the dialog inside the
 * two unlock-chapter activities and finishes any other host activity.
 */
package com.cynonor.goodreels.ui.setting

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseFragment
import com.cynonor.goodreels.cache.DBCache
import com.cynonor.goodreels.databinding.ActivityTaskDialogBinding
import com.cynonor.goodreels.log.GnLog
import com.cynonor.goodreels.model.DialogModel
import com.cynonor.goodreels.ui.order.UnlockChapterActivity
import com.cynonor.goodreels.ui.order.WhiteUnlockChapterActivity
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.ImageLoaderUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.rxbus.RxBus
import com.cynonor.goodreels.view.toast.ToastAlone
import com.cynonor.goodreels.viewmodels.AppViewModel
import com.cynonor.goodreels.viewmodels.DialogViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.io.File

class TaskDialogFragment : BaseFragment<ActivityTaskDialogBinding, DialogViewModel>() {

    /**
     * Filled from the "origin" argument in initArguments; it stays "" when there are no arguments
     * and becomes null when the key is absent.
     */
    var origin: String? = ""

    override fun initView() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_task_dialog
    }

    override fun getVariableId(): Int {
        return 2
    }

    override fun initArguments() {
        super.initArguments()
        arguments?.let {
            origin = it.getString("origin")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        val model = dialogModel
        // Type 1 shows the close button and type 2 hides it; any other type keeps the layout's
        // default visibility.
        when (model?.type) {
            1 -> {
                binding?.dialogClose?.visibility = View.VISIBLE
            }
            2 -> {
                binding?.dialogClose?.visibility = View.GONE
            }
        }
        if (model != null) {
            ImageLoaderUtils.setImageAutoRatioHeight(
                context,
                binding?.dialogBackGround,
                88,
                286,
                349
            )
            // A local file at imgPath takes priority; the remote img is used only when that file
            // does not exist.
            val file = File(model.imgPath)
            if (file.exists()) {
                ImageLoaderUtils.with(this).displayFile(file, binding?.dialogBackGround)
            } else {
                ImageLoaderUtils.with(this).displayImage(model.img, binding?.dialogBackGround)
            }
            // The show report and the exposure log both run only when a model is present.
            viewModel?.reportDialogShow(model.id, model.uniqueKey)
            logDialogExpose(model)
        }
        // The "recharge" cache entry is removed on every initData call, even when there is no
        // model.
        DBCache.getInstance().removeCache("recharge")
    }

    override fun initListener() {
        binding?.let {
            // The root and the close button both dismiss without a reward.
            it.root.setOnClickListener(View.OnClickListener { v ->
                dismissDialog(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
            it.dialogClose.setOnClickListener(View.OnClickListener { v ->
                dismissDialog(false)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        }
        binding?.dialogBackGround?.setOnClickListener(View.OnClickListener { v ->
            val dialogModel = dialogModel
            if (dialogModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@OnClickListener
            }
            // A type 2 tap does not dismiss here; the observer in observeViewModel closes the
            // dialog once useDialog's result arrives.
            if (dialogModel.type == 2) {
                viewModel?.useDialog(this.dialogModel?.id, dialogModel.type, dialogModel.uniqueKey)
                logDialogClick(dialogModel)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return@OnClickListener
            }
            // Only "SIGN_TASK" opens a page and logs the click; any other action only dismisses.
            when (dialogModel.actionType) {
                "SIGN_TASK" -> {
                    JumpPageUtils.launchSignPage(activity as BaseActivity<*, *>, TaskDialogFragment::class.simpleName)
                    dismissDialog(false)
                    logDialogClick(dialogModel)
                }

                else -> {
                    dismissDialog(false)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        })
    }

    override fun observeViewModel() {
        // Every result dismisses with reward=true, but the success toast appears only when
        // netResult is true.
        viewModel?.mDialogUseRes?.observe(this, Observer { resultModel ->
            if (resultModel.netResult) {
                ToastAlone.showShort(getString(R.string.str_successfully))
            }
            dismissDialog(true)
        })
    }

    /**
     * Re-queried from the host activity on each access, so the host context must be a
     * BaseActivity; the result is null when dialogModelData or its value is unset.
     */
    val dialogModel: DialogModel?
        get() {
            val appViewModel =
                (context as BaseActivity<*, *>).getAppViewModel(
                    AppViewModel::class.java
                ) as AppViewModel
            return if (appViewModel.dialogModelData != null) appViewModel.dialogModelData?.value else null
        }

    /**
     * Inside either unlock activity, the dialog is hidden in place and bus event 410000 is posted
     * only when reward is true; any other host is finished and reward is ignored.
     */
    fun dismissDialog(reward: Boolean) {
        if (context is WhiteUnlockChapterActivity) {
            (context as WhiteUnlockChapterActivity).hideTaskDialog()
            if (reward) {
                RxBus.getDefault().post(BusEvent<Any>(410000))
            }
        } else if (context is UnlockChapterActivity) {
            (context as UnlockChapterActivity).hideTaskDialog()
            if (reward) {
                RxBus.getDefault().post(BusEvent<Any>(410000))
            }
        } else {
            (context as BaseActivity<*, *>).finish()
        }

    }

    override fun getViewModel(): DialogViewModel {
        return getActivityViewModel(DialogViewModel::class.java)
    }

    override fun onBusEvent(busEvent: BusEvent<*>?) {

    }

    /**
     * Type 1 maps to module "rwtc" and type 2 to "jltc" with awardNum. For example, type 2 with
     * awardNum 5 logs {awardNum:"5"}; any other type logs an empty module and an empty map.
     */
    fun logDialogClick(dialogModel: DialogModel) {
        val map = HashMap<String, Any>()
        var module = ""
        when (dialogModel.type) {
            1 -> {
                module = "rwtc"
            }
            2 -> {
                map["awardNum"] = "${dialogModel.awardNum}"
                module = "jltc"
            }
        }
        GnLog.getInstance().logClick(
            module,
            "tcdj", null, map
        )
    }

    /**
     * Uses the same type-to-module mapping as logDialogClick, but always includes page, id and
     * awardNum; a null model logs nothing.
     */
    fun logDialogExpose(dialogModel: DialogModel?) {
        dialogModel?.let {
            var module = ""
            when (dialogModel.type) {
                1 -> {
                    module = "rwtc"
                }
                2 -> {
                    module = "jltc"
                }
            }
            val map = HashMap<String, Any>()
            map["page"] = pageName
            map["module"] = module
            map["id"] = "${dialogModel.id}"
            map["awardNum"] = "${dialogModel.awardNum}"
            GnLog.getInstance()
                .logEvent("tczs", map)
        }
    }

}
