package com.sh.sdk.shareinstall.listener;

/**
 * Stand-in for the ShareInstall SDK (not served by any Maven repository): receives the install
 * parameters as a JSON object text.
 */
public interface AppGetInstallListener {

    void onGetInstallFinish(String data);
}
