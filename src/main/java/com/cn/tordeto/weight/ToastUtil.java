package com.cn.tordeto.weight;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for the map search screens.
 */
public class ToastUtil {

    /**
     * Shows the reason for an AMap search error code (1000 is success and shows nothing).
     */
    public static void showerror(Context context, int rCode) {
        String msg;
        if (rCode == 1000) {
            return;
        } else if (rCode == 1002 || rCode == 1013) {
            msg = "key无效或已过期";
        } else if (rCode > 1000 && rCode < 1100) {
            msg = "服务验证失败";
        } else if (rCode >= 1100 && rCode < 1200) {
            msg = "服务响应错误";
        } else if (rCode >= 1200 && rCode < 1300) {
            msg = "请求参数非法";
        } else if (rCode >= 1800 && rCode < 1900) {
            msg = "网络异常，请检查网络";
        } else {
            msg = "搜索失败";
        }
        Toast.makeText(context, msg + "(" + rCode + ")", Toast.LENGTH_SHORT).show();
    }
}
