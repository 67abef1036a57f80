// Stand-in for the vmloft tools library (not served here): bitmap helpers (compressing a picture
// into a temporary copy, drawing a view into a bitmap, saving a bitmap under the pictures directory).
package com.vmloft.develop.library.tools.utils.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.vmloft.develop.library.tools.utils.VMFile
import java.io.File
import java.io.FileOutputStream

object VMBitmap {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    /**
     * Decodes the picture at [path] scaled down so its longer side is at most 1280 px, and writes
     * it as a JPEG into the cache directory. Returns the copy's path, or [path] itself when it
     * cannot be decoded.
     */
    fun compressTempImage(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return path
        val dir = File(VMFile.getCacheFromSDCard(), "temp").apply { mkdirs() }
        val out = File(dir, "temp_${System.currentTimeMillis()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return out.absolutePath
    }

    /** Draws [view] at its laid-out size into a new bitmap; null when it has no size yet. */
    fun loadCacheBitmapFromView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Saves [bitmap] as a JPEG at pictures/[dir][name]; returns its file uri, null on failure. */
    fun saveBitmapToPictures(bitmap: Bitmap, dir: String, name: String): Uri? {
        return try {
            val folder = File(VMFile.getPictures() + dir).apply { mkdirs() }
            val file = File(folder, name)
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            Uri.fromFile(file)
        } catch (e: Exception) {
            null
        }
    }
}
