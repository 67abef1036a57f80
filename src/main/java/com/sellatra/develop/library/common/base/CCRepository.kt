/*
 * Singleton that posts the last-login-time update through CCApiRequest's service. It wraps the
 * call in BaseRepository's safeRequest and executeResponse so callers receive an APIResult.
 */
package com.sellatra.develop.library.common.base

import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository
import com.sellatra.develop.library.common.api.CCApiRequest

/**
 * Description 公共数据请求
 */
object CCRepository : BaseRepository() {

    /** 更新最后登录时间 */
    suspend fun updateLastLoginTime(): APIResult<Any> {
        return safeRequest {
            requestLastLoginTime()
        }
    }

    private suspend fun requestLastLoginTime(): APIResult<Any> =
        executeResponse(CCApiRequest.service.updateLastLoginTime())
}
