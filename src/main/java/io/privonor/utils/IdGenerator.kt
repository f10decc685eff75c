/*
 * Returns a fresh random UUID in its 36-character string form.
 */
package io.privonor.utils

import java.util.UUID

object IdGenerator {
    @JvmStatic
    fun generateRandomId(): String = UUID.randomUUID().toString()
}
