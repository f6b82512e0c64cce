package com.cn.tordeto.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;

import java.util.Map;

/**
 * Receives the Alipay result that tools.PayTool sends back (the result map in msg.obj). A paid
 * order (resultStatus "9000") posts EventType.paystatue on the RxBus, which the payment screens
 * wait for.
 */
public class PayHandler extends Handler {

    public static final int SDK_PAY_FLAG = 1;

    private final Context context;

    public PayHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != SDK_PAY_FLAG) {
            return;
        }
        @SuppressWarnings("unchecked")
        Map<String, String> result = (Map<String, String>) msg.obj;
        String resultStatus = result == null ? null : result.get("resultStatus");
        if (TextUtils.equals(resultStatus, "9000")) {
            RxBus.getDefault().post(new EventType().setType(EventType.paystatue));
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Toast.makeText(context, "支付取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
