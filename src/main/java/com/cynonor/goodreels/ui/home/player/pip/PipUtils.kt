package com.cynonor.goodreels.ui.home.player.pip

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Rational
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.AppContext
import com.cynonor.goodreels.R
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.utils.CheckUtils
import compat.PipActionFactory
import compat.PipParamsBuilderFactory
import compat.PipParamsPreparer
import compat.PipSupportInitializer
import java.util.LinkedList

object PipUtils {

    /**
     * Shared state for the single object: applyPipParams always builds from these four fields, so
     * later updates keep whatever the earlier calls set.
     */
    private var aspectRatio: Rational? = null
    private var sourceRectHint: Rect? = null
    private var autoEnterEnabled: Boolean = false
    private var pipAction: RemoteAction? = null
    /**
     * -1 means not yet checked, 1 means the system feature is present, 0 means absent or below API
     * 31.
     */
    private var pipFeatureState: Int = -1

    /** ⚡ Reusable extras bundle */
    private val pipExtras = Bundle()

    /** ⚡ Pip Supported Activity List */
    private val pipSupportActivities: Lazy<List<String>> = lazy {
        // Stays empty below API 31, so no activity is listed as supporting PiP there.
        LinkedList<String>().apply {
            if (isPipSdkSupported()) {
                add(VideoPlayerActivity::class.java.simpleName)
            }
        }
    }

    /**
     * Initializes and configures Picture-in-Picture (PiP) parameters for the provided activity.
     *
     * This method sets the video aspect ratio to 9:16, toggles auto-entry behavior,
     * applies an optional source rectangle hint, and sets an optional PiP remote action.
     * It then applies these settings to the activity to prepare PiP mode.
     *
     * @param activity The activity for which PiP will be enabled.
     * @param isAutoEnter Whether PiP should auto-launch when the user navigates home.
     * @param sourceRectHint Optional hint representing the visible video content rectangle.
     * @param pipAction Optional custom action button shown in PiP mode.
     * @return A `PictureInPictureParams` instance with the configured parameters, or null if the activity is destroyed.
     */
    fun initPipParams(activity: Activity,
                      aspectRatio: Rational?,
                      isAutoEnter: Boolean,
                      sourceRectHint: Rect?,
                      pipAction: RemoteAction? = null): PictureInPictureParams? {

        // The aspectRatio argument is not read here; the ratio stored is always 9:16.
        return if (isPipEnabled() && !CheckUtils.activityIsDestroy(activity)) {
            this.aspectRatio = Rational(9, 16)
            this.autoEnterEnabled = isAutoEnter
            // A null hint stays null; otherwise the stored hint is the rect trimmed by
            // cropRectTo16x9.
            this.sourceRectHint = sourceRectHint?.let { cropRectTo16x9(it) }
            this.pipAction = pipAction
            applyPipParams(activity)
        } else {
            null
        }
    }

