/*
 * Wraps four service calls: fetching a COS temporary upload token, sending feedback, listing
 * report reasons by type, and filing a report. Each private request method calls the shared API
 * service and hands the response to the inherited executeResponse. Each public suspend method runs
 * its private counterpart inside the inherited safeRequest, so callers get an APIResult rather
 * than the raw response. The repository keeps no state of its own between calls.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.bean.ReportReason
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

class ReportRepository : BaseRepository() {

    private suspend fun requestCosUploadToken(): APIResult<CosTempToken> {
        val response = APIRequest.getService().getCosUploadToken()
        return executeResponse(response)
    }

    private suspend fun requestFeedback(
        phone: String,
        content: String,
        urls: String
    ): APIResult<Any> {
        val response = APIRequest.getService().feedback(phone, content, urls)
        return executeResponse(response)
    }

    /**
     * The reason-list type is a String here, while report takes its type as an Int.
     */
    private suspend fun requestReasonList(type: String): APIResult<List<ReportReason>> {
        val response = APIRequest.getService().getReasonList(type)
        return executeResponse(response)
    }

    private suspend fun requestReport(
        id: String,
        reason: String,
        urls: String,
        type: Int
    ): APIResult<Any> {
        val response = APIRequest.getService().report(id, reason, urls, type)
        return executeResponse(response)
    }

    /**
     * 反馈
     */
    suspend fun feedback(phone: String, content: String, urls: String): APIResult<Any> {
        return safeRequest {
            requestFeedback(phone, content, urls)
        }
    }

    /**
     * 获取COS上传token
     */
    suspend fun getCosUploadToken(): APIResult<CosTempToken> {
        return safeRequest {
            requestCosUploadToken()
        }
    }

    /**
     * 获取原因列表
     */
    suspend fun getReasonList(type: String): APIResult<List<ReportReason>> {
        return safeRequest {
            requestReasonList(type)
        }
    }

    /**
     * 举报
     * @param userId 举报对象id
     * @param content 举报内容
     * @param type 举报类型
     */
    suspend fun report(userId: String, content: String, urls: String, type: Int): APIResult<Any> {
        // userId is sent as the service's id argument and content as its reason argument. urls and
        // type are passed on unchanged.
        return safeRequest {
            requestReport(userId, content, urls, type)
        }
    }

}
