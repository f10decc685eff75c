package io.privonor.foundation

import io.privonor.passkey.LoginFinish

/** Receives the result of a passkey login. */
typealias LoginFinishListener = (LoginFinish) -> Unit

/** Owner of the login-start request. */
interface LoginStartOwner

/** Gives the login handlers their logger, if any. */
class LoggerContext(val logger: Logger?)

object LogTags {
    const val TAG = "Privonor"
    const val SUBTAG = "Passkey"
}
