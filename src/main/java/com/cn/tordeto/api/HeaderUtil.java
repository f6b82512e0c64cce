/*
 * Builds the header map for an API call from a nonce (ToolUtil.getRandomString(15)), the current
 * time (DateUtil.getNowDate), the app version and a sign that MD5.md5Password computes over those
 * values plus the app id and api key.
 */
package com.cn.tordeto.api;

import com.cn.tordeto.im.utils.MD5;
import com.cn.tordeto.utils.DateUtil;
import com.cn.tordeto.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

public class HeaderUtil {

    public static Map<String, String> getHeaders(){
        String str = ToolUtil.getRandomString(15);
        String timestamp = DateUtil.getNowDate();

        Map<String,String> headers = new HashMap<>();
        headers.put("noncestr", str);
        headers.put("timestamp", timestamp);
        headers.put("version", AppRequest.INSTANCE.getVersion());
        // Signs the same nonce and timestamp stored above, so sign always matches the headers sent
        // with it.
        headers.put("sign", getSign(str, timestamp));

        return headers;
    }

    private static String getSign(String nonceStr, String timestamp){
        // Field order is fixed, and reordering it changes the signed string; apiKey is signed but
        // never put in the headers.
        String md5 = "version="+AppRequest.INSTANCE.getVersion()+"&timestamp="+timestamp+"&noncestr="+nonceStr+
                "&appId="+ AppRequest.INSTANCE.getAppId()+ "&apiKey="+AppRequest.INSTANCE.getApiKey();

        return MD5.md5Password(md5);

    }

}
