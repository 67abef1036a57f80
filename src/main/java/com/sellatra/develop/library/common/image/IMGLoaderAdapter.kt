/*
 * Exposes IMGLoader's avatar and cover loading as data binding attributes (bindAvatar, bindCover
 * with an optional bindRadius, bindMatchCover); every adapter only forwards its view and URL to
 * IMGLoader.
 */
package com.sellatra.develop.library.common.image

import android.widget.ImageView
import androidx.databinding.BindingAdapter

/**
 * desc: 数据绑定布局里的图片加载
 */
object IMGLoaderAdapter {

    /** 头像 */
    @JvmStatic
    @BindingAdapter("bindAvatar")
    fun loadAvatar(imageView: ImageView, url: String?) {
        IMGLoader.loadAvatar(imageView, url)
    }

    /** 封面 */
    @JvmStatic
    @JvmOverloads
    @BindingAdapter(value = ["bindCover", "bindRadius"], requireAll = false)
    fun loadCover(imageView: ImageView, url: String?, isRadius: Boolean = false) {
        // With requireAll false, a layout that sets only bindCover gets false for isRadius, and
        // one that sets only bindRadius gets a null url.
        IMGLoader.loadCover(imageView, url, isRadius)
    }

    /** 匹配用户的大图，圆角 */
    @JvmStatic
    @BindingAdapter("bindMatchCover")
    fun loadMatchCover(imageView: ImageView, url: String?) {
        IMGLoader.loadCover(imageView, url, true, 16)
    }
}
