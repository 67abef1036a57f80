/*
 * Sends the journey requests to APIRequest.service and returns their results. Each public suspend
 * method passes a block calling a private helper to safeRequest from BaseRepository. Each helper
 * makes one service call and hands its result to executeResponse. journeyEdit and journeyPublish
 * first turn their map into an application/json RequestBody with JsonUtils.map2json. The class has
 * no fields, so calls share no state and can come in any order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.library.common.api.BaseRepository
import com.sellatra.develop.library.common.utils.JsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

class JourneyRepository : BaseRepository() {

    /**
     * limit defaults to 20 when left out, and the nullable phone goes to the service unchanged, so
     * a null is not filtered here.
     */
    suspend fun getJourneyList(
        phone: String?,
        status: Int,
        page: Int,
        limit: Int = 20
    ) = safeRequest {
        requestJourneyList(phone, status, page, limit)
    }

    /**
     * The helper is private, so callers reach it only through the safeRequest wrapper in
     * getJourneyList; the other private helpers below follow the same pattern.
     */
    private suspend fun requestJourneyList(
        phone: String?,
        status: Int,
        page: Int,
        limit: Int
    ) = executeResponse(APIRequest.service.getJourneyList(phone, status, page, limit))

    suspend fun journeyAgree(id: String?) = safeRequest {
        requestJourneyAgree(id)
    }

    private suspend fun requestJourneyAgree(id: String?) =
        executeResponse(APIRequest.service.journeyAgree(id))

    suspend fun journeyCancel(id: String?, reason: String?) = safeRequest {
        requestJourneyCancel(id, reason)
    }

    private suspend fun requestJourneyCancel(id: String?, reason: String?) =
        executeResponse(APIRequest.service.journeyCancel(id, reason))

    suspend fun journeyDelete(id: String?) = safeRequest {
        requestJourneyDelete(id)
    }

    private suspend fun requestJourneyDelete(id: String?) =
        executeResponse(APIRequest.service.journeyDelete(id))

    /**
     * The body is built before safeRequest is called, so the JSON conversion runs outside the
     * block that safeRequest receives.
     */
    suspend fun journeyEdit(map: Map<String, Any>): Any {
        // The map is sent as a JSON request body
        val body = RequestBody.create("application/json".toMediaType(), JsonUtils.map2json(map))
        return safeRequest {
            requestJourneyEdit(body)
        }
    }

    private suspend fun requestJourneyEdit(body: RequestBody) =
        executeResponse(APIRequest.service.journeyEdit(body))

    suspend fun journeyEditAgree(id: String?) = safeRequest {
        requestJourneyEditAgree(id)
    }

    private suspend fun requestJourneyEditAgree(id: String?) =
        executeResponse(APIRequest.service.journeyEditAgree(id))

    suspend fun journeyEditRefuse(id: String?) = safeRequest {
        requestJourneyEditRefuse(id)
    }

    private suspend fun requestJourneyEditRefuse(id: String?) =
        executeResponse(APIRequest.service.journeyEditRefuse(id))

    suspend fun journeyEditRevoke(id: String?) = safeRequest {
        requestJourneyEditRevoke(id)
    }

    private suspend fun requestJourneyEditRevoke(id: String?) =
        executeResponse(APIRequest.service.journeyEditRevoke(id))

    /**
     * urls is passed on as one String, so joining several addresses into it is left to the caller.
     */
    suspend fun journeyFeedback(id: String?, type: Int, content: String?, urls: String?) = safeRequest {
        requestJourneyFeedback(id, type, content, urls)
    }

    private suspend fun requestJourneyFeedback(id: String?, type: Int, content: String?, urls: String?) =
        executeResponse(APIRequest.service.journeyFeedback(id, type, content, urls))

    /**
     * The let runs while the argument is evaluated, so the body is built once before safeRequest
     * starts, and the suspend lambda only captures it.
     */
    suspend fun journeyPublish(map: Map<String, Any>) = safeRequest(
        // The map is sent as a JSON request body
        RequestBody.create("application/json".toMediaType(), JsonUtils.map2json(map)).let { body ->
            suspend { requestJourneyPublish(body) }
        }
    )

    private suspend fun requestJourneyPublish(body: RequestBody) =
        executeResponse(APIRequest.service.journeyPublish(body))

    suspend fun journeyRefuse(id: String?) = safeRequest {
        requestJourneyRefuse(id)
    }

    private suspend fun requestJourneyRefuse(id: String?) =
        executeResponse(APIRequest.service.journeyRefuse(id))

    /**
     * Takes no arguments.
     */
    suspend fun getCosUploadToken() = safeRequest {
        requestCosUploadToken()
    }

    private suspend fun requestCosUploadToken() = executeResponse(APIRequest.service.getCosUploadToken())

    /**
     * Here type is a nullable String, unlike the Int type in journeyFeedback.
     */
    suspend fun getReasonList(type: String?) = safeRequest {
        requestReasonList(type)
    }

    private suspend fun requestReasonList(type: String?) = executeResponse(APIRequest.service.getReasonList(type))
}
