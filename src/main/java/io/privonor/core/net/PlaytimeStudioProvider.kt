package io.privonor.core.net

/** Prepares the state the studio APIs read. */
interface PlaytimeStudioProvider {
    fun initialize()
}
