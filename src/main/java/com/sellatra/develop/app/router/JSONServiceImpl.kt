/*
 * Gives ARouter a Gson-backed SerializationService registered at its own route path, so objects
 * passed between pages can be turned into JSON and back; the three conversion methods all delegate
 * to one Gson instance.
 */
package com.sellatra.develop.app.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService

import com.google.gson.Gson

import java.lang.reflect.Type

@Route(path = "/App/JsonServiceImpl")
class JSONServiceImpl:SerializationService {
    lateinit var gson: Gson
    /**
     * gson exists only after init runs; any conversion called earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun init(context: Context?) {
        gson = Gson()
    }

    override fun <T : Any?> json2Object(text: String?, clazz: Class<T>?): T {
        return gson.fromJson(text,clazz)
    }

    override fun object2Json(instance: Any?): String {
        return gson.toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return gson.fromJson(input,clazz)
    }
}
