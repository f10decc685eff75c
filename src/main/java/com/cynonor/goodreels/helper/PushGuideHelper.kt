/*
 * Decides when to show an in-app pre-prompt for the Android 13 notification permission, shows it,
 * and launches the system request, reporting each step through trackNotifyEvent. tryShowGuide
 * checks the server config in AppConst.webNotifyAuthorizeVo against counters and timestamps in
 * SpData. showGuideDialogByStyle then builds one of three dialogs, bumps the counters and pauses
 * playback on the exit path, and a confirm click calls requestNotifyPermission. That method saves
 * requestScene and requestSource, which the host Activity's onRequestPermissionsResult later reads
 * to report the user's answer. AppConst.notifyGuideDialogType mirrors which dialog is up, with 0
 * meaning none.
 */
package com.cynonor.goodreels.helper

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.base.BaseAuthorizationDialog
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.ui.dialog.push.AuthInPlayerDialog
import com.cynonor.goodreels.ui.dialog.push.AuthorizationStyle1Dialog
import com.cynonor.goodreels.ui.dialog.push.AuthorizationStyle2Dialog
import com.cynonor.goodreels.ui.home.MainActivity
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.IntentUtils
import com.cynonor.goodreels.utils.PermissionUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.rxbus.RxBus

/**
 * 推送引导工具类，负责通知权限前置弹窗
 * 在 Activity 的 onRequestPermissionsResult 中调用 onRequestPermissionsResult
 */
object PushGuideHelper {

    /**
     * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
     * results with any other code.
     */
    private const val notifyRequestCode = 10010

    /**
     * 通知权限限制次数
     */
    private var notifyLimit = 2

    /**
     * Dialog built by showGuideDialogByStyle; its dismiss listener sets this back to null.
     */
    private var currentDialog: BaseAuthorizationDialog? = null

    // 记录权限请求发起时的渠道和场景
    private var requestSource = ""
    /**
     * Written by requestNotifyPermission and read in onRequestPermissionsResult, so a result that
     * arrives with no earlier request from here is reported with an empty source and scene.
     */
    private var requestScene = ""

    /**
     * 关闭当前弹窗
     */
    fun dismissDialog() {
        // Does nothing when no guide dialog is held.
        currentDialog?.run {
            dismiss()
        }
    }

    /**
     * 获取权限限制次数
     */
    fun getNotifyLimit(): Int {
        return notifyLimit
    }

    // 获取入口场景代码
    fun getEntryScene(): String {
        // Maps the main tab index to a scene code: 0 gives "sc", 1 gives "tj", 3 gives "sj", and
        // index 2 or any other value gives "other".
        return when (MainActivity.currentTabIndex) {
            0 -> "sc"
            1 -> "tj"
            3 -> "sj"
            else -> "other"
        }
    }

