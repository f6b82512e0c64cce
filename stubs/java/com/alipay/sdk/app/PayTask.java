package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK, which no Maven repository serves and whose payment service cannot
 * be reached here. Nothing is paid: every order answers resultStatus "6001" (not paid, cancelled).
 * Only a test may set answerForTest to another status, e.g. "9000" (paid).
 */
public class PayTask {

    private static final String NOT_PAID = "6001";

    public static String answerForTest;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = answerForTest != null ? answerForTest : NOT_PAID;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", NOT_PAID.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
