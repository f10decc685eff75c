/*
 * Open base exception for SDK errors, carrying only a message.
 */
package io.privonor.sdk

open class PlaytimeException(message: String?) : Exception(message)
