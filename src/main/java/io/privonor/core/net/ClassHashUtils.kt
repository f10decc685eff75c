/*
 * Derives short, stable identifiers from class names: an uppercase 8-hex-digit SHA-256 prefix, and
 * an error identifier combining a hash, the error's ordinal and an optional message.
 */
package io.privonor.core.net

import java.math.BigInteger
import java.security.MessageDigest

object ClassHashUtils {

    @JvmStatic
    fun computeSha256Prefix(className: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(className.toByteArray())
        // Signum 1 keeps the value positive. toString(16) drops leading zero digits, so padStart
        // restores the full 64 characters before the first 8 are taken.
        val bigInt = BigInteger(1, hashBytes)
        val fullHexHash = bigInt.toString(16).padStart(64, '0')
        return fullHexHash.take(8).uppercase()
    }

    @JvmStatic
    fun buildIdentifier(error: IdentifiableError, className: String): String {
        val base = "${error.computeHash(className)}-${error.ordinal}"
        // For example, hash H and ordinal 3 give "H-3", or "H-3: timeout" when message is
        // "timeout".
        return if (error.message.isNullOrEmpty()) base else "$base: ${error.message}"
    }
}
