/*
 * Declares the Retrofit endpoints for payments, price lists and ticket use, each a suspend call
 * returning an APIResponse envelope. wechatPay and alipay post to the same form endpoint. They
 * differ only in the default payType, 2 or 1, and in the result type: WeChat pay parameters or a
 * string.
 */
package com.sellatra.develop.app.request.api

import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.request.bean.TempVip
import com.sellatra.develop.app.request.bean.TicketCostCount
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.bean.WxPayParam
import com.sellatra.develop.library.common.api.APIResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletService {
    @FormUrlEncoded
    @POST("/mrhs-ums/pay/go")
    suspend fun wechatPay(
        @Field("definitionId") definitionId: String,
        @Field("payType") payType: String = "2"
    ): APIResponse<WxPayParam>

    @FormUrlEncoded
    @POST("/mrhs-ums/pay/go")
    suspend fun alipay(
        @Field("definitionId") definitionId: String,
        @Field("payType") payType: String = "1"
    ): APIResponse<String>

    @GET("/mrhs-ums/definition/getPriceDefinitionList")
    suspend fun getAmountPrice(@Query("type") type: String): APIResponse<List<Price>>

    /**
     * otherId defaults to an empty string, which Retrofit still sends as an empty query value
     * rather than dropping it.
     */
    @GET("/mrhs-ums/userTicket/getNeedTicket")
    suspend fun getTicketCostCount(
        @Query("type") type: Int,
        @Query("otherId") otherId: String = ""
    ): APIResponse<Int>

    /**
     * The star projection leaves the data type open, so only the envelope is typed.
     */
    @GET("/mrhs-ums/userTicket/hundredCall")
    suspend fun hundredCall(): APIResponse<*>

    @GET("/mrhs-ums/userTicket/sendMessage")
    suspend fun reduceTicket(@Query("userId") userId: String): APIResponse<List<User>>


    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path
     * instead of the host root.
     */
    @GET("mrhs-ums/userTicket/experienceVip")
    suspend fun exchangeTempVip(): APIResponse<TempVip>

    @GET("/mrhs-ums/userProject/findList")
    suspend fun getTicketCostList(): APIResponse<List<TicketCostCount>>

    @GET("/mrhs-ums/userTicket/strongExposure")
    suspend fun strongExposure(): APIResponse<*>

}
