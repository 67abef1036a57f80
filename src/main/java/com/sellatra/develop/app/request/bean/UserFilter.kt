package com.sellatra.develop.app.request.bean

/**
 * 用户选择过滤
 */
class UserFilter(
    var endAge:String?="35",
    var startAge:String?="18",
    var sex:String?="0",
)
