/*
 * Plain mutable holder: the hash code is zero and the class is null until they are set.
 */
package com.cynonor.goodreels.ui.home.player.pip

/** The activity that entered picture-in-picture, kept to recognise it when it returns. */
class PipActivityInfo {
    var activityHashCode: Int = 0
    var activityClass: Class<*>? = null
}
