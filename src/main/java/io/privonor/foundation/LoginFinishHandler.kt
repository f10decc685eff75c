/*
 * Handles a successful login-finish call: it logs a trace when a logger is present, then passes
 * the response's token and user id to the listener as a LoginFinish.
 */
package io.privonor.foundation

import io.privonor.johttp.Response
import io.privonor.passkey.LoginFinish
import io.privonor.passkey.api.LoginFinishResponse

class LoginFinishHandler(
    val context: LoggerContext,
    val callback: LoginFinishListener
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        context.logger?.trace("Successfully called login finish")
            ?.withTag(LogTags.TAG, LogTags.SUBTAG)
            ?.log()
        // The cast throws ClassCastException if the body has any other type.
        val data = (response.body as LoginFinishResponse)
        callback(LoginFinish(data.token, data.userId))
    }
}
