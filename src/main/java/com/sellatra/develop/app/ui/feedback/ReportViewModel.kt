/*
 * Drives the feedback and report screens. Each public method starts a coroutine on the IO
 * dispatcher in viewModelScope, emits a loading state, calls ReportRepository, then maps the
 * APIResult to either a success state tagged with a dataKey or an error state. Observers tell the
 * results apart by dataKey: "feedback", "reasonList", "upload…" and "report". Image upload takes
 * two steps: it first fetches a temporary COS token, then passes the file to UploadCloud.
 */
package com.sellatra.develop.app.ui.feedback

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.common.CommonCallBack
import com.sellatra.develop.app.common.UploadCloud
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.app.request.repository.ReportRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//意见反馈
class ReportViewModel(private val repository: ReportRepository) : BViewModel() {

    fun feedback(phone: String, content: String, urls: String) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // On success the repository's data is emitted under dataKey "feedback". On error the
            // repository's error text is passed on unchanged.
            when(val result = repository.feedback(phone, content, urls)) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, dataKey = "feedback")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    fun getReasonList() {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // The reason list is always requested for the fixed category "report_user_type",
            // whatever the caller needs.
            when(val result = repository.getReasonList("report_user_type")) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, dataKey = "reasonList")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

    //上传图片
    fun upload(uri: Uri, type: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // A fresh upload token is fetched before every upload. If that request fails, no
            // upload is attempted and only the token error is emitted.
            when (val obj = repository.getCosUploadToken()) {
                is APIResult.Success -> {
                    // obj.data is cast to CosTempToken without a check, so any other payload type
                    // would throw inside the coroutine.
                    UploadCloud.upload(uri, obj.data as CosTempToken, object : CommonCallBack<String> {
                        override fun callBack(t: String) {
                            // UploadCloud reports failure as an empty string, so an empty result
                            // becomes a fixed upload-failed error message.
                            if (t.isNotEmpty()) {
                                // Appending type lets several upload slots share one observer. For
                                // example, type "2" gives "upload2", and the default empty type
                                // gives plain "upload".
                                emitUIState(showSuccess = true, data = t, dataKey = "upload" + type)
                            }else {
                                emitUIState(showError = "上传失败")
                            }
                        }
                    })
                }
                is APIResult.Error -> {
                    emitUIState(showError = obj.error)
                }
            }
        }
    }

    //举报
    fun report(userId: String, content: String, urls: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            emitUIState(showLoading = true)
            // type is passed to the repository as given, and a success is tagged "report".
            when(val result = repository.report(userId, content, urls, type)) {
                is APIResult.Success -> {
                    emitUIState(showSuccess = true, data = result.data, dataKey = "report")
                }
                is APIResult.Error -> {
                    emitUIState(showError = result.error)
                }
            }
        }
    }

}
