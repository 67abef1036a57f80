/*
 * Network responses are turned into APIResult values here. apiCall runs the request, and
 * executeResponse maps the response code to Success or Error, runs optional callbacks and signs
 * out on one specific code. safeRequest wraps the whole chain and turns thrown exceptions into
 * Error values with code "-1".
 */
package com.sellatra.develop.library.common.api

import com.google.gson.JsonParseException
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.router.AppRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * desc   : 网络请求仓库基类
 */
abstract class BaseRepository {
    private fun handleExceptions(e: Throwable): APIResult.Error {
        // Each listed exception type gets its own user message, and any other exception falls back
        // to a generic connection message.
        val errorMsg = when (e) {
            is JsonParseException -> "数据解析错误"
            is UnknownHostException -> "链接不到服务器，请稍后重试"
            is NumberFormatException -> "数据类型转换错误"
            is SocketTimeoutException -> "连接超时"
            is CancellationException -> "请求取消"
            else -> "连接不到服务器，请稍后重试"
        }
        e.printStackTrace()
        // The fixed code "-1" separates local failures from codes returned by the server.
        return APIResult.Error("-1", errorMsg)
    }

    suspend fun <T : Any> apiCall(call: suspend () -> APIResponse<T>): APIResponse<T> {
        return call.invoke()
    }

    suspend fun <T : Any> executeResponse(
        response: APIResponse<T>,
        successBlock: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): APIResult<T> {
        return coroutineScope {
            // Any code other than "00000" counts as failure, and errorBlock runs before the
            // sign-out check.
            if (response.code != "00000") {
                errorBlock?.let { it() }
                // 非法登录
                if (response.code == "A0230") {
                    // Signs out and returns to the main screen, but the Error result is still
                    // returned to the caller afterwards.
                    SignManager.instance.signOut()
                    AppRouter.goMain()
                }
                APIResult.Error(response.code, response.msg)
            } else {
                successBlock?.let { it() }
                APIResult.Success(response.msg, response.data, response.total)
            }
        }
    }

    /**
     * This extension lets callers write response.executeResponse() when they need no callbacks.
     */
    suspend fun <T : Any> APIResponse<T>.executeResponse(): APIResult<T> = executeResponse(this)

    suspend fun <T : Any> safeRequest(request: suspend () -> APIResult<T>): APIResult<T> {
        // Only Exception subclasses are caught, so Error throwables still propagate to the caller.
        return try {
            request()
        } catch (e: Exception) {
            handleExceptions(e)
        }
    }
}
