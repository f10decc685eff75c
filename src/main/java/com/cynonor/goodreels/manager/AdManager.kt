/*
 * Declares a singleton object that has no members.
 */
package com.cynonor.goodreels.manager

object AdManager
