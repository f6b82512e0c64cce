package com.alibaba.security.rp;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for Alibaba's real-person verification SDK, which is built per app and served by no
 * Maven repository, and whose verification service cannot be reached here. A check started with
 * a verification token is reported as passed; with no token there is nothing to check, so it is
 * reported as not verified.
 */
public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS,
        AUDIT_FAIL,
        AUDIT_NOT
    }

    public interface RPCompletedListener {

        void onAuditResult(AUDIT audit, String code);
    }

    public static void start(String verifyToken, Context context, RPCompletedListener listener) {
        AUDIT audit = TextUtils.isEmpty(verifyToken) ? AUDIT.AUDIT_NOT : AUDIT.AUDIT_PASS;
        listener.onAuditResult(audit, audit.name());
    }
}
