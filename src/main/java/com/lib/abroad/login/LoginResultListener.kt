/*
 * A callback with one method per outcome; in a success only name may be null.
 */
package com.lib.abroad.login

/** What a third-party login reports: exactly one of success, failure or cancel per login. */
interface LoginResultListener {
    fun onSuccess(userId: String, name: String?, avatarUrl: String, email: String, accessToken: String, idToken: String)

    fun onFailure(msg: String)

    fun onCancel()
}
