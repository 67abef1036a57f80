/*
 * Runs the forum screen's network requests on Dispatchers.IO inside viewModelScope and reports
 * each outcome through emitUIState. Every method follows the same path: emit a loading state, call
 * ForumRepository (or CommonRepository for the ticket count), then emit the returned data tagged
 * with a string key on success, or the error on failure. All results share one emit path, so
 * observers tell responses apart by that key. Each call launches its own coroutine, so requests
 * may overlap, and all are cancelled with viewModelScope.
 */
package com.sellatra.develop.app.ui.main.forum

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.ForumRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ForumViewModel(private val repository: ForumRepository,
    val commonRepository: CommonRepository
) : BViewModel() {

    /**
     * 获取城市列表
     */
    fun getCityList() {
        // The repository call runs on the IO dispatcher so it does not block the main thread,
        // which means emitUIState is called from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getCityList()
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, key = "cityList")
                // Returning here skips the error check once data has been emitted; a result that
                // is neither Success nor Error emits nothing after the loading state.
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    fun loadCostTicketCount(type:Int,userId:String="") {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other requests this emits showLoading = false, so no loading state is
            // shown for the count lookup; userId defaults to empty and is forwarded unchanged.
            emitUIState(showLoading = false)
            val result = commonRepository.loadCostTicketCount(type,userId)
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, key = "loadCostTicketCount")
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }





    /**
     * 加载动态
     */
    fun loadDynamics(page: Int = 1, limit: Int = 20, type: String = "") {
        // By default this requests page 1 with 20 items, and type is forwarded as given.
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.loadDynamic(page, limit, type)
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, key = "loadDynamics")
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }


    fun loadMyDynamics(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.loadMyDynamics(page, limit)
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, key = "loadMyDynamics")
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }

    /**
     * 发布动态
     */
    fun publish(dynamic: Dynamic) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // The Dynamic is serialized to JSON and sent as an application/json request body.
            val body = JsonUtils.toJson(dynamic, Dynamic::class.java)
                .toRequestBody("application/json".toMediaType())
            val result = repository.publish(body)
            if (result is APIResult.Success) {
                emitUIState(false, true, result.data, key = "publish")
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }


    fun setDynamicTop(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.setDynamicTop(id)
            if (result is APIResult.Success) {
                // The event is posted before the success state is emitted, so ticketOrVipUpdate
                // subscribers are notified even when nothing observes the setDynamicTop key.
                LDEventBus.post("ticketOrVipUpdate", true)
                emitUIState(false, true, result.data, key = "setDynamicTop")
                return@launch
            }
            if (result is APIResult.Error) {
                emitUIState(error = result.error)
            }
        }
    }
}
