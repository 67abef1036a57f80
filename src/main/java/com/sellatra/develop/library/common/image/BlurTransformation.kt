package com.sellatra.develop.library.common.image

import android.graphics.Bitmap

import com.vmloft.develop.library.tools.utils.bitmap.VMBlur

import f.f.a.o.g_2
import f.f.a.o.p.a0.e_2
import f.f.a.o.r.d.f_2

import java.security.MessageDigest

/**
 * des:图片模糊处理
 */
class BlurTransformation : f_2() {
    companion object {
        private const val ID = "com.sellatra.develop.app.apptemplate.glide.BlurTransformation"
        private val ID_BYTES = ID.toByteArray(g_2.a)
    }

    override fun transform(pool: e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val blurBitmap = VMBlur.stackBlurBitmap(toTransform, 10, 8, false)
        return blurBitmap!!
    }

    /**
     * Only ID feeds the cache key, so changing the blur arguments needs a new ID or old cached
     * results are reused.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
