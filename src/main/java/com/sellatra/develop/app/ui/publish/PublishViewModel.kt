/*
 * Runs the publish page's two repository calls on the IO dispatcher inside viewModelScope and
 * reports each one through emitUIState. Each call first emits a loading state. It then emits
 * either the repository's data with isRefresh set, or the error message. PublishActivity tells the
 * results apart by the type of the data.
 */
package com.sellatra.develop.app.ui.publish

import androidx.lifecycle.viewModelScope

import com.sellatra.develop.app.request.repository.CategoryRepository
import com.sellatra.develop.app.request.repository.PostRepository
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.base.BViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 发布贴子页面 ViewModel
 */
class PublishViewModel(
    private val postRepository: PostRepository,
    private val categoryRepository: CategoryRepository
) : BViewModel() {

    /**
     * 分类列表
     */
    fun loadCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Category loading passes isRefresh = false explicitly, while publish below leaves it
            // at its default.
            emitUIState(isLoading = true, isRefresh = false)
            // On success the category page is forwarded, and the activity recognises it as an
            // APIPage.
            when (val result = categoryRepository.loadCategoryList()) {
                is APIResult.Success -> {
                    emitUIState(
                        isRefresh = true,
                        data = result.data
                    )
                }
                is APIResult.Error -> {
                    emitUIState(
                        errorMsg = result.error
                    )
                }
            }
        }
    }

    /**
     * 发布帖子
     */
    fun publish(title:String,content:String,category:String){
        // The job runs off the main thread and belongs to viewModelScope, so it is cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO){
            emitUIState(isLoading = true)
            when(val result = postRepository.publish(title,content,category)){
                is APIResult.Success -> {
                    emitUIState(
                        isRefresh = true,
                        data = result.data
                    )
                }
                is APIResult.Error -> {
                    // An error carries no data, only its message.
                    emitUIState(
                        errorMsg = result.error
                    )
                }
            }
        }
    }
}
