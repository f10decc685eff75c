/*
 * Declares a marker interface that has no members to implement.
 */
package com.cynonor.goodreels.listener

interface NROrientationChangedListener
