package com.cn.tordeto.jobs;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay as it answers once the user has paid ("9000"), for the tests of the paid paths alone
 * ({@code @Config(shadows = PaidAlipay.class)}); it keeps the order string the app handed it.
 */
@Implements(PayTask.class)
public class PaidAlipay {

    static volatile String lastOrder;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrder = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
