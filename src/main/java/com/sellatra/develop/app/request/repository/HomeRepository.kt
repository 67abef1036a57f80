package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.library.common.api.BaseRepository
import com.sellatra.develop.library.common.utils.JsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each public suspend method wraps its private helper in safeRequest, and each helper hands the
 * matching APIRequest.service call to executeResponse; the class keeps no state of its own, so its
 * calls can be made in any order.
 */
class HomeRepository : BaseRepository() {

    /**
     * set location
     */
    suspend fun setLocation(
        lat: String = "",
        lng: String
    ) =
        safeRequest { requestSetLocation(lat, lng) }

    /**
     * lat defaults to an empty string but lng has no default, so a caller that leaves out lat must
     * pass lng by name; both go to the service unchanged.
     */
    private suspend fun requestSetLocation(
        lat: String = "",
        lng: String
    ) =
        executeResponse(APIRequest.service.setLocation(lat, lng))

    /**
     * clear location
     */
    suspend fun clearLocation(userId:String) = safeRequest { requestClearLocation(userId) }

    /**
     * userId goes to the service call as given, with no check for blank values.
     */
    private suspend fun requestClearLocation(userId:String) =
        executeResponse(APIRequest.service.clearLocation(userId))

    /**
     * change user info
     */
    suspend fun changeUserInfo(param:Map<String,Any>): Any {
        // The map is turned into JSON and wrapped as an application/json body outside the
        // safeRequest block, so an exception thrown while building it leaves changeUserInfo
        // directly instead of passing through safeRequest.
        val params = JsonUtils.map2json(param).toRequestBody("application/json".toMediaTypeOrNull())
        // The declared return type is Any, so callers get no concrete result type and must cast it
        // themselves.
        return safeRequest { requestChangeUserInfo(params) }
    }

    private suspend fun requestChangeUserInfo(param: RequestBody) =
        executeResponse(APIRequest.service.changeUserInfo(param))

    /**
     * req recommend user
     */
    suspend fun loadRecommendUser(
        page: Int,
        limit: Int,
        startAge: String = "",
        endAge: String = "",
        likeCity: ArrayList<String> = ArrayList(),
        likeCountries: ArrayList<String> = ArrayList(),
        type: String
    ) =
        safeRequest { requestRecommendUser(page, limit, startAge, endAge, likeCity, likeCountries, type) }

    // only page, limit and type are sent to the server
    private suspend fun requestRecommendUser(
        page: Int,
        limit: Int,
        startAge: String = "",
        endAge: String = "",
        likeCity: ArrayList<String> = ArrayList(),
        likeCountries: ArrayList<String> = ArrayList(),
        type: String
    ) =
        executeResponse(APIRequest.service.getRecommendUser(page, limit, type))

    /**
     * save user info
     */
    suspend fun saveUserInfo(param:RequestBody) =
        safeRequest { requestSaveUserInfo(param) }

    /**
     * Unlike changeUserInfo, the body here is built by the caller and passed on unchanged.
     */
    private suspend fun requestSaveUserInfo(param: RequestBody) =
        executeResponse(APIRequest.service.saveUserInfo(param))

    /**
     * reset recommend list
     */
    suspend fun resetRecommend() = safeRequest { requestResetRecommend() }

    private suspend fun requestResetRecommend() =
        executeResponse(APIRequest.service.resetRecommend())

    /**
     * handle like or dislike
     */
    suspend fun handleLikeOrDislike(userId: String,opt:Int) = safeRequest { requestLikeOrDislike(userId, opt) }

    /**
     * opt is forwarded as received; its allowed values are not checked here.
     */
    private suspend fun requestLikeOrDislike(userId: String,opt:Int) =
        executeResponse(APIRequest.service.handleLikeOrDislike(userId, opt))

    /**
     * check is open wechat
     */
    suspend fun checkOpenWechat() = safeRequest { requestOpenWechat() }

    /**
     * The public checkOpenWechat maps to the service method checkGetWechat.
     */
    private suspend fun requestOpenWechat() =
        executeResponse(APIRequest.service.checkGetWechat())

}
