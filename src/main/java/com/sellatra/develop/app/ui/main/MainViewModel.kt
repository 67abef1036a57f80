/*
 * Runs the main screen's network and IM calls off the main thread and reports each outcome through
 * BViewModel's emitUIState. Every public method launches on Dispatchers.IO, emits a loading state,
 * awaits one repository or IMManager call, then emits either success or the error. Each success
 * carries a requestCode string, so the observer can tell which call finished. Some successes also
 * write global state: SignManager's current user, App.imIsLogin and the CConstants
 * experience-ticket values.
 */
package com.sellatra.develop.app.ui.main

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.app.App
import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.request.bean.TicketCostCount
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.repository.InfoRepository
import com.sellatra.develop.app.request.repository.MsgRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.common.CConstants
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * repository serves the user signature, ticket cost list, announcements and version check, while
 * infoRepository serves only the current user's info.
 */
class MainViewModel(private val repository: MsgRepository, private val infoRepository: InfoRepository) :
    BViewModel() {

    /**
     * The signature comes back as data under "userSig"; the observer, not this class, must pass it
     * on to authTim.
     */
    fun getUserSig() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = repository.getUserSig()) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, requestCode = "userSig")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    fun authTim(userId: String, userSig: String) {
        // The IM SDK has to be initialised before logging in
        if (TUIKitConfigs.getConfigs().generalConfig == null) {
            IMManager.getInstance().init(App.appContext)
        }
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = IMManager.getInstance().auth(userId, userSig)) {
                is APIResult.Success -> {
                    // The flag is set before the success state is emitted, so observers that react
                    // to "authTim" already see it as true; an error leaves the flag unchanged.
                    App.imIsLogin= true
                    emitUIState(
                        showSuccess = true,
                        requestCode = "authTim"
                    )
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    fun loadCurrentTickets() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = infoRepository.loadCurrentUserInfo()) {
                is APIResult.Success -> {
                    // The user is cached globally before the emit, so anything reading SignManager
                    // after "loadCurrentTickets" arrives gets the new user.
                    SignManager.getInstance().currUser = result.data as User
                    emitUIState(showSuccess = true, data = result.data, requestCode = "loadCurrentTickets")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    fun loadTicketCostList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = repository.loadCostTicketList()) {
                is APIResult.Success -> {
                    // Type 4 holds the experience tickets
                    for (item in result.data as MutableList<TicketCostCount>) {
                        if (item.type == 4) {
                            CConstants.experienceTicket = item.tickets
                            CConstants.getExperienceTicket = true
                        }
                    }
                    emitUIState(showSuccess = true, data = result.data, requestCode = "loadTicketCostList")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    /**
     * This makes the same request as loadCurrentTickets but tags the result differently. The flag
     * is appended to the request code, so flag "Home" yields "loadUserDetailHome", and separate
     * callers can tell their results apart.
     */
    fun loadUserDetail(flag: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = infoRepository.loadCurrentUserInfo()) {
                is APIResult.Success -> {
                    SignManager.getInstance().currUser = result.data as User
                    emitUIState(showSuccess = true, data = result.data, requestCode = "loadUserDetail${flag}")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    /**
     * The userId is passed unchanged to the repository, and whatever it returns is emitted as
     * data.
     */
    fun sendAnnounce(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = repository.sendAnnounce(userId)) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, requestCode = "sendAnnounce")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    fun checkVersion() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            when (val result = repository.checkVersion()) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, requestCode = "checkVersion")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    /**
     * Success emits no data, only the request code, so observers learn that the update finished
     * but not what was stored.
     */
    fun updateTimUserInfo(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val im = IMManager.getInstance()
            when (val result = im.setIMUserInfo(user)) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, requestCode = "updateTimUserInfo")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }
}
