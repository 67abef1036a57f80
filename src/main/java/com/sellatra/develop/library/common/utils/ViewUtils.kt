package com.sellatra.develop.library.common.utils

/**
 *   视图帮助类
 */
object ViewUtils {
}
