package com.cn.tordeto.tools;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cn.tordeto.api.bean.response.WxPayResponse;
import com.cn.tordeto.pay.PayHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order made by the server to the Alipay or WeChat Pay SDK.
 */
public class PayTool {

    /**
     * Alipay blocks while it pays, so it runs on its own thread; the result map goes to handler.
     */
    public static void PayForZFB(final Activity activity, final String orderInfo, final PayHandler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = Message.obtain();
                msg.what = PayHandler.SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * WeChat reports the outcome to its own callback screen, not to the caller.
     */
    public static void PayForWX(Context context, WxPayResponse response) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, response.getAppid());
        api.registerApp(response.getAppid());
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = response.getAppid();
        req.partnerId = response.getPartnerid();
        req.prepayId = response.getPrepayid();
        req.packageValue = response.getPackageX();
        req.nonceStr = response.getNoncestr();
        req.timeStamp = response.getTimestamp();
        req.sign = response.getSign();
        api.sendReq(req);
    }
}
