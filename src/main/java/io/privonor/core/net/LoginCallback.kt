package io.privonor.core.net

import io.privonor.foundation.Logger

interface LoginCallback {
    fun onSuccess()
}

/** The SDK's logger. */
val loggerProvider: Logger = Logger()

object LogTags {
    const val login = "Login"
}
