/*
 * Runs the home screen's network actions: each public method launches a coroutine on the IO
 * dispatcher in viewModelScope, calls HomeRepository or CommonRepository, and reports the outcome
 * through the inherited emitUIState. A success emission carries the payload and a responseType
 * string, which is how observers tell which request answered. Most error emissions carry only the
 * error. No results are kept in the view model, so overlapping calls report back in whatever order
 * they finish. authMsg and getWx also post "ticketOrVipUpdate" on LDEventBus, and changePayMode
 * writes the user into SignManager.
 */
package com.sellatra.develop.app.ui.main.home

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.request.bean.Like
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.HomeRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class HomeViewModel(private val repository: HomeRepository, private val commonRepository: CommonRepository) :
    BViewModel() {

    /**
     * Shows loading, then on success passes the repository's total through as apiTotal, falling
     * back to 0 when the result has no total so observers always get a number.
     */
    fun loadRecommendUser(page: Int, limit: Int = 20, type:String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.loadRecommendUser(page, limit, type = type)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "recommend",
                    apiTotal = result.total ?: 0
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }


    fun handleLikeOrDislike(user: User, opt: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Emits loading as false, unlike loadRecommendUser, so no loading indicator is
            // requested for this call.
            emitUIState(showLoading = false)
            val result = repository.handleLikeOrDislike(user.info.id, opt)
            if (result is APIResult.Success) {
                // Only opt 1 attaches the user to the returned Like, so the observer has the liked
                // user next to the server response; the cast is to a nullable Like, so a null
                // payload just skips the assignment.
                if (opt == 1) {
                    (result.data as Like?)?.user = user
                }
                // Any opt other than 1 is reported as "dislike"; for example, opt 2 gives
                // responseType "dislike".
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = if (opt == 1) "like" else "dislike"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun loadCostTicketCount(type: Int, userId: String = "", isIgnoreLoading: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            val result = commonRepository.loadCostTicketCount(type, userId)
            if (result is APIResult.Success) {
                // The payload is cast to Int, and this count decides isIgnoreLoading below.
                val count = result.data as Int
                // The type is appended to responseType, so type 3 gives "loadCostTicketCount3",
                // which keeps answers for different ticket types apart. A positive count forces
                // isIgnoreLoading to false; with count 0 the caller's flag is passed through
                // unchanged.
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "loadCostTicketCount$type",
                    isIgnoreLoading = if (count > 0) false else isIgnoreLoading
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun authMsg(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            val result = commonRepository.authMsg(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "authMsg"
                )
                // Posted only after a successful unlock and after the UI emission, so listeners on
                // this key can refresh ticket or VIP state.
                LDEventBus.post("ticketOrVipUpdate", true)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }


    /**
     * Coordinates are sent as their toString form, so 31.2 becomes "31.2"; calling with the
     * defaults sends "0.0" for both.
     */
    fun setLocation(lat: Double = 0.0, lng: Double = 0.0) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            val result = repository.setLocation(lat.toString(), lng.toString())
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "setLocation"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun clearLocation(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.clearLocation(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "clearLocation"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun resetRecommend() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.resetRecommend()
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "resetRecommend"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun changePayMode(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            // Only payType goes into the request body, and a null payType is sent as an empty
            // string rather than left out.
            val map = HashMap<String, String?>()
            map["payType"] = user.payType ?: ""
            val body = JsonUtils.toJson(map, Map::class.java).toRequestBody("application/json".toMediaType())
            val result = repository.saveUserInfo(body)
            if (result is APIResult.Success) {
                // The current user in SignManager is replaced only on success, so a failed save
                // leaves the stored user as it was.
                SignManager.instance.currUser = user
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "changePay"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun checkOpenWechat() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.checkOpenWechat()
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "checkOpenWechat"
                )
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getWx(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            val result = commonRepository.getUserWx(userId)
            if (result is APIResult.Success) {
                emitUIState(
                    isSuccess = true,
                    showSuccess = result.data,
                    responseType = "wechat"
                )
                // As in authMsg, ticket or VIP listeners are told only after a successful fetch.
                LDEventBus.post("ticketOrVipUpdate", true)
            } else if (result is APIResult.Error) {
                // Unlike the other methods, the error is tagged with responseType "wechat", so
                // observers can match this failure to its request.
                emitUIState(showError = result.error,  responseType = "wechat")
            }
        }
    }

}
