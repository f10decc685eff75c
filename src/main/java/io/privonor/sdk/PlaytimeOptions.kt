/*
 * Setters replace one value each, accept null and return the same instance, so changing an object
 * already passed to Playtime also changes the stored options. Playtime rejects a null or empty id
 * or hash, and wrapper is always "native".
 */
package io.privonor.sdk

/**
 * Who the SDK works for: the user id, the app's SDK hash and the attribution parameters.
 */
class PlaytimeOptions {
    private var user: String? = null
    private var hash: String? = null
    private var playtimeParams: PlaytimeParams? = null

    val userId: String? get() = user
    val sdkHash: String? get() = hash
    val params: PlaytimeParams? get() = playtimeParams

    /** Name of the framework wrapping the SDK, if any. */
    val wrapper: String = "native"

    fun setUserId(userId: String?): PlaytimeOptions = apply { user = userId }
    fun setSDKHash(sdkHash: String?): PlaytimeOptions = apply { hash = sdkHash }
    fun setParams(params: PlaytimeParams?): PlaytimeOptions = apply { playtimeParams = params }
}
