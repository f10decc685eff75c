package com.cynonor.goodreels.model

/**
 *  是否请求接口成功判断是请求对象
 */
class ResultModel(val productType: Int = 0, val netResult: Boolean = true)
