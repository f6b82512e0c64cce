package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK (not served by any Maven repository): a WeChat mini program to
 * share. Its URL is the web page shown where the mini program cannot be opened.
 */
public class UMMin extends UMWeb {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
