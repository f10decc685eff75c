package com.lib.admanager.contract

/**
 * Generic callback for API responses delivered by the host app.
 * 供库使用的 API 回调
 */
interface AdApiCallback {

    /**
     * The response arrives as a plain String; this interface sets no format on it.
     */
    fun onSuccess(data: String)

    fun onError(code: Int, errorMsg: String)
}
