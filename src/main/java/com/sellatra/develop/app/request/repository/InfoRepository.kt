/*
 * Exposes the app's account, profile, invite, appointment, media, help and location requests as
 * suspend functions that return a typed APIResult. Each call takes two steps. First, a private
 * request helper forwards its arguments to the matching method on APIRequest.service and applies
 * executeResponse. Then a public method runs that helper inside safeRequest. No state is kept
 * between calls, so the public methods need no particular call order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Appointment
import com.sellatra.develop.app.request.bean.Common
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.bean.Help
import com.sellatra.develop.app.request.bean.InviteRecord
import com.sellatra.develop.app.request.bean.Like
import com.sellatra.develop.app.request.bean.Media
import com.sellatra.develop.app.request.bean.Province
import com.sellatra.develop.app.request.bean.Question
import com.sellatra.develop.app.request.bean.StateCity
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

import okhttp3.RequestBody

/**
 * Declares no fields of its own, and all network access goes through the shared
 * APIRequest.service, so the code here does not depend on which instance is used.
 */
class InfoRepository : BaseRepository() {

    /**
     * Every private request helper below forwards its parameters unchanged and in the same order
     * to the service method, then calls executeResponse on the result. None checks or transforms
     * its input, so empty strings or out-of-range page numbers reach the service exactly as given.
     */
    private suspend fun requestAuth(phone: String, name: String, idCard: String) = APIRequest.service.auth(phone, name, idCard).executeResponse()

    /**
     * All five parameters are Strings passed by position, so swapping idCardFront and idCardBack,
     * or name and idCard, would still compile but send the wrong values.
     */
    private suspend fun requestAuthHigh(phone: String, name: String, idCard: String, idCardFront: String, idCardBack: String) =
        APIRequest.service.authHigh(phone, name, idCard, idCardFront, idCardBack).executeResponse()

    private suspend fun requestCheckNickname(nickname: String) = APIRequest.service.checkNickname(nickname).executeResponse()

    /**
     * Calls the service method spelled delPhontos, which is also the name of the public wrapper,
     * so a search for requestDelPhotos or delPhotos finds only part of this chain.
     */
    private suspend fun requestDelPhotos(phone: String, ids: String) = APIRequest.service.delPhontos(phone, ids).executeResponse()

    private suspend fun requestDelVerifyVideos(ids: String) = APIRequest.service.delVerifyVideos(ids).executeResponse()

    private suspend fun requestFillInviteCode(inviteCode: String) = APIRequest.service.saveInviteCode(inviteCode).executeResponse()

    /**
     * page, limit and status go out as plain Ints with no range check, so zero or negative values
     * are passed straight through.
     */
    private suspend fun requestAppointmentList(status: Int, page: Int, limit: Int) = APIRequest.service.getAppointmentList(status, page, limit).executeResponse()

    private suspend fun requestAwardRecords(page: Int, limit: Int) = APIRequest.service.loadAwardRecords(page, limit).executeResponse()

    private suspend fun requestCityList() = APIRequest.service.getCityList().executeResponse()

    private suspend fun requestCosUploadToken() = APIRequest.service.getCosUploadToken().executeResponse()

    private suspend fun requestCountryList() = APIRequest.service.getCountryList().executeResponse()

    private suspend fun requestHelpInfo(id: String) = APIRequest.service.getHelpInfo(id).executeResponse()

    private suspend fun requestHelpList() = APIRequest.service.getHelpList().executeResponse()

    private suspend fun requestInviteCode() = APIRequest.service.getInviteCode().executeResponse()

    private suspend fun requestInviteCover() = APIRequest.service.getInviteCover().executeResponse()

    private suspend fun requestInviteRecords(page: Int, limit: Int) = APIRequest.service.loadInviteRecords(page, limit).executeResponse()

    private suspend fun requestQuestionList() = APIRequest.service.getQuestionList().executeResponse()

    private suspend fun requestUserAlbum(userId: String, page: Int, limit: Int) = APIRequest.service.getUserAlbum(userId, page, limit).executeResponse()

    private suspend fun requestUserOfflineVideo(page: Int, limit: Int) = APIRequest.service.getUserOfflineVideo(page, limit).executeResponse()

    private suspend fun requestUserStatus(userId: String) = APIRequest.service.getUserStatus(userId).executeResponse()

    private suspend fun requestUserVerifyVideo(userId: String) = APIRequest.service.getUserVerifyVideo(userId).executeResponse()

    private suspend fun requestWorldCityList() = APIRequest.service.getWorldCityList().executeResponse()

    private suspend fun requestLikeOrDislike(userId: String, opt: Int) = APIRequest.service.handleLikeOrDislike(userId, opt).executeResponse()

    private suspend fun requestCurrentUserInfo() = APIRequest.service.getCurrentUserInfo().executeResponse()

    private suspend fun requestFilledInviteCode() = APIRequest.service.loadFilledInviteCode().executeResponse()

    private suspend fun requestUserInfo(userId: String) = APIRequest.service.getUserInfo(userId).executeResponse()

    private suspend fun requestRemoveAppointments(ids: String) = APIRequest.service.removeAppointments(ids).executeResponse()

    private suspend fun requestRemoveLikeMe(userId: String) = APIRequest.service.removeLikeMe(userId).executeResponse()

    private suspend fun requestSavePhotos(ids: String) = APIRequest.service.savePhontos(ids).executeResponse()

    /**
     * The RequestBody goes out exactly as the caller built it; this class adds no fields or
     * content type of its own.
     */
    private suspend fun requestSaveUserInfo(body: RequestBody) = APIRequest.service.saveUserInfo(body).executeResponse()

