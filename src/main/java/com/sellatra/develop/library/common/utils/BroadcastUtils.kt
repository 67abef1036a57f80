package com.sellatra.develop.library.common.utils

/**
 * 描述：发送接收广播工具栏
 */
object BroadcastUtils {

}
