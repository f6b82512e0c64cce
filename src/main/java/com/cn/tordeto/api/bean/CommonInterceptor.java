package com.cn.tordeto.api.bean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds one fixed header (AppRequest adds "aversioncode" with the app's version) to every request.
 */
public class CommonInterceptor implements Interceptor {

    private final String key;
    private final String value;

    public CommonInterceptor(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder().header(key, value).build();
        return chain.proceed(request);
    }
}
