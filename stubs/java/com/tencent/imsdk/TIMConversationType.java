// Stand-in for the Tencent IM SDK (the served imsdk AAR needs an Android-only native library that no JVM here loads).
package com.tencent.imsdk;

/** One-to-one or group conversation. */
public enum TIMConversationType {
    C2C,
    Group
}
