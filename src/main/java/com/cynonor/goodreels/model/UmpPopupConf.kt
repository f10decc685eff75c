/*
 * Wraps a nullable, reassignable list of integer type codes.
 */
package com.cynonor.goodreels.model

data class UmpPopupConf(
    var umpTypeList: List<Int>?
)
