/*
 * Exposes remote calls for Alipay and WeChat payment, temporary VIP exchange, the hundred-call
 * action, recharge amounts, strong exposure and the current user's info as suspend functions that
 * return APIResult. Each public method hands safeRequest, inherited from BaseRepository, a lambda
 * that calls its private counterpart. That private method calls an APIRequest service and passes
 * the response to executeResponse. The class has no fields, so calls share no state here and need
 * no set order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Price
import com.sellatra.develop.app.request.bean.TempVip
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.bean.WxPayParam
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

/**
 * 钱包数据请求
 */
class WalletRepository:BaseRepository() {

    /**
     * 支付宝支付
     * @param  definitionId String
     */
    suspend fun aliPay(definitionId: String):APIResult<String>{
        // The service call and executeResponse both run inside safeRequest's lambda, so whatever
        // safeRequest does applies to the whole request.
        return safeRequest { requestAlipay(definitionId) }
    }

    /**
     * 兑换临时会员
     */
    suspend fun exchangeTempVip():APIResult<TempVip>{
        return safeRequest { requestExchange() }
    }

    /**
     * 百次通话
     * @return APIResult<Any>
     */
    suspend fun hundredCall():APIResult<Any>{
        return safeRequest { requestHundredCall() }
    }

    /**
     * 加载充值金额数
     * @param  type String
     * @return APIResult<List<Price>>
     */
    suspend fun loadAmount(type: String):APIResult<List<Price>>{
        // type is forwarded unchanged; the private method calls it entityConnect.
        return safeRequest { requestLoadAmount(type) }
    }

    /**
     * 请求当前用户信息
     * @return APIResult<User>
     */
    suspend fun loadCurrentUserInfo():APIResult<User> {
        // This is the only call routed through APIRequest.service rather than walletService.
        return safeRequest { requestCurrentUserInfo() }
    }

    /**
     * 强制曝光
     * @return APIResult<Any>
     */
    suspend fun strongExposure():APIResult<Any>{
        return safeRequest { requestStrongExposure() }
    }

    /**
     * 微信支付
     * @param  definitionId String
     */
    suspend fun wechatPay(definitionId: String):APIResult<WxPayParam>{
        return safeRequest { requestWechatPay(definitionId) }
    }

    /**
     * 请求支付宝支付
     * @param  definitionId String
     * @return APIResult<String>
     */
    private suspend fun requestAlipay(definitionId: String):APIResult<String>{
        // definitionId is not checked here, so an empty or malformed id goes to the service
        // without change.
        val response = APIRequest.walletService.alipay(definitionId)
        // executeResponse converts the raw response into the APIResult that aliPay returns through
        // safeRequest.
        return executeResponse(response)
    }

    /**
     * 请求当前用户信息
     * @return APIResult<User>
     */
    private suspend fun requestCurrentUserInfo(): APIResult<User>{
        val response = APIRequest.service.getCurrentUserInfo()
        return executeResponse(response)
    }

    /**
     * 请求兑换
     * @return APIResult<TempVip>
     */
    private suspend fun requestExchange():APIResult<TempVip>{
        val response = APIRequest.walletService.exchangeTempVip()
        return executeResponse(response)
    }

    /**
     * 请求百次呼叫
     * @return APIResult<Any>
     */
    private suspend fun requestHundredCall():APIResult<Any>{
        val response = APIRequest.walletService.hundredCall()
        return executeResponse(response)
    }


    /**
     * 请求充值金额
     * @param  entityConnect String
     * @return APIResult<List<Price>>
     */
    private suspend fun requestLoadAmount(entityConnect: String):APIResult<List<Price>>{
        // The recharge type is passed to getAmountPrice, and the result is a list of Price
        // entries.
        val response = APIRequest.walletService.getAmountPrice(entityConnect)
        return executeResponse(response)
    }

    /**
     * 请求强制曝光
     * @return APIResult<Any>
     */
    private suspend fun requestStrongExposure():APIResult<Any>{
        val response = APIRequest.walletService.strongExposure()
        return executeResponse(response)
    }

    /**
     * 请求微信支付
     * @param  definitionId String
     * @return APIResult<WxPayParam>
     */
    private suspend fun requestWechatPay(definitionId: String):APIResult<WxPayParam>{
        // Unlike the Alipay call, which yields a String, this call yields a structured WxPayParam.
        val response = APIRequest.walletService.wechatPay(definitionId)
        return executeResponse(response)
    }
}
