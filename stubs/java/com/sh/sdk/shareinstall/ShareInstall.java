package com.sh.sdk.shareinstall;

import android.content.Context;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;

/**
 * Stand-in for the ShareInstall SDK, which no Maven repository serves and whose install-tracking
 * service cannot be reached here. No install was traced, so every request answers an empty JSON
 * object: no channel and no invite code.
 */
public class ShareInstall {

    private static final String NO_INSTALL_PARAMS = "{}";
    private static final ShareInstall INSTANCE = new ShareInstall();

    private ShareInstall() {
    }

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void getInstallParams(AppGetInstallListener listener) {
        listener.onGetInstallFinish(NO_INSTALL_PARAMS);
    }
}
