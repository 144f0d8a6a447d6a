package com.yunyuan.baselib.http2.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The server's envelope: code 0 is success, msg a message and data the payload.
 */
class BaseResponse(
    val code: Int = 0,
    val msg: String? = null,
    val data: JsonElement? = null
) {
    /**
     * data as the given type, or null when it is absent or does not parse.
     */
    fun <T> convert(type: Type): T? {
        if (data == null || data.isJsonNull) return null
        return try {
            Gson().fromJson<T>(data, type)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * One field of data as text, or null when data is no object or lacks it.
     */
    fun toJsonValue(key: String): String? {
        val value = data?.takeIf { it.isJsonObject }?.asJsonObject?.get(key) ?: return null
        return when {
            value.isJsonNull -> null
            value.isJsonPrimitive -> value.asString
            else -> value.toString()
        }
    }
}
