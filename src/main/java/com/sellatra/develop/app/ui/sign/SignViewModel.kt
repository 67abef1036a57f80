/*
 * Runs sign-up, sign-in, verification-code requests, version checks and account cancellation for
 * the sign screens. Each public method launches a coroutine on the IO dispatcher in
 * viewModelScope, calls SignRepository or CodeRepository, and reports through emitUIState from
 * BViewModel. It first emits a state carrying an isLoading flag, then either a success state with
 * the response data and an operation tag, or an error state. All operations share one state
 * stream, so observers tell results apart by tag. Successful sign-up and sign-in write the
 * returned Token into the SignManager singleton, so the call that finishes last sets the session.
 */
package com.sellatra.develop.app.ui.sign

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.push.PushManager
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.app.request.repository.CodeRepository
import com.sellatra.develop.app.request.repository.SignRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.CCApiRequest
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 登录视图模型
 * @property repository SignRepository
 */
class SignViewModel(
    private val repository: SignRepository,
    private val codeRepository: CodeRepository
) : BViewModel() {

    /**
     * 邮箱登录
     *
     * @param builder Builder
     */
    fun signUpByEmail(builder: FormBody.Builder) {
        // The caller's builder is mutated in place. FormBody.Builder appends rather than replaces,
        // so passing the same builder twice sends two loginType fields.
        builder.add("loginType", "5")
        // Launching in viewModelScope ties the request to this ViewModel, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.signUp(builder)
            if (result is APIResult.Success) {
                // Only the sign-up paths set this flag. signInByWeChat and signInByPhone leave it
                // untouched.
                PushManager.needSendAnnounce = true
                // Sign-up stores only the token. Unlike the sign-in paths, it does not copy
                // userInfo into currUser.
                SignManager.instance.token = result.data
                emitUIState(isSuccess = true, dataBean = result.data, tag = "emailSign")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * Works like signUpByEmail but with a different loginType and the tag phoneSign.
     */
    fun signUpByPhone(builder: FormBody.Builder) {
        builder.add("loginType", "4")
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = false)
            val result = repository.signUp(builder)
            if (result is APIResult.Success) {
                PushManager.needSendAnnounce = true
                SignManager.instance.token = result.data
                // signUpByPhoneMap emits the same phoneSign tag, so an observer cannot tell which
                // of the two phone sign-ups succeeded.
                emitUIState(isSuccess = true, dataBean = result.data, tag = "phoneSign")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * Sends the fields as a JSON body through signUpByBody instead of a form through signUp.
     */
    fun signUpByPhoneMap(map: HashMap<String, Any>) {
        // These keys are written into the caller's map, so the caller sees them after this
        // returns.
        map["client_id"] = "YOUR_CLIENT_ID"
        map["client_secret"] = "YOUR_CLIENT_SECRET"
        // The body is built before the coroutine starts, so later changes to the map do not affect
        // the request.
        val requestBody = JsonUtils.map2json(map).toRequestBody("application/json".toMediaType())

        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = false)
            val result = repository.signUpByBody(requestBody)
            if (result is APIResult.Success) {
                PushManager.needSendAnnounce = true
                SignManager.instance.token = result.data
                emitUIState(isSuccess = true, dataBean = result.data, tag = "phoneSign")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * Sign-in, unlike sign-up, records both the token and the user carried inside it.
     */
    fun signInByWeChat(openid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.signInByWeChat(openid)
            if (result is APIResult.Success) {
                val token: Token = result.data!!
                SignManager.instance.token = token
                SignManager.instance.currUser = token.userInfo
                emitUIState(isSuccess = true, dataBean = result.data, tag = "signInByWeChat")
            } else if (result is APIResult.Error) {
                // Failure also emits the server's error code and a dedicated tag, so the UI can
                // branch on it instead of only showing a message.
                emitUIState(isSuccess = false, errorCode = result.code, error = result.error, tag = "wechatUnRegister")
            }
        }
    }

    fun signUpByWeChat(builder: FormBody.Builder) {
        builder.add("loginType", "6")
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.signUp(builder)
            if (result is APIResult.Success) {
                PushManager.needSendAnnounce = true
                SignManager.instance.token = result.data
                emitUIState(isSuccess = true, dataBean = result.data, tag = "wechatSign")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * Like signInByWeChat, plus it copies the raw token string into CCApiRequest.
     */
    fun signInByPhone(phone: String, code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.signInByPhone(phone, code)
            if (result is APIResult.Success) {
                val token: Token = result.data!!
                SignManager.instance.token = token
                SignManager.instance.currUser = token.userInfo
                // A null token string is stored as an empty string, so CCApiRequest.token never
                // becomes null here.
                CCApiRequest.token = token.token ?: ""
                emitUIState(isSuccess = true, dataBean = result.data, tag = "phoneSignIn")
            } else if (result is APIResult.Error) {
                // As in the WeChat sign-in, a failure carries an errorCode and its own tag for the
                // UI.
                emitUIState(isSuccess = false, errorCode = result.code, error = result.error, tag = "mobileUnRegister")
            }
        }
    }

    fun codeByPhone(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = codeRepository.codeByPhone(phone)
            if (result is APIResult.Success) {
                // Success carries a fixed message, so the UI can show confirmation without reading
                // the response data.
                emitUIState(isSuccess = true, dataBean = result.data, msg = "验证码请求成功", tag = "phoneCode")
            } else if (result is APIResult.Error) {
                // Unlike codeByEmail, this failure also forwards the error code.
                emitUIState(error = result.error, errorCode = result.code)
            }
        }
    }

    fun codeByEmail(email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = codeRepository.codeByEmail(email)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, dataBean = result.data, msg = "验证码请求成功", tag = "emailCode")
            } else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 验证软件版本
     */
    fun checkVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.checkVersion()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, dataBean = result.data, tag = "checkVersion")
            }  else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * Only reports the outcome under the tag cancelAccount. Nothing in this method touches
     * SignManager.
     */
    fun cancelAccount() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(isLoading = true)
            val result = repository.cancelAccount()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, dataBean = result.data, tag = "cancelAccount")
            }  else if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }
}
