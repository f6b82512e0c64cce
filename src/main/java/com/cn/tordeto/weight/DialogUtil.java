/*
 * Builds a titled confirm dialog whose view is made in code inside onCreate, from values stored
 * earlier by chained setters. The type chooses between two layouts. Type 2 shows the corner close
 * mark, uses a smaller top padding and has no negative button; any other value gets the type 1
 * layout. Every click goes through onClick, which reports to the listener whether the positive
 * button was hit, or dismisses the dialog if there is no listener. The setters must be called
 * before the dialog is shown, because onCreate reads the fields only once.
 */
package com.cn.tordeto.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirm dialog with a title. type 1 shows the negative and positive buttons; type 2 shows only
 * the positive button and a close "×" in the corner. Every button reports to the OnCloseListener
 * (the close "×" and the negative button as not confirmed); the listener dismisses the dialog.
 * A button with empty text is hidden.
 */
public class DialogUtil extends AppCompatDialog implements View.OnClickListener {
    private OnCloseListener listener;
    /**
     * Type defaults to 1. Any value other than 2 produces the type 1 layout.
     */
    private int type = 1;
    private String title;
    private String positiveName;
    private String negativeName;

    private TextView closeTxt, submitTxt, cancelTxt;

    public DialogUtil(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.listener = listener;
    }

    public DialogUtil setType(int type) {
        this.type = type;
        return this;
    }

    public DialogUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogUtil setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public DialogUtil setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only touching outside is turned off. setCancelable is never called, so the back key
        // keeps the dialog's default cancelable behaviour.
        setCanceledOnTouchOutside(false);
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
        // The close mark appears only for type 2.
        closeTxt.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        closeTxt.setOnClickListener(this);
        root.addView(closeTxt);

        // titleTxt is a local variable, so a setTitle call after creation is stored but never
        // shown.
        TextView titleTxt = text(context, title, 16, Color.BLACK);
        titleTxt.setGravity(Gravity.CENTER);
        // Type 2 has the close mark above the title, so it gets 8 dp of top padding instead of 24.
        titleTxt.setPadding(dp(20), dp(type == 2 ? 8 : 24), dp(20), dp(24));
        root.addView(titleTxt);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        // No orientation is set here, so the row uses LinearLayout's default horizontal
        // orientation.
        LinearLayout buttons = new LinearLayout(context);
        cancelTxt = text(context, negativeName, 16, Color.GRAY);
        submitTxt = text(context, positiveName, 16, Color.rgb(0xFF, 0x6A, 0x00));
        for (TextView button : new TextView[]{cancelTxt, submitTxt}) {
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(this);
            // Both buttons have weight 1, so one visible button fills the row and two visible
            // buttons split it in half.
            buttons.addView(button, new LinearLayout.LayoutParams(0, dp(46), 1));
        }
        // The negative button is hidden in type 2, and in any type when it has no name.
        if (type == 2 || TextUtils.isEmpty(negativeName)) cancelTxt.setVisibility(View.GONE);
        if (TextUtils.isEmpty(positiveName)) submitTxt.setVisibility(View.GONE);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dismiss();
            return;
        }
        // Confirm is true only for submitTxt; the close mark and the negative button both pass
        // false.
        listener.onClick(this, v == submitTxt);
    }

    public interface OnCloseListener {
        void onClick(AppCompatDialog dialog, boolean confirm);
    }
}
