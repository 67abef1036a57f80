/*
 * Configures the shared OkHttp client behind the app's Retrofit services, with a 30 MB response
 * cache and three interceptors, and lazily builds the API and wallet service proxies against
 * CConstants.baseHost(). The first interceptor stamps each request with a JSON content type, app
 * and device headers and, when a sign-in token exists, a bearer Authorization header. OkHttp runs
 * application interceptors in the order they are added, so the logging interceptor sees those
 * headers.
 */
package com.sellatra.develop.app.request.api

import android.os.Build
import android.text.TextUtils
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.library.common.api.BaseRequest
import com.sellatra.develop.library.common.common.CConstants
import com.vmloft.develop.library.tools.utils.VMSystem
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File

/**
 * 网络请求实例
 */
object APIRequest : BaseRequest() {
    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // 设置缓存
        val cacheFile = File(App.appContext.cacheDir, "responses")
        // 1024 * 1024 * 30 = 31,457,280 bytes, kept in the cache directory's responses folder.
        val cache = Cache(cacheFile, 1024 * 1024 * 30)
        // 处理请求参数
        builder.addInterceptor { chain ->
            val request = chain.request()
            val requestBuilder = request.newBuilder()
            requestBuilder.removeHeader("Content-Type")
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.header("appId", "2")
            // addHeader appends instead of replacing, so a request that already carries deviceInfo
            // sends it twice; the value joins brand and incremental build with no separator.
            requestBuilder.addHeader("deviceInfo", Build.BRAND + Build.VERSION.INCREMENTAL)
            requestBuilder.addHeader("appBuildCode", "${VMSystem.versionCode}")
            requestBuilder.addHeader("appVersion", VMSystem.versionName ?: "0.0.1")
            requestBuilder.addHeader(
                "channel", "Develop"
            )
            val token = SignManager.getInstance().token
            // With no token, or an empty one, the request goes out without an Authorization
            // header.
            if (token != null && !TextUtils.isEmpty(token.token)) {
                requestBuilder.header(
                    "Authorization",
                    "Bearer " + token.token
                )
            }
            // Keeps the original method and body so that only the headers change.
            requestBuilder.method(request.method, request.body)
            chain.proceed(requestBuilder.build())
        }
        // 添加日志拦截器
        builder.addInterceptor(LogInterceptor())
        // 设置缓存及缓存拦截器
        builder.cache(cache).addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // 构建带缓存头的响应（max-stale 28天）
            val cacheControl = response.newBuilder().removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=" + 60 * 60 * 24 * 28)
                .build()
            response
        }
    }

    /** 接口服务代理 */
    val service: APIService by lazy { getService(APIService::class.java, CConstants.baseHost()) }
    /**
     * JvmName avoids a JVM signature clash with the getter that Kotlin generates for the service
     * property.
     */
    @JvmName("serviceInstance") fun getService() = service
    val walletService: WalletService by lazy {
        getService(
            WalletService::class.java,
            CConstants.baseHost()
        )
    }
}
