/*
 * Holds three strings, ali_token, ali_sessionId and ali_sig, filled from a JSON object by field
 * name.
 */
package com.cn.tordeto.api.bean.response;

import com.cn.tordeto.utils.GsonUtils;

public class CodeBean {

    private String ali_token;
    private String ali_sessionId;
    private String ali_sig;

    /**
     * Hands parsing to GsonUtils.GsonToBean, so whatever that helper does with malformed or null
     * input applies here unchanged.
     */
    public static CodeBean objectFromData(String str) {

        return GsonUtils.GsonToBean(str, CodeBean.class);
    }

    public String getAli_token() {
        return ali_token;
    }

    public void setAli_token(String ali_token) {
        this.ali_token = ali_token;
    }

    public String getAli_sessionId() {
        return ali_sessionId;
    }

    public void setAli_sessionId(String ali_sessionId) {
        this.ali_sessionId = ali_sessionId;
    }

    public String getAli_sig() {
        return ali_sig;
    }

    public void setAli_sig(String ali_sig) {
        this.ali_sig = ali_sig;
    }
}
