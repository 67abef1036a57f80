/*
 * Runs each account edit as a coroutine in viewModelScope on Dispatchers.IO. It emits a loading
 * state before the InfoRepository call, then either a success state carrying the result data and a
 * type tag, or an error state. InputActivity.onModelRefresh tells the three results apart only by
 * that tag, so a changed tag string must be changed there too.
 */
package com.sellatra.develop.app.ui.common

import androidx.lifecycle.viewModelScope

import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.InfoRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonViewModel(
    private val repository: CommonRepository,
    private val infoRepository: InfoRepository,
) : BViewModel() {


    fun fillInviteCode(inviteCode: String){
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = infoRepository.filledInviteCode(inviteCode)
            if(result is APIResult.Success){
                emitUIState(isSuccess = true, data = result.data,type = "fillInviteCode")
            }else if(result is APIResult.Error){
                emitUIState(error = result.error)
            }

        }
    }

    fun loadFillInviteCode(){
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = infoRepository.loadFilledInviteCode()
            if(result is APIResult.Success){
                emitUIState(isSuccess = true, data = result.data,type = "loadFillInviteCode")
            }else if(result is APIResult.Error){
                emitUIState(error = result.error)
            }

        }
    }

    fun updateWechat(wechat: String){
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = infoRepository.updateWechat(wechat)
            if(result is APIResult.Success){
                // The tag here is "fillWechat", not the method name. Error states carry no type,
                // so the activity's tag checks pass over them.
                emitUIState(isSuccess = true, data = result.data,type = "fillWechat")
            }else if(result is APIResult.Error){
                emitUIState(error = result.error)
            }
        }
    }

}
