/*
 * Gives the journey screens one view model that sends each journey request through
 * JourneyRepository and reports the outcome through the shared emitUIState channel inherited from
 * BViewModel. Every public method follows the same path: it launches a coroutine in viewModelScope
 * on the main dispatcher, emits a loading state, awaits one repository call and maps the APIResult
 * to either a success state or an error state. Each success state carries a fixed type string so
 * an observer of the single stream can tell which request finished. Error states carry only the
 * message and no type tag. The upload path also hands the token to UploadCloud and reports its
 * result from a callback.
 */
package com.sellatra.develop.app.ui.main.mine.journey

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.UploadCloud
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.repository.JourneyRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The repository is injected through the constructor, and this class keeps no state of its own
 * besides what BViewModel holds, so several requests can be in flight at once and their states
 * reach the observer in completion order.
 */
class JourneyViewModel(private val repository: JourneyRepository) : BViewModel() {

    /**
     * Uploads in two steps: it fetches a temporary COS token from the repository, then passes it
     * to UploadCloud together with the Uri; the type suffix only changes the success tag.
     */
    fun upload(uri: Uri,type:String = "") {
        //展示加载框
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            // Emitted before the token request, so the loading state is shown even if the token
            // fetch fails.
            emitUIState(true)
            // The coroutine does not wait for the upload itself: it ends once UploadCloud.upload
            // returns, and the upload result arrives later through the callback.
            when (val result = repository.getCosUploadToken()) {
                is APIResult.Success -> {
                    // The success payload is cast to CosTempToken before it is handed to
                    // UploadCloud.
                    UploadCloud.upload(uri, result.data as CosTempToken, object : CommonCallBack<String> {
                        override fun callBack(t: String) {
                            // An empty string counts as a failed upload, and any other string is
                            // passed on as the data. For example, type "Avatar" gives the tag
                            // "uploadAvatar", and the default "" gives plain "upload".
                            if (t != "") emitUIState(
                                isSuccess = true,
                                data = t,
                                type = "upload" + type
                            ) else emitUIState(
                                error = "上传失败"
                            )
                        }
                    })
                }
                is APIResult.Error -> {
                    // A token failure stops the flow here, and UploadCloud is never called.
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 发布行程
     */
    fun journeyPublish(params: Map<String, Any>) {
        //展示加载框
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            // The params map is forwarded unchanged, so key names and value types must match what
            // the repository and server expect.
            repository.journeyPublish(params).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(isSuccess = true, data = it.data, type = "journeyPublish")
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }


    /**
     * Works like journeyPublish, but uses the tag "journeyEdit" so the observer can tell an edit
     * from a new publish.
     */
    fun journeyEdit(params: Map<String, Any>) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyEdit(params).let {
                when (it) {
                    is APIResult.Success<*> -> {
                        emitUIState(isSuccess = true, data = it.data, type = "journeyEdit")
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }


    /**
     * 行程 接单列表
     */
    fun getJourneyList(
        phone: String,
        status: Int,
        page: Int = 1,
        limit: Int = 20
    ) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            // With the defaults, the first page of 20 entries is requested. Paging is left to the
            // caller, which must pass later page numbers itself.
            repository.getJourneyList(phone, status, page, limit).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyList"
                        )
                    }
                    is APIResult.Error -> {
                        // A failed page load emits only the error, so the caller keeps whatever
                        // list it already shows.
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * 获取 反馈原因列表
     */
    fun getReasonList() {
        //展示加载框
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            // The reason category is fixed to "trip_feedback_type", so this list always contains
            // the feedback reasons used by journeyFeedback.
            when (val result = repository.getReasonList("trip_feedback_type")) {
                is APIResult.Success -> {
                    emitUIState(isSuccess = true, data = result.data, type = "reasonList")
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * Sends the id together with the free-text reason, and reports success with the tag
     * "journeyCancel".
     */
    fun journeyCancel(id: String, reason: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyCancel(id, reason).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyCancel"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * The methods from here to journeyEditRevoke each take only the journey id and differ only in
     * the repository call and the success tag.
     */
    fun journeyDelete(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyDelete(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyDelete"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * Calls the refuse endpoint and reports success with the tag "journeyRefuse".
     */
    fun journeyRefuse(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyRefuse(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyRefuse"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * Calls the agree endpoint and reports success with the tag "journeyAgree".
     */
    fun journeyAgree(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyAgree(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyAgree"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * Targets an edit request rather than the journey itself, and is paired with journeyEditRefuse
     * and journeyEditRevoke.
     */
    fun journeyEditAgree(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyEditAgree(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyEditAgree"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * Calls the edit-refuse endpoint and reports success with the tag "journeyEditRefuse".
     */
    fun journeyEditRefuse(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyEditRefuse(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyEditRefuse"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * Calls the edit-revoke endpoint and reports success with the tag "journeyEditRevoke".
     */
    fun journeyEditRevoke(id: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyEditRevoke(id).let {
                when (it) {
                    is APIResult.Success -> {
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyEditRevoke"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

    /**
     * The Int type here is the feedback category and is forwarded only to the repository, and urls
     * is passed as a single string.
     */
    fun journeyFeedback(id: String, type: Int, content: String, urls: String) {
        //发起网络请求
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(true)
            repository.journeyFeedback(id, type, content, urls).let {
                when (it) {
                    is APIResult.Success -> {
                        // Inside this call, type names emitUIState's own parameter, so the tag is
                        // always "journeyFeedback" whatever feedback category was passed in.
                        emitUIState(
                            isSuccess = true,
                            data = it.data,
                            type = "journeyFeedback"
                        )
                    }
                    is APIResult.Error -> {
                        emitUIState(error = it.error)
                    }
                }
            }
        }
    }

}
