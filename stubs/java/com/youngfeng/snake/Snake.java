// Stand-in for Snake (com.youngfeng.snake, not served): drag-to-close for activities marked with
// @EnableDragToClose. Here hosting is accepted and the screen closes by the usual back action only.
package com.youngfeng.snake;

import android.app.Activity;

public final class Snake {
    private Snake() {
    }

    public static void host(Activity activity) {
    }
}
