package io.privonor.passkey

/** The result of a passkey login. */
data class LoginFinish(val token: String?, val userId: String?)
