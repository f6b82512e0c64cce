package com.cn.tordeto.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores repeated taps: after a click handled by onMultiClick, further
 * clicks on the same listener within MIN_CLICK_DELAY_TIME are dropped.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;
    private boolean clicked;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (!clicked || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clicked = true;
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
