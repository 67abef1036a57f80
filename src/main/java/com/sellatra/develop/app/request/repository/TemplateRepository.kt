/*
 * Fetches one page of template data from APIRequest.service, converts the raw response with
 * executeResponse, and exposes the result through safeRequest from BaseRepository.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

class TemplateRepository : BaseRepository() {

    private suspend fun requestTemplate(page: Int):APIResult<String>{
        val response = APIRequest.service.template(page)
        return executeResponse(response)
    }

    suspend fun template(page:Int) = safeRequest{ requestTemplate(page) }
}
