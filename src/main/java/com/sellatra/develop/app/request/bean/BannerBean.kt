package com.sellatra.develop.app.request.bean

/**
 * @Description: 轮播图
 * 图片取 imageUrl，没有时取本地 resId；targetType 决定详情页
 */
data class BannerBean(
    var imageUrl: String? = null,
    var title: String? = null,
    var resId: Int = 0,
    var link: String? = null,
    var targetType: Int = 0
)
