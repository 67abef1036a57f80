package com.sellatra.develop.app.request.bean

import com.google.gson.annotations.SerializedName

/**
 * @Description: 附件（上传后的文件）
 */
data class Attachment(
    @SerializedName("_id") val id: String = "",
    val path: String = ""
)
