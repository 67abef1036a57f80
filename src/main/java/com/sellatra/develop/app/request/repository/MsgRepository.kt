/*
 * Wraps the app's remote calls for matches, fans, notifications, announcements, friend requests,
 * likes, user info, verification video, version checks and ticket costs, and returns every outcome
 * as an APIResult. Each public suspend method hands a private request function to safeRequest from
 * BaseRepository, and that function passes the service call's result to executeResponse. Data
 * flows from caller to public method, through safeRequest, to APIRequest.service or
 * APIRequest.walletService, and back as an APIResult. The class declares no fields, so its calls
 * need no particular order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Announcement
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.Like
import com.sellatra.develop.app.request.bean.Match
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.Notify
import com.sellatra.develop.app.request.bean.TicketCostCount
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.bean.UserSig
import com.sellatra.develop.app.request.bean.Version
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository
import com.sellatra.develop.library.common.utils.JsonUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Declares no fields of its own, so each method depends only on its arguments and the services on
 * APIRequest.
 */
class MsgRepository : BaseRepository() {

    suspend fun getUserSig(): APIResult<UserSig> {
        return safeRequest { requestUserSig() }
    }

    private suspend fun requestUserSig(): APIResult<UserSig> {
        return executeResponse(APIRequest.service.getUserSig())
    }

    /**
     * Arguments go to the service unchanged under the names currentPage and pageSize, with no
     * range check here, so zero or negative values reach the service as given.
     */
    private suspend fun requestMatchList(currentPage: Int, pageSize: Int): APIResult<List<Match>> {
        return executeResponse(APIRequest.service.getMatchList(currentPage, pageSize))
    }

    /**
     * With no arguments this asks for page 1 with 20 items; loadMatchList(3) asks for page 3,
     * still with 20 items.
     */
    suspend fun loadMatchList(page: Int = 1, limit: Int = 20): APIResult<List<Match>> {
        return safeRequest { requestMatchList(page, limit) }
    }

    private suspend fun requestFansList(currentPage: Int, pageSize: Int): APIResult<List<Match>> {
        return executeResponse(APIRequest.service.getFansList(currentPage, pageSize))
    }

    /**
     * Returns the same Match element type as the match list and uses the same paging defaults,
     * page 1 and limit 20.
     */
    suspend fun loadFansList(page: Int = 1, limit: Int = 20): APIResult<List<Match>> {
        return safeRequest { requestFansList(page, limit) }
    }

    suspend fun checkCustomerService(): APIResult<Boolean> {
        return safeRequest { requestCustomerService() }
    }

    private suspend fun requestCustomerService(): APIResult<Boolean> {
        return executeResponse(APIRequest.service.checkCustomerService())
    }

    suspend fun getUserVerifyVideo(userId: String): APIResult<Media> {
        return safeRequest { requestUserVerifyVideo(userId) }
    }

    /**
     * Both strings are forwarded unchanged; there is no empty or format check here.
     */
    suspend fun subOfflineVideo(phone: String, streamId: String): APIResult<Any> {
        return safeRequest { requestSubOfflineVideo(phone, streamId) }
    }

    suspend fun sendAnnounce(userId: String): APIResult<Any> {
        return safeRequest { requestSendAnnounce(userId) }
    }

    private suspend fun requestUserVerifyVideo(userId: String): APIResult<Media> {
        return executeResponse(APIRequest.service.getUserVerifyVideo(userId))
    }

    private suspend fun requestSubOfflineVideo(phone: String, streamId: String): APIResult<Any> {
        return executeResponse(APIRequest.service.subOfflineVideo(phone, streamId))
    }

    private suspend fun requestSendAnnounce(userId: String): APIResult<Any> {
        return executeResponse(APIRequest.service.sendAnnounce(userId))
    }

    /**
     * opt is passed through as a raw Int with no check here, so the service alone decides which
     * values it accepts.
     */
    suspend fun handleLikeOrDislike(userId: String, opt: Int): APIResult<Like> {
        return safeRequest { requestLikeOrDislike(userId, opt) }
    }

    private suspend fun requestLikeOrDislike(userId: String, opt: Int): APIResult<Like> {
        return executeResponse(APIRequest.service.handleLikeOrDislike(userId, opt))
    }

