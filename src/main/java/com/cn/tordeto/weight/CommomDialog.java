/*
 * Builds the whole dialog view in code when the dialog is created. The constructor and chained
 * setters only store values, and onCreate reads them once through initView to build the views and
 * set their visibility. For that reason the button names, initSetGone and the update type must be
 * set before the dialog is shown; only setTitle also reaches a dialog that is already built. Every
 * click, on the close mark or on either button, goes through onClick. onClick hands the listener
 * this dialog and a flag that is true only for the positive button. If there is no listener,
 * onClick dismisses the dialog instead.
 */
package com.cn.tordeto.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Hint dialog: title, content and up to two buttons, both reported to the OnCloseListener, which
 * dismisses the dialog itself. type 1 = two buttons, 2 = version update (long content, left
 * aligned), 3 = notice. A button with empty text is hidden. A close "×" sits in the corner unless
 * initSetGone(true). updateType "2" is a forced update: no negative button and no cancel.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private int type;
    private String updateType;
    private OnCloseListener listener;
    private String positiveName;
    private String negativeName;
    private String title;
    /**
     * When true, this hides the corner close mark. A forced update also hides it, whatever this
     * flag says.
     */
    private boolean closeGone = false;

    /**
     * These views exist only after onCreate has run, so before that they are null.
     */
    private TextView titleTxt, contentTxt, closeTxt, submitTxt, cancelTxt;

    public CommomDialog(Context context, int themeResId, String content, int type, OnCloseListener listener) {
        // Passes an empty updateType, so a dialog built this way is never forced.
        this(context, themeResId, content, type, "", listener);
    }

    public CommomDialog(Context context, int themeResId, String content, int type, String updateType, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.type = type;
        this.updateType = updateType;
        this.listener = listener;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Before onCreate there is no view yet, and the stored title is read later by initView.
        // After creation this updates the text, but the title's visibility was already decided in
        // initView.
        if (titleTxt != null) titleTxt.setText(title);
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    public CommomDialog initSetGone(boolean gone) {
        this.closeGone = gone;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TextUtils.equals accepts null, so a null updateType gives false. Only the exact string
        // "2" makes the dialog forced.
        boolean forced = TextUtils.equals("2", updateType);
        setCanceledOnTouchOutside(false);
        // A forced dialog cannot be cancelled with the back key, and touching outside never
        // cancels any of them. It can then close only through the listener or dismiss.
        setCancelable(!forced);
        setContentView(initView(forced));
    }

    private View initView(boolean forced) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setMinimumWidth(dp(280));

        closeTxt = text(context, "×", 20, Color.GRAY);
        closeTxt.setGravity(Gravity.END);
        closeTxt.setPadding(0, dp(4), dp(12), 0);
        // The close mark is hidden if either closeGone or forced is true.
        closeTxt.setVisibility(closeGone || forced ? View.GONE : View.VISIBLE);
        closeTxt.setOnClickListener(this);
        root.addView(closeTxt);

        titleTxt = text(context, title, 17, Color.BLACK);
        titleTxt.setGravity(Gravity.CENTER);
        titleTxt.setPadding(dp(16), dp(12), dp(16), dp(4));
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleTxt);

        contentTxt = text(context, content, 14, Color.DKGRAY);
        // Type 2 holds long update notes, so its text is aligned to the start. Every other type is
        // centred.
        contentTxt.setGravity(type == 2 ? Gravity.START : Gravity.CENTER);
        contentTxt.setPadding(dp(20), dp(8), dp(20), dp(16));
        contentTxt.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        root.addView(contentTxt);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        // The divider is 1 pixel high (not 1 dp) and as wide as the dialog.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelTxt = text(context, negativeName, 16, Color.GRAY);
        submitTxt = text(context, positiveName, 16, Color.rgb(0xFF, 0x6A, 0x00));
        for (TextView button : new TextView[]{cancelTxt, submitTxt}) {
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(this);
            // Each button has width 0 and weight 1, so the visible buttons share the row equally.
            // With both visible, each takes half the row. If one is GONE, the other takes the full
            // width.
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(46), 1));
        }
        // A forced update hides the negative button even when it has a name.
        if (TextUtils.isEmpty(negativeName) || forced) cancelTxt.setVisibility(View.GONE);
        if (TextUtils.isEmpty(positiveName)) submitTxt.setVisibility(View.GONE);
        root.addView(buttons);
        return root;
    }

    private TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        // Converts dp to pixels for the screen density, and the cast drops any fraction. For
        // example, at density 2.0, dp(8) gives 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // With no listener, any click simply closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // Only submitTxt gives confirm = true; the close mark and the negative button both report
        // false. The dialog stays open until the listener dismisses it.
        listener.onClick(this, v == submitTxt);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
