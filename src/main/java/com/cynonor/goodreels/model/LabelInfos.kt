/*
 * Mutable, serializable pair of a label id and an optional name.
 */
package com.cynonor.goodreels.model

import java.io.Serializable

data class LabelInfos(var labelId:Int,var labelName:String?): Serializable