    private suspend fun requestSetVerifyVideo(id: String) = APIRequest.service.setVerifyVideo(id).executeResponse()

    /**
     * Forwards to the service method named updateWchat, while the public method that uses it is
     * named updateWechat.
     */
    private suspend fun requestUpdateWechat(wechat: String) = APIRequest.service.updateWchat(wechat).executeResponse()

    /**
     * Each public method runs its private helper inside safeRequest, and its declared return type
     * is what fixes the APIResult payload type. Any is used wherever no specific payload type is
     * named.
     */
    suspend fun auth(phone: String, name: String, idCard: String): APIResult<Any> = safeRequest { requestAuth(phone, name, idCard) }

    suspend fun authHigh(phone: String, name: String, idCard: String, idCardFront: String, idCardBack: String): APIResult<Any> =
        safeRequest { requestAuthHigh(phone, name, idCard, idCardFront, idCardBack) }

    suspend fun checkNickname(nickname: String): APIResult<Common> = safeRequest { requestCheckNickname(nickname) }

    suspend fun delPhontos(phone: String, ids: String): APIResult<Any> = safeRequest { requestDelPhotos(phone, ids) }

    suspend fun delVerifyVideos(ids: String): APIResult<Any> = safeRequest { requestDelVerifyVideos(ids) }

    suspend fun filledInviteCode(inviteCode: String): APIResult<Any> = safeRequest { requestFillInviteCode(inviteCode) }

    /**
     * With the default, getAppointmentList(status = 1, page = 2) asks the service for page 2 with
     * limit 20. Callers pass limit only when they need a different page size.
     */
    suspend fun getAppointmentList(status: Int, page: Int, limit: Int = 20): APIResult<List<Appointment>> = safeRequest {
        requestAppointmentList(status, page, limit)
    }

    /**
     * Typed APIPage<InviteRecord>, like getInviteRecords, whereas the album and offline-video
     * calls return plain List<Media>. Callers therefore unpack these paged results differently.
     */
    suspend fun getAwardRecords(page: Int, limit: Int): APIResult<APIPage<InviteRecord>> = safeRequest { requestAwardRecords(page, limit) }

    suspend fun getCityList(): APIResult<List<Province>> = safeRequest { requestCityList() }

    /**
     * Takes no arguments and returns the CosTempToken from the service as the payload of the
     * APIResult.
     */
    suspend fun getCosUploadToken(): APIResult<CosTempToken> = safeRequest { requestCosUploadToken() }

    suspend fun getCountryList(): APIResult<List<StateCity>> = safeRequest { requestCountryList() }

    suspend fun getHelpInfo(id: String): APIResult<Help> = safeRequest { requestHelpInfo(id) }

    suspend fun getHelpList(): APIResult<List<Help>> = safeRequest { requestHelpList() }

    suspend fun getInviteCode(): APIResult<Common> = safeRequest { requestInviteCode() }

    suspend fun getInviteCover(): APIResult<Common> = safeRequest { requestInviteCover() }

    suspend fun getInviteRecords(page: Int, limit: Int): APIResult<APIPage<InviteRecord>> = safeRequest { requestInviteRecords(page, limit) }

    suspend fun getQuestionList(): APIResult<List<Question>> = safeRequest { requestQuestionList() }

    suspend fun getUserAlbum(userId: String, page: Int, limit: Int): APIResult<List<Media>> = safeRequest { requestUserAlbum(userId, page, limit) }

    suspend fun getUserOfflineVideo(page: Int, limit: Int): APIResult<List<Media>> = safeRequest { requestUserOfflineVideo(page, limit) }

    suspend fun getUserStatus(userId: String): APIResult<Common> = safeRequest { requestUserStatus(userId) }

    suspend fun getUserVerifyVideo(userId: String): APIResult<Media> = safeRequest { requestUserVerifyVideo(userId) }

    suspend fun getWorldCityList(): APIResult<List<StateCity>> = safeRequest { requestWorldCityList() }

    /**
     * opt is forwarded unchanged; this method defines no set of allowed values for it.
     */
    suspend fun handleLikeOrDislike(userId: String, opt: Int): APIResult<Like> = safeRequest { requestLikeOrDislike(userId, opt) }

    suspend fun loadCurrentUserInfo(): APIResult<User> = safeRequest { requestCurrentUserInfo() }

    /**
     * Reads back a String payload, unlike filledInviteCode, which sends a code and returns Any.
     */
    suspend fun loadFilledInviteCode(): APIResult<String> = safeRequest { requestFilledInviteCode() }

    /**
     * Called with no argument, the empty-string default is forwarded as userId unchanged.
     */
    suspend fun loadUserInfo(userId: String = ""): APIResult<User> = safeRequest { requestUserInfo(userId) }

    suspend fun removeAppointments(ids: String): APIResult<Any> = safeRequest { requestRemoveAppointments(ids) }

    suspend fun removeLikeMe(userId: String): APIResult<Any> = safeRequest { requestRemoveLikeMe(userId) }

    /**
     * Takes only ids, while delPhontos also needs phone, so the save and delete calls do not have
     * matching signatures.
     */
    suspend fun savePhontos(ids: String): APIResult<Any> = safeRequest { requestSavePhotos(ids) }

    suspend fun saveUserInfo(body: RequestBody): APIResult<Any> = safeRequest { requestSaveUserInfo(body) }

    suspend fun setVerifyVideo(id: String): APIResult<Any> = safeRequest { requestSetVerifyVideo(id) }

    /**
     * Like the other Any-typed methods, the caller learns only whether the APIResult reports
     * success, not a specific returned value.
     */
    suspend fun updateWechat(wechat: String): APIResult<Any> = safeRequest { requestUpdateWechat(wechat) }
}
