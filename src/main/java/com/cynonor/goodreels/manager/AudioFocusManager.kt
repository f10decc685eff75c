/*
 * Requests and abandons audio focus. On API 26 and later it builds an AudioFocusRequest; below
 * that it uses the stream-based calls with the same listener instance. On newer APIs abandonFocus
 * only acts on the request stored by requestFocus, so requestFocus must run first for it to have
 * any effect. Full or transient loss of focus posts a BusEvent with code 50010, while ducking and
 * regaining focus only log.
 */
package com.cynonor.goodreels.manager

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.cynonor.goodreels.utils.BusEvent
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.rxbus.RxBus

class AudioFocusManager {
    private var audioManager: AudioManager? = null
    private var focusRequest: AudioFocusRequest? = null

    constructor(context: Context) {
        // The nullable cast means a missing service leaves audioManager null, and every later
        // request or abandon call then does nothing.
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    }

    private val focusChangeListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                // Permanent and transient loss are handled alike, and each posts the same bus
                // event.
                AudioManager.AUDIOFOCUS_LOSS -> {
                    LogUtils.e("AudioFocusManager: 超时间丢失焦点 暂停处理")
                    RxBus.getDefault().post(BusEvent<Any>(50010))
                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    // 短暂丢失焦点，暂停播放
                    LogUtils.e("AudioFocusManager: 短暂性丢失焦点 暂停处理")
                    RxBus.getDefault().post(BusEvent<Any>(50010))

                }

                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    LogUtils.e("AudioFocusManager: 短暂性丢失焦点 降低音量处理")
                }

                AudioManager.AUDIOFOCUS_GAIN -> {
                    LogUtils.e("AudioFocusManager: 抢占后释放 继续播放处理")
                }
            }
        }

    /**
     * 请求音频焦点
     */
    fun requestFocus() {
        val result: Int?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            // The built request is kept in focusRequest because abandonAudioFocusRequest must
            // receive the same object.
            focusRequest = AudioFocusRequest
                .Builder(
                    AudioManager.AUDIOFOCUS_GAIN
                )
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build()
            result = focusRequest?.let { audioManager?.requestAudioFocus(it) }

        } else {
            result = audioManager?.requestAudioFocus(
                focusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )

        }
        logFocusResult(result)
    }

    /**
     * 释放焦点请求
     */
    fun abandonFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let {
                audioManager?.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager?.abandonAudioFocus(focusChangeListener)
        }
    }

    private fun logFocusResult(result: Int?) {
        // A null result, which comes from a missing AudioManager, is skipped; both outcomes are
        // logged only when the build is debuggable.
        result ?: return
        when (result) {
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                if(LogUtils.isDebuggable()) {
                    LogUtils.e("AudioFocusManager: 抢占焦点失败")
                }
            }

            AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                if(LogUtils.isDebuggable()) {
                    LogUtils.e("AudioFocusManager: 抢占焦点成功")
                }
            }
        }
    }

    companion object
}
