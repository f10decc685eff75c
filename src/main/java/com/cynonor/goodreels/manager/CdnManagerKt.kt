/*
 * Forwards playback outcomes to CdnManager. A success calls setCheckResult. tryNextCdn asks
 * checkCDN, passing false and the chapter's play URL from VideoResourceManager, and returns its
 * answer.
 */
package com.cynonor.goodreels.manager

import com.cynonor.goodreels.cache.VideoResourceManager
import com.cynonor.goodreels.db.entity.Chapter

/**
 * The player's side of CdnManager: a play that starts confirms the CDN in use, a network
 * failure moves to the next unused backup.
 */
object CdnManagerKt {

    @JvmStatic
    fun reportPlayResult(success: Boolean, chapter: Chapter, msg: String) {
        // A failed play returns without any call to CdnManager.
        if (success) {
            CdnManager.setCheckResult()
        }
    }

    /** True when a backup CDN was chosen, so the chapter can be loaded again. */
    @JvmStatic
    fun tryNextCdn(chapter: Chapter, msg: String): Boolean {
        return CdnManager.checkCDN(false, VideoResourceManager.getPlayUrl(chapter))
    }
}
