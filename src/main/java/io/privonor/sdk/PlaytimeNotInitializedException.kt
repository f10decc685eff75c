/*
 * Not-initialized error whose Errors enum holds the message; each read of throwable builds a fresh
 * exception.
 */
package io.privonor.sdk

class PlaytimeNotInitializedException(message: String?) : PlaytimeException(message) {
    enum class Errors(val message: String?) {
        SDK_NOT_INITIALIZED("Playtime SDK is not initialized; call Playtime.setPlaytimeOptions first");

        val throwable: Throwable get() = PlaytimeNotInitializedException(message)
    }
}
