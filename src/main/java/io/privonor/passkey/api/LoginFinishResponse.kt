/*
 * Login-finish response body; the token and the user id may each be null.
 */
package io.privonor.passkey.api

data class LoginFinishResponse(val token: String?, val userId: String?)
