// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk;

/** Result of an SDK call that returns nothing. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
