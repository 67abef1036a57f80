package com.sellatra.develop.app.common

// 错误码类
object Error {
    // 未知错误
    const val unknown = -1

}
