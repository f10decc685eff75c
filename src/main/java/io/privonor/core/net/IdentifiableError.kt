/*
 * Errors with an ordinal and a message; computeHash only forwards the class name to
 * ClassHashUtils.computeSha256Prefix.
 */
package io.privonor.core.net

/**
 * An error that can be named by a short hash of the class that raised it and its ordinal.
 */
interface IdentifiableError {
    val ordinal: Int
    val message: String?

    fun computeHash(className: String): String = ClassHashUtils.computeSha256Prefix(className)
}
