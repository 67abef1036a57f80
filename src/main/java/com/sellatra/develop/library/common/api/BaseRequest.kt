/*
 * Retrofit service proxies are built here over an OkHttp client that has basic logging and a
 * five-second connect timeout. Subclasses adjust the client in handleBuilder, which runs after
 * these defaults, so it can add interceptors or change timeouts.
 */
package com.sellatra.develop.library.common.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * desc   : 网络请求基类
 */
abstract class BaseRequest {
    companion object {
        /**
         * The value is in seconds and is applied only to the connect timeout.
         */
        private const val TIME_OUT = 5
    }

    abstract fun handleBuilder(builder: OkHttpClient.Builder)

    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        builder.addInterceptor(logging).connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        handleBuilder(builder)
        return builder.build()
    }

    /**
     * Every call builds a new OkHttpClient and Retrofit instance, and handleBuilder runs again
     * each time.
     */
    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val retrofit = Retrofit.Builder()
                .client(getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
        return retrofit.create(serviceClass)
    }
}
