package com.lib.admanager.model

import java.io.Serializable

/**
 * 失败次数与对应的处理动作。
 */
data class VirtualPoolFailureDecision(
    val retryCount: Int,
    val action: VirtualPoolFailureAction,
) : Serializable
