/*
 * Runs the phone verification requests of the info screens. Each public method launches a
 * coroutine on the main dispatcher in viewModelScope, emits a loading state and awaits one
 * CodeRepository call. It then emits either a success state tagged with a type string or a failure
 * state carrying the error. The tags ("bindPhone", "changePhone", "code", "codeVerify") let the
 * observing screen tell the results apart. Only bindPhone touches shared state, storing the
 * returned token and its user in SignManager.
 */
package com.sellatra.develop.app.ui.info

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.Token
import com.sellatra.develop.app.request.repository.CodeRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CodeViewModel(private val repository: CodeRepository):BViewModel() {

    fun bindPhone(phone: String, code: String, openId: String){
        viewModelScope.launch(Dispatchers.Main){
            emitUIState(true)
            val result = repository.bindPhone(phone, code, openId)
            if(result is APIResult.Success){
                (result.data as Token).apply {
                    SignManager.instance.token = this
                    SignManager.instance.currUser = userInfo
                }
                emitUIState(false, true, phone, null, "手机号绑定成功", "bindPhone")
            }
            if(result is APIResult.Error){
                emitUIState(false, false, null, (result as APIResult.Error).error)
            }
        }
    }
    fun changePhone(phone: String,newPhone:String, code: String){
        viewModelScope.launch(Dispatchers.Main){
            emitUIState(true)
            val result = repository.changePhone(phone,newPhone, code)
            if(result is APIResult.Success){
                // Reports the new number, not the old one, as the result data, so observers
                // receive the number now in use.
                emitUIState(false, true, newPhone, null, "手机号修改成功", "changePhone")
            }
            if(result is APIResult.Error){
                emitUIState(false, false, null, (result as APIResult.Error).error)
            }
        }
    }
    fun codeByPhone(phone: String){
        viewModelScope.launch(Dispatchers.Main){
            emitUIState(true)
            val result = repository.codeByPhone(phone)
            if(result is APIResult.Success){
                emitUIState(false, true, (result as APIResult.Success).data, null, "验证码请求成功", "code")
            }
            if(result is APIResult.Error){
                emitUIState(false, false, null, (result as APIResult.Error).error)
            }
        }
    }

    fun codeVerify(phone: String, code: String){
        viewModelScope.launch(Dispatchers.Main){
            emitUIState(true)
            val result = repository.codeVerify(phone, code)
            if(result is APIResult.Success){
                emitUIState(false, true, (result as APIResult.Success).data, null, "手机号验证成功", "codeVerify")
            }
            if(result is APIResult.Error){
                emitUIState(false, false, null, (result as APIResult.Error).error)
            }
        }
    }
}
