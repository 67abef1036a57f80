/*
 * Logs each HTTP call's method, URL, status code, duration and up to 4096 bytes of response body,
 * then returns the response unchanged.
 */
package com.sellatra.develop.app.request.api

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.StandardCharsets

/**
 * 请求日志拦截器
 * 打印请求方法、地址、耗时、响应码及响应内容（最多 4KB，不消耗响应体）
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Integer milliseconds: 2,700,000 ns elapsed gives 2.
        val time = (System.nanoTime() - start) / 1000000
        val body = try {
            // peekBody copies without consuming, so later readers still get the full body; any
            // failure logs an empty body.
            response.peekBody(4096).source().readString(StandardCharsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
        Log.d(TAG, "${request.method} ${request.url} -> ${response.code} (${time}ms) $body")
        return response
    }

    companion object {
        private const val TAG = "APIRequest"
    }
}
