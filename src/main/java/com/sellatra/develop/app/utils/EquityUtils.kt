/*
 * Answers ticket-balance and VIP checks from SignManager's current user.
 */
package com.sellatra.develop.app.utils

import com.sellatra.develop.app.common.SignManager

object EquityUtils {

    /**
     * 判断机票是否够
     */
    fun isEnoughTicket(cost: Int): Boolean {
        val currUser = SignManager.instance.currUser
        // When no user is signed in, the balance counts as zero, so only a cost of zero or less
        // passes.
        val validTickets = currUser?.tickets ?: 0
        return validTickets >= cost
    }

    /**
     * 是否是VIP用户
     * 到期日期[vipDay]之前是VIP用户
     */
    fun isVip(): Boolean {
        val currUser = SignManager.instance.currUser
        val vipDay: String = currUser?.vipExpireDate ?: ""
        if (vipDay == "") return false
        val dayms = TimeUtils.dateToMills(vipDay)
        // An expiry equal to the current time still counts as VIP.
        return dayms >= System.currentTimeMillis()
    }


}
