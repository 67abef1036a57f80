/*
 * Wraps several sign-related calls of the API service (sign-up, sign-out, version check, account
 * cancellation and sign-in by phone or openid) in repository methods that return an APIResult.
 * Each public suspend method passes a lambda calling a private request function to safeRequest,
 * inherited from BaseRepository. That private function gets the service from
 * APIRequest.getService() on every call and hands the response to executeResponse. The class keeps
 * no state of its own, so its methods can be called in any order.
 */
package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.api.APIService
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.app.request.bean.Version
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

import okhttp3.RequestBody
import okhttp3.FormBody

class SignRepository : BaseRepository() {

    /**
     * The client fields are added to the caller's own builder, so that builder stays changed after
     * this returns.
     */
    suspend fun signUp(builder: FormBody.Builder): APIResult<Token> {
        // The client fields go onto the builder before build() is called, so they end up in the built
        // body; adding them afterwards would leave them out.
        builder.apply { this.add("client_id", "YOUR_CLIENT_ID");this.add("client_secret", "YOUR_CLIENT_SECRET") }
        return safeRequest { requestSignUp(builder.build()) }
    }

    private suspend fun requestSignUp(body: RequestBody): APIResult<Token> =
        executeResponse(APIRequest.getService().signUp(body))

    /**
     * Sends the given body as it is, with no client fields added, to the same signUp endpoint that
     * signUp uses.
     */
    suspend fun signUpByBody(body: RequestBody): APIResult<Token> {
        return safeRequest { requestSignUpByBody(body) }
    }

    private suspend fun requestSignUpByBody(body: RequestBody): APIResult<Token> =
        executeResponse(APIRequest.getService().signUp(body))

    suspend fun signOut(): APIResult<Any> {
        return safeRequest { requestSignOut() }
    }

    private suspend fun requestSignOut(): APIResult<Any> =
        executeResponse(APIRequest.getService().signOut())

    suspend fun checkVersion(): APIResult<Version> {
        return safeRequest { requestCheckVersion() }
    }

    private suspend fun requestCheckVersion(): APIResult<Version> =
        executeResponse(APIRequest.getService().checkVersion())

    suspend fun cancelAccount(): APIResult<Any> {
        return safeRequest { requestCancelAccount() }
    }

    private suspend fun requestCancelAccount(): APIResult<Any> =
        executeResponse(APIRequest.getService().cancelAccount())

    suspend fun signInByPhone(phone: String, code: String): APIResult<Token> {
        return safeRequest { requestSignIpByPhone(phone, code) }
    }

    private suspend fun requestSignIpByPhone(phone: String, code: String): APIResult<Token> =
        executeResponse(APIRequest.getService().signInByPhone(phone, code))

    /**
     * openid defaults to an empty string and is passed on unchecked.
     */
    suspend fun signInByWeChat(openid: String = ""): APIResult<Token> {
        return safeRequest { requestSignInByWeChat(openid) }
    }

    private suspend fun requestSignInByWeChat(openid: String = ""): APIResult<Token> =
        executeResponse(APIRequest.getService().signInByWeChat(openid))
}
