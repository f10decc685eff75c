/*
 * Snapshot of whether initialization had succeeded when getStatus was called.
 */
package io.privonor.sdk

class PlaytimeStatus(val isInitialized: Boolean)
