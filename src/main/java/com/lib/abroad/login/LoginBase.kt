/*
 * Subclasses implement login and report through the three notify methods, which forward to
 * listener.
 */
package com.lib.abroad.login

import android.app.Activity

/** A third-party login (Google, ...): starts it and passes its one result to the listener. */
abstract class LoginBase {
    /**
     * While listener is null every notify call does nothing, so it has to be set before a result
     * arrives.
     */
    var listener: LoginResultListener? = null

    abstract fun login(activity: Activity?, mListener: LoginResultListener)

    fun notifySuccess(userId: String, name: String?, avatarUrl: String, email: String, accessToken: String, idToken: String) {
        listener?.onSuccess(userId, name, avatarUrl, email, accessToken, idToken)
    }

    fun notifyFailure(msg: String) {
        listener?.onFailure(msg)
    }

    fun notifyCancel() {
        listener?.onCancel()
    }
}