    /** Detects and caches whether the system supports PiP (Picture-in-Picture). */
    internal fun checkPipFeature() {
        // Only consulted once the result is cached; isPipSupported calls this while the state is
        // still -1.
        pipFeatureState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val pm = AppContext.getInstance().packageManager
            if (pm.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) 1 else 0
        } else {
            0
        }
    }

    /**
     * Creates a RemoteAction for the pause action in PiP mode.
     *
     * @param context The context to access resources.
     * @return RemoteAction for pause action or null if not supported.
     */
    fun createPauseAction(context: Context): RemoteAction? {
        return createControlAction(
            context,
            0,
            R.drawable.ic_pip_video_controller_pause,
            R.string.str_play
        )
    }

    /**
     * Creates a RemoteAction for the play action in PiP mode.
     *
     * @param context The context to access resources.
     * @return RemoteAction for play action or null if not supported.
     */
    fun createPlayAction(context: Context): RemoteAction? {
        return createControlAction(
            context,
            1,
            R.drawable.ic_pip_video_controller_play,
            R.string.str_play
        )
    }

    /**
     * PiP 模式下控制行为的统一创建入口
     *
     * @param context   上下文
     * @param requestCode  Intent 请求码（用于区分行为）
     * @param iconRes      图标资源 ID
     * @param baseTitleRes 标题资源
     * @return  RemoteAction 或 null（PiP 未开启或系统不支持时）
     */
    fun createControlAction(
        context: Context,
        requestCode: Int,
        @DrawableRes iconRes: Int,
        @StringRes baseTitleRes: Int
    ): RemoteAction? {
        // Both the remote config switch and API 31+ are required, otherwise no action is built.
        if (isPipEnabled() && isPipSdkSupported()) {
            PipSupportInitializer.initialize()
            val icon = Icon.createWithResource(context, iconRes)
            val title = context.getString(baseTitleRes)
            val desc = context.getString(baseTitleRes)

            val intent = Intent("com.cynonor.goodreels.pip_action_control")
            // The request code keeps the play (1) and pause (0) intents as separate
            // PendingIntents. FLAG_UPDATE_CURRENT reuses an existing one with the same code, and
            // FLAG_IMMUTABLE keeps receivers from altering it.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            return PipActionFactory.create(icon, title, desc, pendingIntent)
        }
        return null
    }


    /**
     * 判断 PiP 配置是否可用
     */
    fun isPipEnabled(): Boolean = AppConst.isPipEnable()

    /**
     * 将任意矩形裁剪为 9:16 比例
     *
     * 这样传给 PiP 的 sourceRectHint 可以确保不会因为比例偏差导致画面被剪切或变形
     */
    fun cropRectTo16x9(rect: Rect): Rect {
        // Trims the rect symmetrically to width:height = 9:16 around its centre. For 1080x1080,
        // the ratio 1.0 is wider than 0.5625, so newWidth = 607 and cropX = 236 on each side. For
        // 900x1920, newHeight = 1600 and cropY = 160. A zero-size rect takes the else branch and
        // is left unchanged.
        val originalWidth = rect.width()
        val originalHeight = rect.height()
        val targetRatio = 9f / 16f  // 9:16 -> 0.5625
        val ratio = originalWidth.toFloat() / originalHeight.toFloat()

        val newRect = Rect(rect)
        if (ratio > targetRatio) {
            // 当前区域太宽，需要裁左右
            val newWidth = (originalHeight * targetRatio).toInt()
            val cropX = (originalWidth - newWidth) / 2
            newRect.left += cropX
            newRect.right -= cropX
        } else {
            // 当前区域太高，需要裁上下
            val newHeight = (originalWidth / targetRatio).toInt()
            val cropY = (originalHeight - newHeight) / 2
            newRect.top += cropY
            newRect.bottom -= cropY
        }

        return newRect
    }

    /**
     * Get reusable PiP extras bundle
     */
    fun getPipExtras(): Bundle = pipExtras

    /**
     * Get PiP support activities list
     */
    fun getPipSupportActivities(): List<String> = pipSupportActivities.value

    /**
     * 判断当前设备系统版本是否支持 Picture-in-Picture(PiP)模式。
     *
     * 仅限 Android 12 (API 31) 及以上版本支持。
     *
     * @return 如果系统支持 PiP 则返回 true，否则返回 false。
     */
    fun isPipSdkSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    /**
     * 判断当前页面是否正处于 Picture-in-Picture (PiP) 模式。
     *
     * 仅在 Android 12 (API 31) 及以上版本中才会返回 `true`。
     *
     * @return `true` 表示当前页面处于 PiP 模式，`false` 表示非 PiP 或不支持。
     */
    fun isInPipMode(activity: Activity?): Boolean {
        return isPipSdkSupported() && isPipSupported() && activity?.isInPictureInPictureMode == true
    }


    /**
     * Determines if Picture-in-Picture mode is supported on the device.
     *
     * @return `true` if supported, `false` otherwise
     */
    internal fun isPipSupported(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The feature is checked once and cached in pipFeatureState.
            if (pipFeatureState == -1) checkPipFeature()
            pipFeatureState == 1
        } else false
    }


    /**
     * Updates the auto-enter flag and reapplies the PiP params.
     *
     * @param activity The activity to update.
     * @param isEnabled Whether PiP should be entered automatically.
     */
    fun setAutoEnterEnabled2(activity: Activity, isEnabled: Boolean) {
        // With PiP switched off by config the stored flag is not touched and nothing is reapplied.
        if (!isPipEnabled()) return

        autoEnterEnabled = isEnabled
        applyPipParams(activity)

    }


    /**
     * Applies the current PiP configuration to the given activity.
     *
     * This method updates the activity's PictureInPictureParams using the stored
     * aspect ratio, source rect hint, auto-enter flag, and optional actions.
     * It should be called after any PiP configuration changes to take effect.
     *
     * @param activity The activity to update with new PiP parameters.
     * @return The applied params, or null if unsupported, the activity is destroyed or building fails.
     */
    fun applyPipParams(activity: Activity): PictureInPictureParams? {
        // Below API 31 no params are built or set, whatever the stored fields hold.
        if (!isPipSdkSupported()) return null
        return try {
            PipParamsPreparer.prepare()
            val builder = PipParamsBuilderFactory.create()
                .setAspectRatio(aspectRatio)
                .setSourceRectHint(sourceRectHint)
                .setAutoEnterEnabled(autoEnterEnabled)

            // At most one action is shown. With a null action setActions is skipped.
            pipAction?.let { builder.setActions(listOf(it)) }

            val params = builder.build()
            // The params are still built for a destroyed activity but never applied to it.
            if (!CheckUtils.activityIsDestroy(activity)) {
                activity.setPictureInPictureParams(params)
                params
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun updatePipAction(activity: Activity, isPlaying: Boolean) {
        if (!isPipEnabled()) return
        // The button offers the opposite of the current state: pause while playing, play while
        // paused.
        pipAction = if (isPlaying) createPauseAction(activity) else createPlayAction(activity)
        applyPipParams(activity)
    }

    /**
     * Only the ratio and hint are replaced; the auto-enter flag and action from earlier calls are
     * kept.
     */
    fun buildPipParams(activity: Activity, uiParams: PipSizeParams): PictureInPictureParams? {
        if (!isPipEnabled()) return null
        aspectRatio = Rational(9, 16)
        sourceRectHint = uiParams.sourceRectHint?.let { cropRectTo16x9(it) }
        return applyPipParams(activity)
    }
}
