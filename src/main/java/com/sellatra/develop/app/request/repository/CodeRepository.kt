/*
 * Wraps the verification-code and phone-binding calls of APIRequest.service so that each one
 * returns an APIResult. Each public method hands a private request method to safeRequest from
 * BaseRepository. That private method calls the service and passes its response to
 * executeResponse. No state is kept between calls.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

class CodeRepository : BaseRepository() {
    suspend fun codeByEmail(email: String): APIResult<Any> {
        return safeRequest { requestCodeByEmail(email) }
    }

    suspend fun codeByPhone(phone: String): APIResult<Any> {
        return safeRequest { requestCodeByPhone(phone) }
    }

    suspend fun codeVerify(phone: String, code: String): APIResult<Any> {
        return safeRequest { requestCodeVerify(phone, code) }
    }

    /**
     * Only this call is typed with Token rather than Any, so callers get a Token payload back from
     * binding.
     */
    suspend fun bindPhone(phone: String, code: String, openId: String): APIResult<Token> {
        return safeRequest { requestBindPhone(phone, code, openId) }
    }

    /**
     * The arguments go to the service as phone, newPhone, code, so swapping the two numbers
     * changes which one is sent as the new number.
     */
    suspend fun changePhone(phone: String, newPhone: String, code: String): APIResult<Any> {
        return safeRequest { requestChangePhone(phone, newPhone, code) }
    }

    /**
     * Each private request method makes exactly one service call and is meant to run only inside
     * safeRequest through its public wrapper.
     */
    private suspend fun requestCodeByEmail(email: String): APIResult<Any> {
        return executeResponse(APIRequest.service.codeByEmail(email))
    }

    private suspend fun requestCodeByPhone(phone: String): APIResult<Any> {
        return executeResponse(APIRequest.service.codeByPhone(phone))
    }

    private suspend fun requestCodeVerify(phone: String, code: String): APIResult<Any> {
        return executeResponse(APIRequest.service.codeVerify(phone, code))
    }

    private suspend fun requestBindPhone(
        phone: String,
        code: String,
        openId: String,
    ): APIResult<Token> {
        return executeResponse(APIRequest.service.bindPhone(phone, code, openId))
    }

    private suspend fun requestChangePhone(
        phone: String,
        newPhone: String,
        code: String,
    ): APIResult<Any> {
        return executeResponse(APIRequest.service.changePhone(phone, newPhone, code))
    }
}
