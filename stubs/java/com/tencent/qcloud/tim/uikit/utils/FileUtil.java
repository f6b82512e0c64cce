// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.utils;

public class FileUtil {
    /** The stand-in's chat is text only and keeps no media files, so there are no folders to prepare. */
    public static void initPath() {
    }
}
