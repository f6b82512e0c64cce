/*
 * Gives Retrofit converters that all share one Gson instance: every response type gets the custom
 * body converter, and every request body is serialized to JSON.
 */
package com.cn.tordeto.api;

import com.cn.tordeto.api.bean.BaseResponse;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every response body to MyGsonResponseBodyConverter, which reads the status (or code) before
 * Gson fills the response bean.
 */
public class MyGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Used for every response type regardless of annotations; the type parameter does not
        // limit which types pass through.
        return new MyGsonResponseBodyConverter<BaseResponse>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Any request value becomes UTF-8 JSON through Gson, which by default omits null fields.
        return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(value));
    }
}
