/*
 * Wraps a set of backend calls as suspend functions returning APIResult. Each public method hands
 * its private request function to safeRequest from BaseRepository. Each private function calls an
 * endpoint on APIRequest.service, or on APIRequest.walletService for ticket cost data, and passes
 * that result to executeResponse. No call depends on another, so they may be made in any order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Ads
import com.sellatra.develop.app.request.bean.Agreement
import com.sellatra.develop.app.request.bean.TicketCostCount
import com.sellatra.develop.app.request.bean.UserFilter
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

import okhttp3.RequestBody

/**
 * Declares no fields of its own, so every request depends only on its arguments and the shared
 * APIRequest services.
 */
class CommonRepository : BaseRepository() {

    suspend fun authMsg(userId: String): APIResult<Any> = safeRequest { requestAuthMsg(userId) }
    /**
     * The three agreement getters differ only in the number given to getAgreement: 3 here, 1 for
     * the private agreement and 2 for the user agreement. Callers cannot choose another number.
     */
    suspend fun getAbout(): APIResult<Agreement> = safeRequest { requestAbout() }
    suspend fun getAdsList(position: Int): APIResult<List<Ads>> = safeRequest { requestAdsList(position) }
    suspend fun getPrivateAgreement(): APIResult<Agreement> = safeRequest { requestPrivateAgreement() }
    suspend fun getUserAgreement(): APIResult<Agreement> = safeRequest { requestUserAgreement() }
    suspend fun getUserFilter(): APIResult<UserFilter> = safeRequest { requestUserFilter() }
    suspend fun getUserWx(userId: String): APIResult<String> = safeRequest { requestGetUserWx(userId) }
    /**
     * userId defaults to an empty string, so callers may leave it out. That empty string is then
     * passed unchanged to getTicketCostCount along with type.
     */
    suspend fun loadCostTicketCount(type: Int, userId: String = ""): APIResult<Int> =
        safeRequest { requestCostTicketCount(type, userId) }

    suspend fun loadCostTicketList(): APIResult<List<TicketCostCount>> =
        safeRequest { requestCostTicketList() }
    /**
     * The body is forwarded as given, so the caller must build its contents.
     */
    suspend fun setUserFilter(body: RequestBody): APIResult<Any> = safeRequest { requestSetUserFilter(body) }

    private suspend fun requestAbout(): APIResult<Agreement> {
        return executeResponse(APIRequest.service.getAgreement(3))
    }

    private suspend fun requestAdsList(position: Int): APIResult<List<Ads>> {
        return executeResponse(APIRequest.service.getADSList(position))
    }

    private suspend fun requestAuthMsg(userId: String): APIResult<Any> {
        return executeResponse(APIRequest.service.authMsg(userId))
    }

    /**
     * 获取消耗次数
     */
    private suspend fun requestCostTicketCount(type: Int, userId: String): APIResult<Int> {
        // Goes through walletService rather than service, as does the cost list call below.
        return executeResponse(APIRequest.walletService.getTicketCostCount(type, userId))
    }

    /**
     * 获取消耗列表
     */
    private suspend fun requestCostTicketList(): APIResult<List<TicketCostCount>> {
        return executeResponse(APIRequest.walletService.getTicketCostList())
    }

    private suspend fun requestGetUserWx(userId: String): APIResult<String> {
        return executeResponse(APIRequest.service.getWx(userId))
    }

    private suspend fun requestPrivateAgreement(): APIResult<Agreement> {
        return executeResponse(APIRequest.service.getAgreement(1))
    }

    private suspend fun requestUserAgreement(): APIResult<Agreement> {
        return executeResponse(APIRequest.service.getAgreement(2))
    }

    private suspend fun requestUserFilter(): APIResult<UserFilter> {
        return executeResponse(APIRequest.service.getUserFilter())
    }

    private suspend fun requestSetUserFilter(body: RequestBody): APIResult<Any> {
        return executeResponse(APIRequest.service.setFilter(body))
    }
}
