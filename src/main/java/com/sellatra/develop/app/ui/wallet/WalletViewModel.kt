/*
 * Backs the wallet screen by running each server request in its own coroutine on the IO
 * dispatcher. Each method first emits a pre-request state through BViewModel's emitUIState, awaits
 * a repository call that returns an APIResult, then emits either the data tagged with a flagId
 * string or the error. Observers tell successful calls apart only by that flagId. Calls do not
 * cancel or wait for one another, so several requests can be in flight at once, and all of them
 * stop when viewModelScope is cancelled.
 */
package com.sellatra.develop.app.ui.wallet

import androidx.lifecycle.viewModelScope

import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.WalletRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Only loadTicketCostList uses commonRepository; every other request goes through repository.
 */
class WalletViewModel constructor(private val repository: WalletRepository, private val commonRepository: CommonRepository) :
    BViewModel() {

    fun exchangeTempVip() {
        viewModelScope.launch(Dispatchers.IO) {
            // The leading true marks the state sent before the request starts, while both result
            // branches pass false.
            emitUIState(true)
            val result = repository.exchangeTempVip()
            if (result is APIResult.Success) {
                // The flagId matches the method name, so an observer of the shared state can route
                // this data to the right handler.
                emitUIState(false, true, result.data, null, flagId = "exchangeTempVip")
            } else if (result is APIResult.Error) {
                // Error states carry no flagId, so a failure cannot be traced back to this request
                // by flag alone.
                emitUIState(false, false, null, result.error)
            }
        }
    }

    fun hundredCall() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(true)
            val result = repository.hundredCall()
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, null,  flagId = "hundredCall")
            } else if (result is APIResult.Error) {
                emitUIState(false, false, null, result.error)
            }
        }
    }

    /**
     * The type argument is passed to loadAmount unchanged.
     */
    fun loadPrice(type:String){
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(true)
            val result = repository.loadAmount(type)
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, null, flagId = "loadPrice")
            } else if (result is APIResult.Error) {
                emitUIState(false, false, null, result.error)
            }
        }
    }

    fun loadTicketCostList(){
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(true)
            val result = commonRepository.loadCostTicketList()
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, null, flagId = "loadTicketCostList")
            } else if (result is APIResult.Error) {
                emitUIState(false, false, null, result.error)
            }
        }
    }

    fun loadUserDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other methods, this opening emission passes false.
            emitUIState(false)
            val result = repository.loadCurrentUserInfo()
            if (result is APIResult.Success) {
                // The user is stored in SignManager before the success state is emitted, so
                // observers reacting to the flag already see the new user there.
                SignManager.getInstance().setCurrUser(result.data as User)
                emitUIState(false, true, result.data, null, flagId = "loadUserDetail")
            } else if (result is APIResult.Error) {
                emitUIState(false, false, null, result.error)
            }
        }
    }

    /**
     * 强有力的曝光
     */
    fun strongExposure() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(true)
            val result = repository.strongExposure()
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, null, flagId = "strongExposure")
            } else if (result is APIResult.Error) {
                emitUIState(false, false, null, result.error)
            }
        }
    }

    /**
     * A payType of "1" goes to aliPay, and every other value goes to wechatPay.
     */
    fun topUp(definitionId:String="", payType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(true)
            if (payType == "1") {
                val result = repository.aliPay(definitionId)
                if (result is APIResult.Success) {
                    // Each payment branch uses its own flagId, so observers can tell which payment
                    // the returned data belongs to.
                    emitUIState(false, true, result.data, null, flagId = "aliPay")
                } else if (result is APIResult.Error) {
                    emitUIState(false, false, null, result.error)
                }
            }else {
                val result = repository.wechatPay(definitionId)
                if (result is APIResult.Success) {
                    emitUIState(false, true, result.data, null, flagId = "wechatPay")
                } else if (result is APIResult.Error) {
                    emitUIState(false, false, null, result.error)
                }
            }
        }
    }
}
