// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    /** {@code position} and {@code data} are the row the menu was opened for. */
    void onActionClick(int position, Object data);
}
