/*
 * Glide bitmap transformation that blurs each loaded image with VMBlur's stack blur and tags its
 * cached results with a fixed key.
 */
package com.sellatra.develop.library.common.image

import android.graphics.Bitmap

import com.vmloft.develop.library.tools.utils.bitmap.VMBlur

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

/**
 * des:图片模糊处理
 */
class BlurTransformation : BitmapTransformation() {
    companion object {
        private const val ID = "com.sellatra.develop.app.apptemplate.glide.BlurTransformation"
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val blurBitmap = VMBlur.stackBlurBitmap(toTransform, 10, 8, false)
        return blurBitmap!!
    }

    /**
     * Every instance writes the same ID bytes, so all blurred results share one cache signature
     * that keeps them apart from unblurred copies of the same source.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
