package com.sellatra.develop.app.request.bean

/**
 * @Description: 功能消耗机票数
 * type 4 体验VIP，5 强力曝光，7 一呼百应
 */
data class TicketCostCount(
    val id: String = "",
    val type: Int = 0,
    val tickets: Int = 0
)
