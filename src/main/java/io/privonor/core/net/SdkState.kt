package io.privonor.core.net

import java.util.concurrent.atomic.AtomicBoolean

/** Whether Playtime.setPlaytimeOptions completed against the server. */
object SdkState {
    @JvmField
    val initialized = AtomicBoolean(false)
}
