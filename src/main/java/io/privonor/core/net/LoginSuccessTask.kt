/*
 * Logs a debug message under the login tag, then calls the callback's onSuccess.
 */
package io.privonor.core.net

class LoginSuccessTask(
    private val callback: LoginCallback
) : () -> Unit {

    override fun invoke() {
        loggerProvider.debug("User was successfully logged in.")
            .withTag(LogTags.login)
            .log()
        callback.onSuccess()
    }
}
