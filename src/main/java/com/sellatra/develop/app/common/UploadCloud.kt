/*
 * Uploads a local file or content Uri to a COS bucket, using the short-lived credentials carried
 * in a CosTempToken. Both upload overloads end in the UploadCallback one. That overload queues the
 * work on a single-thread executor, so uploads run one at a time in call order. On the worker,
 * localFile turns the Uri into a File, a unique object key is built, and putObject runs
 * synchronously.
 */
package com.sellatra.develop.app.common

import android.net.Uri
import com.sellatra.develop.app.request.bean.CosTempToken
import com.sellatra.develop.library.common.common.CConstants
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.model.`object`.PutObjectRequest
import com.vmloft.develop.library.tools.VMTools
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

/**
 * 上传文件到腾讯云 COS
 * 使用服务端下发的临时密钥，上传在后台线程进行，结果通过回调返回（回调在后台线程）
 */
object UploadCloud {

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * 上传回调，上传成功回调 down，失败回调 fail
     */
    interface UploadCallback {
        fun down(bucket: String?, key: String?, url: String?) {}

        fun fail(str: String) {}
    }

    /**
     * 上传，回调成功时为文件地址，失败时为空串
     */
    fun upload(uri: Uri, token: CosTempToken, callback: CommonCallBack<String>) {
        // A success with a null URL and every failure both reach the caller as an empty string.
        upload(uri, token, object : UploadCallback {
            override fun down(bucket: String?, key: String?, url: String?) {
                callback.callBack(url ?: "")
            }

            override fun fail(str: String) {
                callback.callBack("")
            }
        })
    }

    fun upload(uri: Uri, token: CosTempToken, callback: UploadCallback) {
        executor.execute {
            try {
                val file = localFile(uri)
                // The key joins the token dir without its edge slashes, the time in millis, eight
                // UUID hex characters and the file's extension. For example, dir "/avatar/" and
                // photo.jpg give avatar/<millis>_<8 hex>.jpg. An empty dir would leave a leading
                // slash, which trimStart removes.
                val key = "${token.dir.trim('/')}/${System.currentTimeMillis()}_${UUID.randomUUID().toString().substring(0, 8)}${extension(file.name)}"
                    .trimStart('/')
                val provider = MySessionCredentialProvider(
                    token.tmpSecretId, token.tmpSecretKey, token.sessionToken, token.startTime, token.expiredTime
                )
                val config = CosXmlServiceConfig.Builder()
                    .setRegion(token.region)
                    .setHost(CConstants.baseHost())
                    .builder()
                // A fresh service and credential provider are built per upload, so each call uses
                // only its own token.
                val service = CosXmlService(VMTools.context, config, provider)
                val result = service.putObject(PutObjectRequest(token.bucket, key, file.absolutePath))
                callback.down(token.bucket, key, result.accessUrl)
            } catch (e: Exception) {
                callback.fail(e.message ?: "上传失败")
            }
        }
    }

    /**
     * file 或无 scheme 的地址直接取文件，其它（content）复制到缓存目录
     */
    private fun localFile(uri: Uri): File {
        if (uri.scheme == null || uri.scheme == "file") {
            return File(uri.path ?: "")
        }
        val input = VMTools.context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("无法读取文件")
        // The copy goes into cacheDir as upload_<millis>_<last segment>, which keeps the original
        // extension for the key. A Uri without a last segment is named upload.
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "upload"
        val file = File(VMTools.context.cacheDir, "upload_${System.currentTimeMillis()}_$name")
        input.use { inStream -> file.outputStream().use { inStream.copyTo(it) } }
        return file
    }

    /**
     * Returns the text from the last dot on, dot included: a.b.jpg gives .jpg, and photo gives an
     * empty string.
     */
    private fun extension(name: String): String {
        val index = name.lastIndexOf('.')
        return if (index >= 0) name.substring(index) else ""
    }
}
