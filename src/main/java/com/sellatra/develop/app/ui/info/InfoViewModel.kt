/*
 * Turns user actions into background requests and reports each outcome as UI state. Every public
 * method launches a coroutine in viewModelScope on Dispatchers.IO and emits a loading state first
 * (two methods emit showLoading = false instead). It then calls one of the three repositories or
 * the IMManager or UploadCloud singletons, and emits either a success state tagged with a
 * requestCode string or an error state. All results go out through the one emitUIState inherited
 * from BViewModel, so observers must switch on requestCode to learn which call finished. Calls are
 * independent and may overlap; nothing orders them or cancels an earlier one except clearing the
 * view model, which cancels viewModelScope.
 */
package com.sellatra.develop.app.ui.info

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.sellatra.develop.app.common.SignManager
import com.sellatra.develop.app.common.UploadCloud
import com.sellatra.develop.app.im.IMManager
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.bean.User
import com.sellatra.develop.app.request.repository.CodeRepository
import com.sellatra.develop.app.request.repository.CommonRepository
import com.sellatra.develop.app.request.repository.InfoRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.event.LDEventBus
import com.sellatra.develop.library.common.utils.JsonUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import java.util.HashMap

/**
 * Keeps no fields beyond the three injected repositories. The info repository serves most calls
 * and the code repository only the two phone-code methods. The common repository serves the about,
 * agreement, filter, ticket-count and contact calls.
 */
