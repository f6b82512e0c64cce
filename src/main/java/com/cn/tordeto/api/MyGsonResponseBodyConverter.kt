/*
 * Turns a response body into the requested BaseResponse type with Gson. The body text is read
 * once, parsed as a JSON object to take its status, or its code when status is absent, and then
 * deserialized into type.
 */
package com.cn.tordeto.api

import android.util.Log
import com.cn.tordeto.api.bean.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

class MyGsonResponseBodyConverter<T : BaseResponse>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? {
        val response = value.string()
        // A body that is not a JSON object throws here.
        val `object` = JsonParser().parse(response).asJsonObject

        val code: Int
        if (`object`.has("status"))
            code = `object`.getAsJsonPrimitive("status").asInt
        else
            code = `object`.getAsJsonPrimitive("code").asInt
        val result: T
        try {
            result = (type as Class<T>).newInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (code == 0 || code == 1 || code == 200) {
            Log.e("3333333333=====", code.toString() + "")
            return gson.fromJson(response, type)
        } else {
            return  gson.fromJson(response,type)
        }
    }
}
