/*
 * Declares an empty singleton object with no members.
 */
package com.cynonor.goodreels.ui.download

object DownloadUtils {
}
