package com.sellatra.develop.library.common.api

/**
 * 数据返回格式
 */
data class APIPage<out T>(
    val currentCount: Int,
    val totalCount: Int,

    val page:Int,
    val limit:Int,

    val data:List<T>,
    var current: Int,
    val total: Int,
    val records :List<T>
)
