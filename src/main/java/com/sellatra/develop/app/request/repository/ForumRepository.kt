package com.sellatra.develop.app.request.repository

import com.sellatra.develop.app.request.api.APIRequest
import com.sellatra.develop.app.request.bean.Dynamic
import com.sellatra.develop.app.request.bean.Province
import com.sellatra.develop.library.common.api.APIPage
import com.sellatra.develop.library.common.api.APIResult
import com.sellatra.develop.library.common.api.BaseRepository

import okhttp3.RequestBody

/**
 * 论坛
 * */
class ForumRepository : BaseRepository() {
    
    /**
     * 请求城市列表
     * */
    private suspend fun requestCityList(): APIResult<List<Province>> =
        executeResponse(APIRequest.service.getCityList())
    
    /**
     * 查找动态
     * */
    private suspend fun requestLoadDynamic(
        pageNum: Int,
        pageSize: Int,
        sex: String
    ): APIResult<APIPage<Dynamic>> = executeResponse(APIRequest.service.loadDynamics(pageNum, pageSize, sex))
    
    /**
     * 加载我的动态
     * */
    private suspend fun requestMyDynamics(
        pageNum: Int,
        pageSize: Int
    ): APIResult<APIPage<Dynamic>> = executeResponse(APIRequest.service.loadMyDynamics(pageNum, pageSize))
    
    /**
     * 发布动态
     * */
    private suspend fun requestPublish(
        requestBody: RequestBody
    ) = executeResponse(APIRequest.service.publishDynamic(requestBody))
    
    /**
     * 设置动态置顶
     * */
    private suspend fun requestSetDynamicTop(
        id: String
    ) = executeResponse(APIRequest.service.setTopDynamic(id))
    
    
    /**
     * 请求城市列表
     * */
    suspend fun getCityList() = safeRequest { requestCityList() }
    
    /**
     * 查找动态
     * */
    suspend fun loadDynamic(
        page: Int,
        limit: Int,
        sex: String
    ) = safeRequest { requestLoadDynamic(page, limit, sex) }
    
    /**
     * 加载我的动态
     * */
    suspend fun loadMyDynamics(
        page: Int,
        limit: Int
    ) = safeRequest { requestMyDynamics(page, limit) }
    
    /**
     * 发布动态
     * */
    suspend fun publish(
        requestBody: RequestBody
    ) = safeRequest { requestPublish(requestBody) }
    
    /**
     * 设置动态置顶
     * */
    suspend fun setDynamicTop(
        id: String
    ) = safeRequest { requestSetDynamicTop(id) }
}
