/*
 * Wraps a request outcome as either Success, with an optional message, data and total, or Error,
 * with a code and a message.
 */
package com.sellatra.develop.library.common.api

/**
 * 接口数据模型
 * 使用了 Kotlin 的 sealed class 处理返回状态。Success 表示请求成功，Error 表示请求失败。通过这种方式，结构更清晰，可以明确地区分成功和失败的返回类型。
 */
sealed class APIResult<out T> {
    data class Success<T>(val msg: String? = null, val data: T? = null, val total: Int? = null) : APIResult<T>()
    data class Error(val code: String, val error: String) : APIResult<Nothing>()

    /**
     * The when needs no else branch because its two cases cover every subclass of the sealed type.
     */
    override fun toString(): String {
        return when (this) {
            is Success -> "请求成功 - msg:${msg}, data: $data"
            is Error -> "请求失败 - code:${code}, error: $error"
        }
    }
}
