/*
 * Mutable holder for one nullable integer privacy authorization value.
 */
package com.cynonor.goodreels.model

data class PrivacyAuthorizationVo(var maxPrivacyAuthorization: Int?)
