/*
 * Declares an empty class with no members.
 */
package com.cynonor.goodreels.helper

class VipPointsGuideControllerKt {
}
