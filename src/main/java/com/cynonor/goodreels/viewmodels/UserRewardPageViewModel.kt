/*
 * Keeps the reward page's entry parameters read from its launching Intent and sends a reward
 * report whose response is ignored.
 */
package com.cynonor.goodreels.viewmodels

import android.app.Application
import android.content.Intent
import com.cynonor.goodreels.base.BaseViewModel
import com.cynonor.goodreels.net.BaseObserver
import com.cynonor.goodreels.net.RequestApiLib
import io.reactivex.disposables.Disposable

/**
 * 奖励页面 VM — 解析来源参数 + 上报。
 */
class UserRewardPageViewModel(application: Application) : BaseViewModel(application) {

    /** 页面进入打开的 tab 索引。 */
    var tabIndex: Int = 0
        private set

    /** 页面进入来源标识。 */
    var pageSource: String = ""
        private set

    /** 签到来源标识。 */
    var signSource: String = ""
        private set

    /** 积分链接。 */
    var pointsUrl: String = ""
        private set

    /**
     * 从 Intent extras 解析入参。
     */
    fun applyIntentExtras(intent: Intent?) {
        // A null intent keeps the earlier values. Absent string extras become empty strings, and
        // an absent tabIndex becomes 0.
        if (intent == null) return
        tabIndex = intent.getIntExtra("tabIndex", 0)
        pageSource = intent.getStringExtra("pageSource") ?: ""
        signSource = intent.getStringExtra("signSource") ?: ""
        pointsUrl = intent.getStringExtra("pointsUrl") ?: ""
    }

    /**
     * 奖励上报。
     *
     * @param bookId 书籍 ID。
     * @param type 类型。
     */
    fun requestReward(bookId: String, type: String) {
        // The first argument is passed empty. The Disposable is added to rxManager in addition to
        // BaseObserver's own handling.
        RequestApiLib.getInstance().getActivityPop("", type, bookId, object : BaseObserver<Any>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                rxManager.add(d)
            }

            override fun onNetSuccess(model: Any?) {
                // 无需处理返回数据。
            }
        })
    }

    companion object
}
