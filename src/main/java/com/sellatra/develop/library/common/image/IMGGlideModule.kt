package com.sellatra.develop.library.common.image

import android.content.Context

import f.f.a.d_2
import f.f.a.o.p.b0.f_2
import f.f.a.q.a

/**
 * desc:Glide配置
 */
class IMGGlideModule : a() {

    override fun applyOptions(context: Context, builder: d_2) {
        val internalCache = "images"
        // 1024 * 1024 * 256 = 268,435,456, i.e. 256 MiB.
        builder.b(f_2(context, internalCache, 1024 * 1024 * 256))
    }
}
