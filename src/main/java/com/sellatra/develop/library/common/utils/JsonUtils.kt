/*
 * Gson helpers sharing one Gson instance: serialize objects and maps, and parse JSON into a class,
 * giving null instead of throwing on empty or malformed input.
 */
package com.sellatra.develop.library.common.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Json 工具（Gson）
 */
object JsonUtils {

    private val gson = Gson()

    /** 对象转 json，type 为空时按对象自身的类型 */
    fun toJson(obj: Any?, type: Type? = null): String {
        // Pass type for generic values such as a List<User>, whose element type is lost at
        // runtime; a null obj gives the text null.
        return if (type == null) gson.toJson(obj) else gson.toJson(obj, type)
    }

    /** json 转对象，空串或格式不对时返回 null */
    fun <T> formJson(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, cls)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** 请求参数 map 转 json */
    fun map2json(map: Map<*, *>): String {
        return gson.toJson(map)
    }
}
