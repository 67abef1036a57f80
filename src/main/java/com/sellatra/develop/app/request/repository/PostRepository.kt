/*
 * Fetches pages of posts and publishes new posts through the shared API service. Each private
 * request method calls the service and passes the response to the inherited executeResponse. Each
 * public suspend method runs its private counterpart inside the inherited safeRequest block, so
 * callers only ever receive an APIResult.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Post
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

class PostRepository : BaseRepository() {

    private suspend fun requestPostList(page: Int, limit: Int): APIResult<APIPage<Post>> {
        val response = APIRequest.getService().getPostList(page, limit)
        return executeResponse(response)
    }

    private suspend fun requestPublish(
        title: String,
        content: String,
        category: String,
    ): APIResult<Any> {
        val response = APIRequest.getService().publishPost(title, content, category)
        return executeResponse(response)
    }

    /**
     * page and limit are passed to the service unchanged, and no range check on them is made here.
     */
    suspend fun loadPostList(page: Int, limit: Int): APIResult<APIPage<Post>> {
        return safeRequest {
            requestPostList(page, limit)
        }
    }

    /**
     * A successful result carries no typed payload, only Any.
     */
    suspend fun publish(title: String, content: String, category: String): APIResult<Any> {
        return safeRequest {
            requestPublish(title, content, category)
        }
    }

}
