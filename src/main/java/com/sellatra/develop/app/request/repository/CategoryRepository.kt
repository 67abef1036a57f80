/*
 * Fetches the category list from the API service, then passes it through BaseRepository's
 * executeResponse and safeRequest helpers before returning it.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Category
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

class CategoryRepository : BaseRepository() {

    private suspend fun requestCategoryList(): APIResult<APIPage<Category>> {
        val service = APIRequest.service
        // 使用接口的默认分页参数
        val response = service.getCategoryList()
        return executeResponse(response)
    }

    /**
     * Callers use this entry point, which hands the private request to safeRequest as a suspend
     * lambda.
     */
    suspend fun loadCategoryList(force: Boolean = false) =
        safeRequest{requestCategoryList()}
}
