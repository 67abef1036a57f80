/*
 * Glide app module that replaces the default disk cache with one in the app's internal cache
 * directory.
 */
package com.sellatra.develop.library.common.image

import android.content.Context

import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

/**
 * desc:Glide配置
 */
@GlideModule
class IMGGlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val internalCache = "images"
        // 1024 * 1024 * 256 bytes = 256 MiB, kept under the "images" subdirectory.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, internalCache, 1024 * 1024 * 256L))
    }
}
