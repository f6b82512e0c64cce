/*
 * Checks two API rules. MyGsonConverterFactory's converter turns a JSON body into LoginResponse
 * when it holds status, or only code, and refuses a body with neither. HeaderUtil's sign header is
 * the MD5 of version, timestamp, nonce, appId and apiKey joined in a fixed order.
 */
package com.cn.tordeto.api;


import com.cn.tordeto.api.bean.response.LoginResponse;
import com.cn.tordeto.im.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

/** The rules of the API layer that every job rests on. */
@RunWith(RobolectricTestRunner.class)

public class ApiRulesTest {

    private static LoginResponse convert(String json) throws Exception {
        // The converter is taken straight from the factory and no request is made; Retrofit needs
        // only a base URL to build.
        Converter<ResponseBody, ?> converter = MyGsonConverterFactory.create().responseBodyConverter(
                LoginResponse.class, new Annotation[0], new Retrofit.Builder().baseUrl("http://localhost/").build());
        return (LoginResponse) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void converterReadsStatusElseCodeAndRefusesABodyWithNeither() throws Exception {
        LoginResponse unbound = convert("{\"status\":301,\"msg\":\"请绑定手机号\"}");
        assertEquals(301, unbound.getStatus());
        assertEquals("请绑定手机号", unbound.getMsg());
        assertEquals("only code", convert("{\"code\":200,\"msg\":\"only code\"}").getMsg());
        // fail throws an AssertionError, which is an Error rather than a RuntimeException, so the
        // catch below cannot swallow it.
        try {
            convert("{\"msg\":\"neither\"}");
            fail("a body with neither status nor code must not convert");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void signIsTheMd5OfTheFieldsInTheirFixedOrderWithAppIdAndKey() {
        Map<String, String> headers = HeaderUtil.getHeaders();
        // Built from the returned timestamp and noncestr, so the check holds whatever time and
        // nonce the call used.
        String expected = MD5.md5Password("version=" + AppRequest.INSTANCE.getVersion() + "&timestamp=" + headers.get("timestamp")
                + "&noncestr=" + headers.get("noncestr") + "&appId=" + AppRequest.INSTANCE.getAppId()
                + "&apiKey=" + AppRequest.INSTANCE.getApiKey());
        assertEquals(expected, headers.get("sign"));
        assertEquals(15, headers.get("noncestr").length());
        assertEquals(AppRequest.INSTANCE.getVersion(), headers.get("version"));
        // A second call must draw a fresh nonce.
        assertNotEquals(headers.get("noncestr"), HeaderUtil.getHeaders().get("noncestr"));
    }
}
