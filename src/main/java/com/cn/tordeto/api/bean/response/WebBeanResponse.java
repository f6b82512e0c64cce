package com.cn.tordeto.api.bean.response;

/**
 * Not an API response: a message from the web page's JS bridge, parsed by PropWebActivity.
 */
public class WebBeanResponse {

    private String handlerInterface;
    private String function;
    private ParametersBean parameters;

    public String getHandlerInterface() {
        return handlerInterface;
    }

    public String getFunction() {
        return function;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public static class ParametersBean {

        private String title;
        private String fun;

        public String getTitle() {
            return title;
        }

        public String getFun() {
            return fun;
        }
    }
}
