// Stand-in for the vmloft tools library (not served here): blurs a bitmap. The source is scaled
// down by `scale`, blurred with a two-pass (horizontal, vertical) running-sum box blur of the
// given radius applied three times (close to a gaussian), and returned at the reduced size.
package com.vmloft.develop.library.tools.utils.bitmap

import android.graphics.Bitmap

object VMBlur {
    fun stackBlurBitmap(src: Bitmap, radius: Int, scale: Int, recycle: Boolean): Bitmap? {
        val s = if (scale < 1) 1 else scale
        val w = (src.width / s).coerceAtLeast(1)
        val h = (src.height / s).coerceAtLeast(1)
        val bitmap = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true) ?: return null
        if (recycle && bitmap !== src) src.recycle()
        if (radius < 1) return bitmap
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        repeat(3) {
            boxPass(pixels, tmp, w, h, radius, true)
            boxPass(tmp, pixels, w, h, radius, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One box blur pass along rows (horizontal) or columns, edges clamped. */
    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        val div = 2 * r + 1
        for (line in 0 until lines) {
            fun at(i: Int): Int {
                val c = i.coerceIn(0, len - 1)
                return src[if (horizontal) line * w + c else c * w + line]
            }
            var a = 0; var rr = 0; var g = 0; var b = 0
            for (i in -r..r) {
                val p = at(i)
                a += p ushr 24; rr += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            for (i in 0 until len) {
                dst[if (horizontal) line * w + i else i * w + line] =
                    ((a / div) shl 24) or ((rr / div) shl 16) or ((g / div) shl 8) or (b / div)
                val add = at(i + r + 1)
                val sub = at(i - r)
                a += (add ushr 24) - (sub ushr 24)
                rr += ((add shr 16) and 0xff) - ((sub shr 16) and 0xff)
                g += ((add shr 8) and 0xff) - ((sub shr 8) and 0xff)
                b += (add and 0xff) - (sub and 0xff)
            }
        }
    }
}
