package io.privonor.passkey.api

/** Body of the login-start request. */
data class LoginStartRequest(val userId: String?)
