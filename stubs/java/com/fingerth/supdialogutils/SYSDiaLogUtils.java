// Stand-in for SupDialogUtils (com.fingerth.supdialogutils, not served): one progress dialog at a
// time, a spinner with a message, shown and dismissed from anywhere.
package com.fingerth.supdialogutils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Keeps at most one progress dialog in a static field. Each show first closes the previous dialog,
 * then draws a dark rounded box holding a spinner and the message. The type argument is never
 * read, so every type draws this same box. Dismissal clears the field before closing the dialog,
 * so a second call does nothing.
 */
public final class SYSDiaLogUtils {

    public enum SYSDiaLogType {
        IosType
    }

    private static Dialog progressDialog;

    private SYSDiaLogUtils() {
    }

    public static void showProgressDialog(Context context, SYSDiaLogType type, String msg, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        dismissProgress();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2f);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        box.addView(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        progressDialog = dialog;
        dialog.show();
    }

    public static void dismissProgress() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (RuntimeException e) {
            // The window's activity is already gone; nothing is left to close.
        }
    }
}