    /**
     * Unlike the other calls, this one sends a JSON body instead of plain parameters. The map
     * mixes String and Int values; addSource is always the fixed 2 and is never taken from the
     * caller. For example, addFriend("42", 1) yields a JSON object with hisId "42", addSource 2
     * and opt 1.
     */
    suspend fun addFriend(hisId: String, opt: Int): APIResult<Common> {
        val jsonMap = mutableMapOf(
            "hisId" to hisId,
            "addSource" to 2,
            "opt" to opt
        )
        // The body is built before safeRequest is entered, so anything thrown by
        // JsonUtils.map2json or toRequestBody happens outside the wrapped block and reaches the
        // caller directly.
        val body = JsonUtils.map2json(jsonMap).toRequestBody("application/json".toMediaTypeOrNull())
        return safeRequest { requestAddFriend(body) }
    }

    /**
     * Receives a body that is already serialized, so this step only sends it and maps the
     * response.
     */
    private suspend fun requestAddFriend(body: RequestBody): APIResult<Common> {
        return executeResponse(APIRequest.service.addFriend(body))
    }

    suspend fun loadNotifyList(page: Int = 1, limit: Int = 20): APIResult<List<Notify>> {
        return safeRequest { requestNotifyList(page, limit) }
    }

    private suspend fun requestNotifyList(page: Int, limit: Int): APIResult<List<Notify>> {
        return executeResponse(APIRequest.service.getNotifyList(page, limit))
    }

    /**
     * The unread count comes back inside a Common object, not as a bare number.
     */
    suspend fun getNotifyUnreadCount(): APIResult<Common> {
        return safeRequest { requestNotifyUnreadCount() }
    }

    private suspend fun requestNotifyUnreadCount(): APIResult<Common> {
        return executeResponse(APIRequest.service.getNotifyUnreadCount())
    }

    suspend fun checkVersion(): APIResult<Version> {
        return safeRequest { requestCheckVersion() }
    }

    private suspend fun requestCheckVersion(): APIResult<Version> {
        return executeResponse(APIRequest.service.checkVersion())
    }

    suspend fun getUserStatus(userId: String): APIResult<Common> {
        return safeRequest { requestUserStatus(userId) }
    }

    private suspend fun requestUserStatus(userId: String): APIResult<Common> {
        return executeResponse(APIRequest.service.getUserStatus(userId))
    }

    /**
     * userId defaults to an empty string and is forwarded as-is, so loadUserInfo() and
     * loadUserInfo("") make the same request.
     */
    suspend fun loadUserInfo(userId: String = ""): APIResult<User> {
        return safeRequest { requestUserInfo(userId) }
    }

    private suspend fun requestUserInfo(userId: String): APIResult<User> {
        return executeResponse(APIRequest.service.getUserInfo(userId))
    }

    suspend fun authMsg(userId: String): APIResult<Any> {
        return safeRequest { requestAuthMsg(userId) }
    }

    private suspend fun requestAuthMsg(userId: String): APIResult<Any> {
        return executeResponse(APIRequest.service.authMsg(userId))
    }

    /**
     * Takes an id, not a userId, and hands it to the service unchanged.
     */
    suspend fun removeMatchNewStatus(id: String): APIResult<Any> {
        return safeRequest { requestRemoveMatchNewStatus(id) }
    }

    private suspend fun requestRemoveMatchNewStatus(id: String): APIResult<Any> {
        return executeResponse(APIRequest.service.removeMatchNewStatus(id))
    }

    /**
     * Needs no paging arguments and returns the whole list in one call.
     */
    suspend fun loadCostTicketList(): APIResult<List<TicketCostCount>>{
        return safeRequest { requestCostTicketList() }
    }

    /**
     * Uses walletService, the only call here that does not go through APIRequest.service.
     */
    private suspend fun requestCostTicketList(): APIResult<List<TicketCostCount>> {
        return executeResponse(APIRequest.walletService.getTicketCostList())
    }

    /**
     * Uses the same paging defaults as the other lists: page 1 and limit 20.
     */
    suspend fun loadAnnouncementList(page: Int = 1, limit: Int = 20):APIResult<List<Announcement>>{
        return safeRequest { requestAnnouncementList(page, limit) }
    }

    private suspend fun requestAnnouncementList(page: Int, limit: Int): APIResult<List<Announcement>> {
        return executeResponse(APIRequest.service.loadAnnouncementList(page, limit))
    }

    /**
     * Fetches one announcement by its id; the result holds a single Announcement, not a list.
     */
    suspend fun loadAnnouncementDetail(id: String): APIResult<Announcement>{
        return safeRequest { requestAnnouncementDetail(id) }
    }

    private suspend fun requestAnnouncementDetail(id: String): APIResult<Announcement> {
        return executeResponse(APIRequest.service.loadAnnouncementDetail(id))
    }
}
