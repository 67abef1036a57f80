/*
 * Sends profile changes for the current user to EditInfoRepository and reports progress back to
 * the screen. Each of the three public methods launches a coroutine on the main dispatcher, emits
 * a loading state, builds a request body and calls the repository. It then emits either the
 * returned data with loading dismissed or the error. The two image methods pass the image path
 * through VMBitmap.compressTempImage and upload the file at the returned path as a multipart part.
 * updateInfo serialises a map to JSON.
 */
package com.sellatra.develop.app.ui.settings.info

import androidx.lifecycle.viewModelScope
import com.sellatra.develop.app.request.repository.EditInfoRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel
import com.sellatra.develop.library.common.utils.JsonUtils
import com.vmloft.develop.library.tools.utils.bitmap.VMBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.File

class EditInfoViewModel(private val repository: EditInfoRepository) : BViewModel() {

    fun updateAvatar(avatar: String) {
        viewModelScope.launch(Dispatchers.Main) {
            // Emitted before compression, so the loading state covers both compression and upload.
            emitUIState(showLoading = true)
            val path = VMBitmap.compressTempImage(avatar)
            val file = File(path)
            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named "avatar"; the file's own name is sent as the part's
            // filename.
            val part = MultipartBody.Part.createFormData("avatar", file.name, body)

            when (val result = repository.updateAvatar(part)) {
                is APIResult.Success -> {
                    emitUIState(dismissLoading = true, data = result.data)
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    fun updateCover(avatar: String) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            val path = VMBitmap.compressTempImage(avatar)
            val file = File(path)
            val body = file.asRequestBody("image/*".toMediaTypeOrNull())
            // Same flow as updateAvatar, but the part's field name is "cover".
            val part = MultipartBody.Part.createFormData("cover", file.name, body)

            when (val result = repository.updateCover(part)) {
                is APIResult.Success -> {
                    emitUIState(dismissLoading = true, data = result.data)
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateInfo(params: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.Main) {
            emitUIState(showLoading = true)
            // For example, EditAddressActivity's map {"address": "..."} becomes a JSON object body
            // with type application/json.
            val body = JsonUtils.map2json(params).toRequestBody("application/json".toMediaTypeOrNull())
            when (val result = repository.updateInfo(body)) {
                is APIResult.Success -> {
                    emitUIState(dismissLoading = true, data = result.data)
                }
                is APIResult.Error -> {
                    emitUIState(error = result.error)
                }
            }
        }
    }
}
