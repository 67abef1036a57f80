// Stand-in for the vmloft tools library (not served here): file helpers over the app's own
// storage directories. Directory paths end with "/".
package com.vmloft.develop.library.tools.utils

import android.content.ContentResolver
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.vmloft.develop.library.tools.VMTools
import java.io.File
import java.text.DecimalFormat

object VMFile {
    private fun dirPath(dir: File): String {
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath + "/"
    }

    /** The app's pictures directory (also read as the property [pictures]). */
    fun getPictures(): String {
        val context = VMTools.context
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: File(context.filesDir, Environment.DIRECTORY_PICTURES)
        return dirPath(dir)
    }

    val pictures: String
        @JvmName("picturesProp") get() = getPictures()

    /** The app's cache directory, on external storage when there is one. */
    fun getCacheFromSDCard(): String {
        val context = VMTools.context
        return dirPath(context.externalCacheDir ?: context.cacheDir)
    }

    /** The file-system path of [uri]: file uris directly, content uris through their _data column. */
    fun getPath(uri: Uri?): String? {
        if (uri == null) return null
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path
            ContentResolver.SCHEME_CONTENT -> try {
                VMTools.context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            if (index >= 0) cursor.getString(index) else null
                        } else null
                    }
            } catch (e: Exception) {
                null
            }
            else -> null
        }
    }

    /** Total size in bytes of [file], or of everything under it when it is a directory. */
    fun getFolderSize(file: File): Long {
        if (!file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /** [size] in bytes as text, e.g. "0B", "512B", "1.5KB", "12.34MB". */
    fun formatSize(size: Long): String {
        val format = DecimalFormat("#.##")
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> format.format(size / kb) + "KB"
            size < kb * kb * kb -> format.format(size / (kb * kb)) + "MB"
            else -> format.format(size / (kb * kb * kb)) + "GB"
        }
    }

    /** Deletes everything under [path], and the directory itself when [deleteSelf]. */
    fun deleteFolder(path: String, deleteSelf: Boolean) {
        val file = File(path)
        if (!file.exists()) return
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFolder(it.absolutePath, true) }
        }
        if (deleteSelf || file.isFile) file.delete()
    }

    fun isDirExists(path: String): Boolean = File(path).isDirectory

    /** Creates the directory [path] with its parents; true when it exists afterwards. */
    fun createDirectory(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }
}
