package com.cn.tordeto;

import com.cn.tordeto.config.AppContext;

/**
 * The app's own Application as a phone hosts it. Robolectric leaves ApplicationInfo.nativeLibraryDir null, where a phone
 * always sets it, and Fresco's library loader (Fresco.initialize in AppContext.onCreate) needs a path there.
 */
public class HostAppContext extends AppContext {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir + "/lib";
        super.onCreate();
    }
}
