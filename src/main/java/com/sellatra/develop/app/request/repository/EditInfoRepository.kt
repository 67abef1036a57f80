package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 内容编辑仓库实现
 */
class EditInfoRepository : BaseRepository() {

    /**
     * 请求更新头像
     * @param part MultipartBody.Part
     * @return APIResult<User>
     */
    private suspend fun requestUpdateAvatar(part: MultipartBody.Part): APIResult<User> {
        // The part is passed to the service unchanged. The caller builds the multipart field name
        // and file body.
        return executeResponse(APIRequest.service.updateAvatar(part))
    }

    /**
     * 请求更新封面
     * @param part MultipartBody.Part
     * @return APIResult<User>
     */
    private suspend fun requestUpdateCover(part: MultipartBody.Part): APIResult<User> {
        return executeResponse(APIRequest.service.updateCover(part))
    }

    /**
     * 请求更新详情
     * @param body RequestBody
     * @return APIResult<User>
     */
    private suspend fun requestUpdateInfo(body: RequestBody): APIResult<User> {
        // The whole RequestBody is sent as given. Its content type and fields are chosen by the
        // caller.
        return executeResponse(APIRequest.service.updateInfo(body))
    }

    /**
     * 更新头像
     * @param part MultipartBody.Part
     * @return APIResult<User>
     */
    suspend fun updateAvatar(part: MultipartBody.Part): APIResult<User> {
        // The public methods wrap each call in safeRequest, so any failure comes back as an
        // APIResult instead of being thrown to the caller. The private request methods skip that
        // wrapping.
        return safeRequest { requestUpdateAvatar(part) }
    }

    /**
     * 更新封面
     * @param part MultipartBody.Part
     * @return APIResult<User>
     */
    suspend fun updateCover(part: MultipartBody.Part): APIResult<User> {
        return safeRequest { requestUpdateCover(part) }
    }

    /**
     * 更新详情
     * @param body RequestBody
     * @return APIResult<User>
     */
    suspend fun updateInfo(body: RequestBody): APIResult<User> {
        return safeRequest { requestUpdateInfo(body) }
    }

}