    /**
     * 判断通知权限是否已授权
     */
    fun hasNotifyPermission(): Boolean {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices count as
        // granted.
        if (Build.VERSION.SDK_INT < 33) return true
        return PermissionUtils().checkPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * 统一埋点方法（调用 NRTrackLog 的 logTzsqTip 方法上报）
     */
    fun trackNotifyEvent(
        eventType: String, // 1-曝光 2-点击
        source: String,    // 入口渠道
        scene: String,     // 展示场景
        showStyle: String, // 弹窗样式
        isNative: Boolean, // 是否原生弹窗
        clickResult: String, // 点击结果（-1曝光，1同意，2取消）
        times: String      // 当前触发次数
    ) {
        // times is already a String, so toString() passes it through unchanged.
        NRTrackLog.logTzsqTip(
            eventType,
            source,
            scene,
            showStyle,
            isNative,
            clickResult,
            times.toString()
        )
    }


    /**
     * 权限回调统一埋点处理（在 Activity 的 onRequestPermissionsResult 调用）
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (Build.VERSION.SDK_INT < 33) return
        // indexOf returns -1 when the permission is absent, so results without POST_NOTIFICATIONS
        // are skipped, as are other request codes.
        if (requestCode != notifyRequestCode || permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS) <= -1) return
        val isGranted = grantResults[permissions.indexOf(Manifest.permission.POST_NOTIFICATIONS)] == PackageManager.PERMISSION_GRANTED
        val clickResult = if (isGranted) "1" else "2"
        // The reported style follows the saved scene: "ydq" uses the read-three-chapters style,
        // every other scene uses the exit-reader style, and "0" is used when there is no config.
        val style = if (TextUtils.equals("ydq", requestScene)) {
            if (AppConst.webNotifyAuthorizeVo == null) "0" else AppConst.webNotifyAuthorizeVo!!.readThreeChaptersShowStyle.toString()
        } else {
            if (AppConst.webNotifyAuthorizeVo == null) "0" else AppConst.webNotifyAuthorizeVo!!.exitReaderShowStyle.toString()
        }
        // The count is read after requestNotifyPermission incremented it, so the first system
        // prompt reports "1" in both its exposure event and this click event.
        trackNotifyEvent(
            eventType = "2",
            source = requestSource,
            scene = requestScene,
            showStyle = style,
            isNative = true,
            clickResult = clickResult,
            times = SpData.getNotifyTimes().toString()
        )
    }

    /**
     * 切入视频页时先判断是否展示
     */
    fun tryShowGuide(activity: AppCompatActivity, isResultAction: Boolean) {
        // 1. 已授权不触发弹窗
        if (hasNotifyPermission()) {
            // Each early return resets notifyGuideDialogType to 0, so no guide is marked as
            // showing.
            AppConst.notifyGuideDialogType = 0
            return
        }

        // 2. 配置为空不触发弹窗
        val config = AppConst.webNotifyAuthorizeVo
        // With no config, nothing is shown and notifyGuideDialogType is left unchanged.
        if (config != null) {
            // 3. 超出假弹窗总触达次数，不展示
            val totalLimit = config.totalLimit
            val fakeNotifyTimes = SpData.getFakeNotifyTimes()
            // This is the overall cap shared by both entry points, and it is checked before the
            // per-scene caps.
            if (fakeNotifyTimes >= totalLimit) {
                AppConst.notifyGuideDialogType = 0
                return
            }

            // 退出播放器逻辑（isResultAction=true）
            if (isResultAction) {
                // 4.1 退出播放器顶部开关0，不展示
                if (config.exitReaderShow == 0) {
                    AppConst.notifyGuideDialogType = 0
                    return
                }
                // 4.2 退出播放器触达次数超限，不展示
                val exitPlayerNotifyTimes = SpData.getExitPlayerNotifyTimes()
                // Counters are compared before this showing increments them, so a limit of 2
                // allows two exit-player guides (counts 0 and 1), and the third attempt stops
                // here.
                if (exitPlayerNotifyTimes >= config.exitReaderShowLimit) {
                    AppConst.notifyGuideDialogType = 0
                    return
                }
            } else {
                // 5.1 阅读超3章顶部开关0，不展示
                if (config.readThreeChaptersShow == 0) {
                    AppConst.notifyGuideDialogType = 0
                    return
                }
                // 5.2 阅读超3章触达次数超限，不展示
                val readThreeChaptersNotifyTimes = SpData.getInPlayerNotifyTimes()
                if (readThreeChaptersNotifyTimes >= config.readThreeChaptersShowLimit) {
                    AppConst.notifyGuideDialogType = 0
                    return
                }
            }

            // 4. 计算距离上次弹窗的时间差
            val lastFakeNotifyTime = SpData.getLastFakeNotifyTime()
            // 转分钟
            val timeDiff =
                (System.currentTimeMillis() - lastFakeNotifyTime) / (60 * 1000)

            // 已拉起过一次系统弹窗，未超过间隔时间不展示
            if (SpData.getNotifyTimes() == 1 && timeDiff < config.afterRealIntervalTime) {
                // timeDiff is in whole minutes because of integer division: 150,000 ms gives 2. If
                // it has never been stamped, timeDiff is very large and these checks pass. When
                // exactly one system prompt has been made, afterRealIntervalTime must pass first.
                AppConst.notifyGuideDialogType = 0
                return
            }

            // 已展示过假弹窗，未超过间隔时间不展示
            if (SpData.getFakeNotifyTimes() > 0 && timeDiff < config.intervalTime) {
                // Once any guide has been shown, intervalTime must also pass. Both checks use the
                // same timeDiff.
                AppConst.notifyGuideDialogType = 0
                return
            }

            // On the in-player path the style only reaches the tracking events, because that
            // branch always builds AuthInPlayerDialog.
            if (isResultAction) {
                showGuideDialogByStyle(activity, config.exitReaderShowStyle, true)
            } else {
                showGuideDialogByStyle(
                    activity,
                    config.readThreeChaptersShowStyle,
                    false
                )
            }

        }
    }

    /**
     * 展示引导弹窗
     * @param resultAction 权限调用页面
     * @param showStyle 弹框样式
     * @param isResultAction  退出页面 | 阅读第三章
     */
    private fun showGuideDialogByStyle(
        resultAction: AppCompatActivity,
        showStyle: Int?,
        isResultAction: Boolean
    ) {

        // scene and tag are passed to trackNotifyEvent as source and scene respectively. tag also
        // becomes the requestNotifyPermission scene, so a confirm on the exit path ("ydqtc")
        // reports its source from getEntryScene.
        var scene = if (isResultAction)
            getEntryScene()
        else "ydq"

        var tag = if (isResultAction)
            "ydqtc"
        else "ydq"

        // Read before the counters are incremented below, so every event for this dialog reports
        // the count before this showing, for example "0" the first time.
        var times = if (isResultAction) {
            SpData.getExitPlayerNotifyTimes().toString()
        } else {
            SpData.getInPlayerNotifyTimes().toString()
        }

        // Click results: 1 confirm, 2 cancel, 3 settings, 4 close. Only confirm goes on to the
        // system prompt.
        val listener = object : OnAuthorizationClickListener {
            override fun onCloseClick() {
                trackNotifyEvent(
                    "2",
                    scene,
                    tag,
                    showStyle?.toString() ?: "0",
                    false,
                    "4",
                    times
                )
            }

            override fun onSettingClick() {
                trackNotifyEvent(
                    "2",
                    scene,
                    tag,
                    showStyle?.toString() ?: "0",
                    false,
                    "3",
                    times
                )
            }

            override fun onConfirm() {
                trackNotifyEvent(
                    "2",
                    scene,
                    tag,
                    showStyle?.toString() ?: "0",
                    false,
                    "1",
                    times
                )
                requestNotifyPermission(resultAction, tag)
            }

            override fun onCancel() {
                trackNotifyEvent(
                    "2",
                    scene,
                    tag,
                    showStyle?.toString() ?: "0",
                    false,
                    "2",
                    times
                )
            }

            override fun onShow() {

            }

        }

        // notifyGuideDialogType records the dialog that was built: 2 for exit style 2, 1 for exit
        // style 1 or any other or null style, and 3 for the in-player dialog.
        currentDialog = if (isResultAction) {
            when (showStyle) {
                2 -> {
                    AppConst.notifyGuideDialogType = 2
                    AuthorizationStyle2Dialog(resultAction, listener)
                }

                1 -> {
                    AppConst.notifyGuideDialogType = 1
                    AuthorizationStyle1Dialog(resultAction, listener)
                }

                else -> {
                    AppConst.notifyGuideDialogType = 1
                    AuthorizationStyle1Dialog(resultAction, listener)
                }
            }
        } else {
            AppConst.notifyGuideDialogType = 3
            AuthInPlayerDialog(resultAction, listener)
        }

        currentDialog?.run {
            currentDialog!!.onWindowReady()
            // 首次展示时记录时间
            if (SpData.getFakeNotifyTimes() == 0) {
                // This is the time resetNotifyTimesIfExpired measures its 30-day window from. It
                // is checked before setFakeNotifyTimes increments the total, so only the very
                // first guide stamps it.
                SpData.setNotifyLogicFirstTime(System.currentTimeMillis())
            }

            // 暂停播放
            if (isResultAction) {
                // Only the exit-player guide pauses StorePlayerHelper, and the dismiss listener
                // resumes it under the same condition.
                StorePlayerHelper.pausePlayback()
            }
            // Event 50013 is posted with true here and with false on dismiss, marking when the
            // dialog opens and closes.
            RxBus.getDefault().post(BusEvent<Any?>(50013, true))
            SpData.setFakeNotifyTimes()

            if (isResultAction) {
                SpData.setExitPlayerNotifyTimes()
            } else {
                SpData.setInPlayerNotifyTimes()
            }
            trackNotifyEvent(
                "1",
                scene,
                tag,
                showStyle?.toString() ?: "0",
                false,
                "-1",
                times
            )

            // lastFakeNotifyTime is stamped at dismiss time, not show time, so the interval checks
            // in tryShowGuide count from when the guide was closed.
            currentDialog?.setOnDismissListener {
                SpData.setLastFakeNotifyTime(System.currentTimeMillis())
                AppConst.notifyGuideDialogType = 0

                if (isResultAction) {
                    StorePlayerHelper.resumePlayback()
                }
                RxBus.getDefault().post(BusEvent<Any?>(50013, false))
                currentDialog = null
            }
        }
    }

    /**
     * 真正拉起系统通知权限弹窗
     */
    fun requestNotifyPermission(activity: AppCompatActivity, scenes: String) {
        // Returns without changing any counter or reporting any event if the activity is destroyed
        // or the device is below API 33.
        if (CheckUtils.activityIsDestroy(activity)) return
        if (Build.VERSION.SDK_INT < 33) return

        // 系统弹窗拉起次数达到上限，跳转通知设置页
        if (SpData.getNotifyTimes() >= 2) {
            // Once two system prompts have been recorded, the notification settings page is opened
            // instead and event 50016 is posted.
            IntentUtils.openNotifyPage(activity)
            RxBus.getDefault().post(BusEvent<Any?>(50016))
            return
        }

        if (!hasNotifyPermission()) {
            // 首次场景记录弹窗时间
            if (TextUtils.equals("first", scenes)) SpData.setLastFakeNotifyTime(System.currentTimeMillis())

            // A "first" request stamps lastFakeNotifyTime just above, so tryShowGuide's interval
            // checks also wait after a launch-time prompt.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                notifyRequestCode
            )
            // The counter is bumped right after the request is launched. Once it reads 1,
            // tryShowGuide applies afterRealIntervalTime, and at 2 later calls go to settings.
            SpData.setNotifyTimes()


            // The permission result arrives later through the activity. A second request made
            // before that result overwrites these values.
            requestScene = scenes  // 保存请求场景
            // Source mapping: "first" gives "start", "sqrw" gives "h5", "ydq" gives "ydq", and
            // anything else, such as "ydqtc", gives the current tab code from getEntryScene.
            requestSource = when {
                TextUtils.equals("first", scenes) ->
                    "start"

                TextUtils.equals("sqrw", scenes) -> {
                    "h5"
                }

                TextUtils.equals("ydq", scenes) ->
                    "ydq"

                else ->
                    getEntryScene()
            }

            val style = if (TextUtils.equals("ydq", requestScene)) {
                if (AppConst.webNotifyAuthorizeVo == null) "0" else AppConst.webNotifyAuthorizeVo!!.readThreeChaptersShowStyle.toString()
            } else {
                if (AppConst.webNotifyAuthorizeVo == null) "0" else AppConst.webNotifyAuthorizeVo!!.exitReaderShowStyle.toString()
            }

            trackNotifyEvent(
                eventType = "1",
                source = requestSource,
                scene = scenes,
                showStyle = style,
                isNative = true,
                clickResult = "-1",
                times = SpData.getNotifyTimes().toString()
            )
        }
    }


    /**
     * 距首次弹窗超过30天后重置通知次数
     */
    fun resetNotifyTimesIfExpired() {
        // 2,592,000,000 ms is 30 × 24 × 60 × 60 × 1000. For example, a first guide 31 days ago is
        // about 2,678,400,000 ms old and triggers SpData.resetNotifyTimes. A stored time of 0
        // means no guide has been shown, so nothing is reset, and nothing happens below API 33.
        if (Build.VERSION.SDK_INT < 33) return
        // 30天重置
        if (SpData.getNotifyLogicFirstTime() != 0L && System.currentTimeMillis() - SpData.getNotifyLogicFirstTime() > 2592000000L) {
            SpData.resetNotifyTimes()
        }
    }

}
