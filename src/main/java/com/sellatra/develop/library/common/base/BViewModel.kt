/*
 * Base view model that sends results to the screen as UIModel values through a LiveData. The first
 * emitUIState overload maps its many alias parameters onto one model; the second takes the form
 * used by the home feed. Both go through emit, so a value from a background thread is still set on
 * the main thread.
 */
package com.sellatra.develop.library.common.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 视图模型基类
 * 请求结果通过 [uiState] 发给界面，界面按 [UIModel.type] 区分是哪一个请求的结果
 */
open class BViewModel : ViewModel() {

    /**
     * Only this class writes it; screens see it through the read-only uiState.
     */
    private val mUIState = MutableLiveData<UIModel>()

    /** 界面状态，BVMActivity / BVMFragment 与数据绑定布局观察它 */
    val uiState: LiveData<UIModel> = mUIState

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 发送界面状态
     * 位置参数依次为：是否加载中、是否成功、数据、错误信息、提示信息、结果类型；
     * 结果类型也可写作 flagId / key / requestCode / dataType / tag / dataKey / type，
     * 数据也可写作 dataBean，错误也可写作 showError / errorMsg，提示也可写作 message
     */
    fun emitUIState(
        isLoading: Boolean = false,
        isSuccess: Boolean = false,
        data: Any? = null,
        error: String? = null,
        msg: String? = null,
        type: String? = null,
        flagId: String? = null,
        key: String? = null,
        requestCode: String? = null,
        dataType: String? = null,
        tag: String? = null,
        dataKey: String? = null,
        showLoading: Boolean = false,
        dismissLoading: Boolean = false,
        showSuccess: Boolean = false,
        showError: String? = null,
        errorMsg: String? = null,
        errorCode: String? = null,
        message: String? = null,
        dataBean: Any? = null,
        isRefresh: Boolean = false,
    ) {
        // dismissLoading wins over both show flags: showLoading = true together with
        // dismissLoading = true gives false.
        val loading = (isLoading || showLoading) && !dismissLoading
        emit(
            UIModel(
                isLoading = loading,
                isSuccess = isSuccess || showSuccess || isRefresh,
                data = data ?: dataBean,
                error = error ?: showError ?: errorMsg,
                toast = msg ?: message,
                type = type ?: flagId ?: key ?: requestCode ?: dataType ?: tag ?: dataKey,
                code = errorCode,
                isRefresh = isRefresh,
            )
        )
    }

    /**
     * 发送界面状态（首页推荐的写法：showSuccess 为数据，responseType 为结果类型，apiTotal 为列表总数）
     * isIgnoreLoading 为 true 时不显示加载（结果照常通知界面）
     */
    fun emitUIState(
        responseType: String,
        isSuccess: Boolean = false,
        showSuccess: Any? = null,
        showError: String? = null,
        apiTotal: Int = 0,
        isIgnoreLoading: Boolean = false,
    ) {
        // isLoading keeps its default of false, so BVMActivity and BVMFragment treat every state
        // from this overload as finished.
        emit(
            UIModel(
                isSuccess = isSuccess,
                data = showSuccess,
                error = showError,
                type = responseType,
                listTotal = apiTotal,
            )
        )
    }

    /** 主线程直接更新，其它线程逐个投递到主线程，保证每个状态都送达 */
    private fun emit(model: UIModel) {
        // On the main thread the value is set at once, so observers are called before emit
        // returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mUIState.value = model
        } else {
            // Each model gets its own post, unlike postValue, which keeps only the latest pending
            // value, so quick successive states are all delivered in order.
            mainHandler.post { mUIState.value = model }
        }
    }

    /**
     * 界面状态模型
     */
    class UIModel(
        val isLoading: Boolean = false,
        val isSuccess: Boolean = false,
        val data: Any? = null,
        val error: String? = null,
        val toast: String? = null,
        val type: String? = null,
        val code: String? = null,
        val listTotal: Int = 0,
        val isRefresh: Boolean = false,
    ) {
        /**
         * toast, listTotal and isRefresh are left out of this text.
         */
        override fun toString(): String =
            "UIModel(type=$type, isLoading=$isLoading, isSuccess=$isSuccess, data=$data, error=$error, code=$code)"
    }
}
