/*
 * Runs as a WorkManager job that parses the "push_data" input into a NoticationBean, logs its
 * receipt through NRTrackLog, and reports it as an "event_push_receive" immediate event. Bean
 * fields are copied into a flat map, and null strings become empty strings. A failed send calls
 * trackPush again, limited by retryCount.
 */
package com.cynonor.goodreels.analytics

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.NoticationBean
import com.cynonor.goodreels.utils.GsonUtils
import com.cynonor.goodreels.utils.LogUtils
import java.util.HashMap

class TrackEventWorker constructor(appContext: Context, params: WorkerParameters) :
    Worker(
        appContext, params
    ) {
    /**
     * Counts trackPush attempts for this worker instance. Each call adds one before sending, so it
     * reads 1 during the first send and 2 during the resend.
     */
    var retryCount = 0

    override fun doWork(): Result {
        val pushData = inputData.getString("push_data")
        val notificationBean: NoticationBean? =
            GsonUtils.fromJson(pushData, NoticationBean::class.java)

        NRTrackLog.logPushReceive(notificationBean)

        trackPush(notificationBean)

        // Success is returned whatever the send outcome, so WorkManager does not reschedule this
        // work.
        return Result.success()
    }

    val tag = "TrackEventWorker"

    // Reports push arrival; retried on failure until two attempts have been made
    fun trackPush(notificationBean: NoticationBean?) {
        // A null bean sends nothing and leaves retryCount at 0.
        if (notificationBean == null) {
            return
        }

        retryCount++

        val params = HashMap<String, Any?>()

        // 客户端打点
        params["push_user_type"] = notificationBean.getUserType() ?: ""
        params["push_id"] = notificationBean.getMessageId() ?: ""
        params["push_actionType"] = notificationBean.getActionType() ?: ""
        params["push_title"] = notificationBean.getNotiTitle() ?: ""
        params["push_time"] = notificationBean.getPushTime() ?: ""
        params["push_action"] = notificationBean.getAction() ?: ""
        params["push_msg_type"] = notificationBean.getMsgType() ?: ""
        params["push_parent_id"] = notificationBean.getParentId() ?: ""
        params["push_param"] = notificationBean.getActionParam() ?: ""
        // These non-string getters go into the map as returned, without the empty-string fallback
        // that the string fields get.
        params["push_notify_type"] = notificationBean.getNotifyType()
        params["push_show_style"] = notificationBean.getShowStyle()
        params["push_show_in_app"] = notificationBean.getShowInApp()
        params["push_show_rule"] = notificationBean.getShowRule()
        params["version"] = notificationBean.getVersion()
        params["push_analytics_label"] = notificationBean.getAnalyticsLabel() ?: ""
        params["model_id"] = notificationBean.getModuleId() ?: ""
        params["rec_id"] = notificationBean.getRecommendSource() ?: ""
        params["log_id"] = notificationBean.getSessionId() ?: ""
        params["exp_id"] = notificationBean.getExperimentId() ?: ""
        params["ext"] = notificationBean.getExt() ?: ""
        params["groupId"] = notificationBean.getGroupId()
        params["userSetId"] = notificationBean.getUserSetId()
        params["tagType"] = notificationBean.getTagType()
        params["buttonType"] = notificationBean.getButtonType()
        params["useNewStyleFlag"] = notificationBean.isUseNewStyle()
        params["androidForegroundResend"] = notificationBean.isAndroidForegroundResend()
        params["fromForegroundService"] = notificationBean.isFromForegroundService()



        // The map always holds entries here and the event literal is not blank, so logEvent's
        // guard does not skip this call.
        ImmediateLog.logEvent(
            "event_push_receive",
            params,
            object : ImmediateMessages.NetworkListener {
                override fun onSuccess(data: String) {
                    LogUtils.e("$tag onSuccess=$data")
                }

                // Trace: the first failure sees retryCount 1 and resends. The resend raises the
                // count to 2, so a second failure only logs. That makes at most two sends.
                override fun onFailure(code: Int, msg: String) {
                    // 处理失败的响应
                    if (retryCount < 2) {
                        trackPush(notificationBean)
                    }
                    LogUtils.e("$tag onFailure code=$code msg=$msg")
                }
            }
        )


    }
}