class InfoViewModel(
    private val repository: InfoRepository,
    private val codeRepository: CodeRepository,
    private val commonRepository: CommonRepository
) : BViewModel() {

    /**
     * Goes through the IMManager singleton rather than a repository. Its result must still be an
     * APIResult for either branch below to emit. Success carries a fixed message the screen can
     * show as is.
     */
    fun addBlack(userId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is emitted before the request, so it shows even when the call fails. If the
            // result is neither Success nor Error, this loading state is the last one emitted,
            // because neither branch below runs.
            emitUIState(showLoading = true)
            val result = IMManager.getInstance().addBlack(userId)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "addBlack", data = result.data, message = "添加黑名单完成")
            } else if (result is APIResult.Error) {
                // The error carries no requestCode, so an observer cannot tell this failure from
                // most others in this class by code alone.
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * Forwards phone, name and ID number unchanged in a single request; no field is checked or
     * trimmed here.
     */
    fun auth(phone:String,name: String, idCard: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.auth(phone, name, idCard)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "auth", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * Takes the two card images as strings, not files, and forwards whatever the caller passes
     * straight to the repository.
     */
    fun authHigh(phone: String,name: String, idCard: String, idCardFront: String,idCardBack: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.authHigh(phone, name, idCard, idCardFront,idCardBack)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "authHigh", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * Serializes the caller's map to JSON as given, with no filtering. saveUserInfo, by contrast,
     * drops unset fields. Both use repository.saveUserInfo, but this one reports "changeInfo" and
     * leaves SignManager's current user unchanged.
     */
    fun changeUserInfo(params: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // The map is serialized through its Map type. toMediaTypeOrNull parses the constant
            // "application/json", so the body goes out with a JSON content type.
            val body = JsonUtils.toJson(params, Map::class.java)
                .toRequestBody("application/json".toMediaTypeOrNull())
            val result = repository.saveUserInfo(body)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "changeInfo", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun checkNickname(nickname: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // The nickname is passed through untrimmed, so an empty or blank string is sent as is.
            val result = repository.checkNickname(nickname)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "checkNickname", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun codeByPhone(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = codeRepository.codeByPhone(phone)
            if (result is APIResult.Success) {
                // Reports requestCode "code" rather than the method name, so observers must match
                // that exact string.
                emitUIState(isSuccess = true, requestCode = "code", data = result.data, message = "验证码请求成功")
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun codeVerify(phone: String,code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Takes the phone again because this view model keeps no record of the number given to
            // codeByPhone.
            val result = codeRepository.codeVerify(phone, code)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "codeVerify", data = result.data, message = "手机号验证成功")
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun delPhontos(phone: String,ids: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // ids is a single string, so several photos must already be joined by the caller in
            // the form the repository expects. Success is reported as "delPhotos", spelled
            // differently from the method.
            val result = repository.delPhontos(phone,ids)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "delPhotos", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun delVerifyVideos(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.delVerifyVideos(id)
            if (result is APIResult.Success) {
                // Reported as "delVideo", which is not the method name.
                emitUIState(isSuccess = true, requestCode = "delVideo", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getAbout() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Comes from the common repository, like the two agreement calls below.
            val result = commonRepository.getAbout()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "about", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * page and limit default to 1 and 20. Unlike most methods, the error also carries
     * "appointmentList", so a paged list can tell that its own load failed. Success and failure
     * share the same code and differ only in the flags set.
     */
    fun getAppointmentList(status: Int, page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.getAppointmentList(status, page, limit)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "appointmentList", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error, requestCode = "appointmentList")
            }
        }
    }

    fun getCityList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getCityList()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "cityList", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getCountryList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getCountryList()
            if (result is APIResult.Success) {
                // Success carries no requestCode, the same as in getWorldCityList. Observers
                // cannot match these two results by code and must tell them apart by the data they
                // hold.
                emitUIState(isSuccess = true, data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getHelpInfo(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getHelpInfo(id)
            if (result is APIResult.Success) {
                // The id is forwarded unchanged; the single result is reported as "helpInfo",
                // while the whole list below uses "helpList".
                emitUIState(isSuccess = true, requestCode = "helpInfo", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getHelpList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getHelpList()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "helpList", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getInviteCode() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getInviteCode()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "inviteCode", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getInviteCover() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getInviteCover()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "inviteCover", data = result.data)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getInviteRecords(type: Int, page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // type 1 lists invitations, any other type lists awards
            if (type != 1) {
                // For example, type 0, 2 or -1 all fetch award records and report "awardRecords";
                // only type 1 reaches the invite branch. Both branches clear requestCode on error,
                // so a failure cannot be traced to either list by code.
                val result = repository.getAwardRecords(page, limit)
                if (result is APIResult.Success) {
                    emitUIState(isSuccess = true, requestCode = "awardRecords", data = result.data)
                } else if (result is APIResult.Error) {
                    emitUIState(showError = result.error, requestCode = "")
                }
            } else {
                val result = repository.getInviteRecords(page,limit)
                if (result is APIResult.Success) {
                    emitUIState(isSuccess = true, requestCode = "inviteRecords", data = result.data)
                } else if (result is APIResult.Error) {
                    emitUIState(showError = result.error, requestCode = "")
                }
            }
        }
    }

    fun getPrivateAgreement() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =commonRepository.getPrivateAgreement()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "privateAgreement", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getQuestionList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.getQuestionList()
            if (result is APIResult.Success) {
                // Reports "getQuestionList", the method name itself, while most other codes drop
                // the get prefix.
                emitUIState(isSuccess = true, requestCode = "getQuestionList", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getUserAgreement() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =commonRepository.getUserAgreement()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "userAgreement", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * userId defaults to "" and is forwarded unchanged together with page 1 and limit 20. The
     * error state also carries "albumList" so the album list can react to its own failure.
     */
    fun getUserAlbum(userId: String = "", page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.getUserAlbum(userId, page,limit)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "albumList", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error, requestCode = "albumList")
            }
        }
    }

    fun getUserFilter() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = commonRepository.getUserFilter()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "userFilter", data = result.data,)
            } else if (result is APIResult.Error) {
                // The error sets requestCode to "", as do the invite, award and setUserFilter
                // errors, so none of them can be matched by code.
                emitUIState(showError = result.error, requestCode = "")
            }
        }
    }

    fun getUserOfflineVideo(page: Int = 1, limit: Int = 20) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Both success and error are tagged "videoList", following the same paging pattern as
            // the album and appointment lists.
            val result = repository.getUserOfflineVideo(page, limit)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "videoList", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error, requestCode = "videoList")
            }
        }
    }

    fun getUserStatus(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.getUserStatus(userId)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "userStatus", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getWorldCityList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.getWorldCityList()
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun getWx(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =commonRepository.getUserWx(userId)
            if (result is APIResult.Success) {
                // Posts true under "ticketOrVipUpdate" on LDEventBus before emitting, so listeners
                // on that key are notified before this screen gets its own state. Failures are
                // tagged "wechat" as well.
                LDEventBus.post("ticketOrVipUpdate",true)
                emitUIState(isSuccess = true, requestCode = "wechat", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error,requestCode = "wechat")
            }
        }
    }

    fun handleLikeOrDislike(userId: String,opt: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =repository.handleLikeOrDislike(userId, opt)
            if (result is APIResult.Success) {
                // opt 1 reports "like", and any other value reports "dislike". For example, opt 2
                // or 0 both yield "dislike" even though the repository receives the raw number.
                emitUIState(isSuccess = true, requestCode = if(opt == 1)"like" else "dislike", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun loadCostTicketCount(type: Int, userId: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            // Emits showLoading = false, so the count loads without a loading state. type and
            // userId (default "") go to the repository unchanged.
            emitUIState(showLoading = false)
            val result =  commonRepository.loadCostTicketCount(type, userId)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "loadCostTicketCount", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun loadCurrUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.loadCurrentUserInfo()
            if (result is APIResult.Success) {
                // Stores the user in SignManager first, then hands the same object to
                // updateTimUserInfo. That method launches its own coroutine, so its loading and
                // "updateTimUserInfo" states may arrive before or after the "userInfo" success
                // emitted here.
                SignManager.getInstance().setCurrUser(result.data as User)
                updateTimUserInfo(result.data!!)
                emitUIState(isSuccess = true, requestCode = "userInfo", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * Makes the same request as loadCurrUserInfo but with no loading state and no IM profile
     * update. It refreshes SignManager's current user and reports "loadUserDetail".
     */
    fun loadUserDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = false)
            val result = repository.loadCurrentUserInfo()
            if (result is APIResult.Success) {
                SignManager.getInstance().setCurrUser(result.data as User)
                emitUIState(isSuccess = true, requestCode = "loadUserDetail", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun loadUserInfo(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.loadUserInfo(userId)
            if (result is APIResult.Success) {
                // Uses the same "userInfo" code as loadCurrUserInfo but never touches SignManager.
                // A screen that calls both must tell their results apart some other way.
                emitUIState(isSuccess = true, requestCode = "userInfo", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun removeAppointments(ids: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =repository.removeAppointments(ids)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "removeAppointments", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun removeBlack(userId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // The counterpart of addBlack, also routed through IMManager, with its own fixed
            // success message.
            val result = IMManager.getInstance().removeBlack(userId)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "removeBlack", data = result.data, message = "移除黑名单完成")
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun removeLikeMe(userId:String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.removeLikeMe(userId)
            if (result is APIResult.Success) {
                // Success carries a fixed message like the blacklist calls, so the screen can show
                // it without reading result.data.
                emitUIState(isSuccess = true, requestCode = "removeLikeMe", data = result.data, message = "操作完成")
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun savePhontos(ids: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Only ids is sent, unlike delPhontos, which also needs a phone.
            val result = repository.savePhontos(ids)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "savePhotos", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun saveUserInfo(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Builds a partial update, adding each field only when it is set. For example,
            // nickname "Ann", sex 0, age 25, province null and an empty countries list yield just
            // {nickname: Ann, age: 25}.
            val params=HashMap<String, Any>()
            if((user.info.nickname?:"")!="")params["nickname"]=user.info.nickname?:""
            // Zero counts as unset for sex and age, so neither can ever be sent as 0.
            if(user.info.sex!=0)params["sex"]=user.info.sex
            if(user.info.age!=0)params["age"]=user.info.age
            // province and city are added whenever they are non-null, even if empty, unlike
            // nickname, payType and avatar, which also skip the empty string.
            if(user.info.province!=null)params["province"]=user.info.province!!
            if(user.info.city!=null)params["city"]=user.info.city!!
            // Lists are sent only when non-null and non-empty. The questions list travels under
            // the key questionList, not questions.
            if(user.countries!=null&&user.countries.size>0)params["countries"]=user.countries
            if(user.cities!=null&&user.cities.size>0)params["cities"]=user.cities
            if((user.payType?:"")!="")params["payType"]=user.payType?:""
            if((user.info.avatar?:"")!="")params["avatar"]=user.info.avatar?:""
            if(user.questions!=null&&user.questions.size>0)params["questionList"]=user.questions?:""
            val body = JsonUtils.toJson(params, Map::class.java)
                .toRequestBody("application/json".toMediaTypeOrNull())
            val result = repository.saveUserInfo(body)
            if (result is APIResult.Success) {
                // On success, SignManager's current user is replaced with the object passed in,
                // not with result.data. It therefore holds the fields as the caller set them,
                // including any the request left out.
                SignManager.getInstance().setCurrUser(user)
                emitUIState(isSuccess = true, requestCode = "saveUserInfo", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    fun setUserFilter(startAge: String="", endAge: String="", sex: String="") {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // Unlike saveUserInfo, all three keys are always sent. A default "" reaches the server
            // as an empty value rather than being omitted.
            val params=HashMap<String, String>()
            params["startAge"]=startAge
            params["endAge"]=endAge
            params["sex"]=sex
            val body = JsonUtils.toJson(params, Map::class.java)
                .toRequestBody("application/json".toMediaTypeOrNull())
            val result = commonRepository.setUserFilter(body)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "setUserFilter", data = result.data,)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error, requestCode = "")
            }
        }
    }

    fun setVerifyVideo(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =  repository.setVerifyVideo(id)
            if (result is APIResult.Success) {
                // Success carries a fixed message; the id is the same kind of value
                // delVerifyVideos takes.
                emitUIState(isSuccess = true, requestCode = "setVideo", data = result.data, message = "设置成功")
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * Public, and also called from loadCurrUserInfo. It emits its own loading state and then a
     * success with no data, tagged "updateTimUserInfo".
     */
    fun updateTimUserInfo(user: User) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result =IMManager.getInstance().setIMUserInfo(user)
            if (result is APIResult.Success) {
                emitUIState(isSuccess = true, requestCode = "updateTimUserInfo",)
            } else if (result is APIResult.Error) {
                emitUIState(showError = result.error)
            }
        }
    }

    /**
     * "upload" plus type becomes the requestCode of the success state (upload, uploadFront,
     * uploadRear), letting one screen run several uploads and match each url to its target.
     */
    fun upload(uri: Uri, type: String = "") {
        // Works in two stages. A CosTempToken is fetched first, and only on success does
        // UploadCloud start the transfer, so a token failure emits its error and no upload begins.
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            val result = repository.getCosUploadToken()
            if (result is APIResult.Success) {
                UploadCloud.upload(uri, result.data as CosTempToken, object : UploadCloud.UploadCallback{
                    override fun down(bucket: String?, key: String?, url: String?) {
                        super.down(bucket, key, url)
                        // A null url becomes "", so observers always receive a String as data. The
                        // type suffix keeps concurrent uploads apart, e.g. type "Rear" reports
                        // "uploadRear".
                        emitUIState(isSuccess = true, requestCode = "upload" + type, data = url?:"", message = "上传完成")
                    }

                    override fun fail(str: String) {
                        super.fail(str)
                        // The callback text becomes the error with no requestCode. With several
                        // uploads in flight, the failing one cannot be identified by code.
                        emitUIState(showError = str)
                    }
                })
            } else if (result is APIResult.Error) {
                // Reached only when the token request itself fails, before UploadCloud is ever
                // called.
                emitUIState(showError = result.error)
            }
        }
    }
}
