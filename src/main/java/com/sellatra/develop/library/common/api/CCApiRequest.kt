/*
 * Configures the shared network client for the common library. The app stores an application
 * context and the session token here, and handleBuilder adds a response cache and a header
 * interceptor to the client that BaseRequest builds. The interceptor reads token on every request,
 * so setToken affects later requests without rebuilding the client. service is created on its
 * first use.
 */
package com.sellatra.develop.library.common.api

import android.content.Context
import android.text.TextUtils
import com.sellatra.develop.library.common.common.CConstants
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.http.POST
import java.io.File

/**
 * 公共库网络请求实例
 * 会话 token 由 app 在登录、退出时写入，请求时以 Bearer 方式带上
 */
object CCApiRequest : BaseRequest() {

    private var appContext: Context? = null

    /** 当前会话 token，空串表示未登录 */
    @JvmField
    var token: String = ""

    fun setAppContext(context: Context) {
        // Only the application context is kept, so this object holding it does not pin an
        // Activity.
        appContext = context.applicationContext
    }

    fun setToken(token: String) {
        this.token = token
    }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        // If no context has been set when handleBuilder runs, no cache is added. Otherwise the
        // cache holds 1024 * 1024 * 30 bytes (30 MiB) under cacheDir.
        appContext?.let {
            builder.cache(Cache(File(it.cacheDir, "responses"), 1024 * 1024 * 30))
        }
        builder.addInterceptor { chain ->
            val requestBuilder = chain.request().newBuilder()
            requestBuilder.header("appId", "2")
            // An empty token means signed out, so no Authorization header is sent.
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
            chain.proceed(requestBuilder.build())
        }
    }

    /** 接口服务代理 */
    val service: CCApiService by lazy { getService(CCApiService::class.java, CConstants.baseHost()) }
}

/**
 * 公共库接口
 */
interface CCApiService {
    /** 更新最后登录时间 */
    @POST("/mrhs-ums/members/updateLastLoginTime")
    suspend fun updateLastLoginTime(): APIResponse<Any>
}
