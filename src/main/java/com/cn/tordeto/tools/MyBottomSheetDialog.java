/*
 * Builds a BottomSheetDialog in code. build creates three white rows stacked on a grey background:
 * the first two stay empty until setFirstItem and setSecondItem give them text and a listener, and
 * the third is a cancel row set 8dp lower. build must run before the setters and show, because
 * they use the dialog and rows it creates; calling build again replaces them all.
 */
package com.cn.tordeto.tools;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom sheet with two choices and "取消", e.g. 拍照 / 相册. A tap on a choice closes the sheet,
 * then runs that choice's listener. Use: new MyBottomSheetDialog(ctx).build().setFirstItem(..)
 * .setSecondItem(..).show().
 */
public class MyBottomSheetDialog {

    private final Context context;
    /**
     * Created by build and null before it.
     */
    private BottomSheetDialog dialog;
    private TextView firstItem;
    private TextView secondItem;

    public MyBottomSheetDialog(Context context) {
        this.context = context;
    }

    public MyBottomSheetDialog build() {
        dialog = new BottomSheetDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));
        // The top margin of 0 keeps the two choices adjacent, while the cancel row's 8dp margin
        // lets the grey background show as a gap.
        firstItem = addItem(root, "", 0);
        secondItem = addItem(root, "", 1);
        TextView cancel = addItem(root, "取消", 8);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        return this;
    }

    /**
     * Adds a full-width row 50dp high, topGapDp dp below the previous one, and returns it so text
     * and listeners can be set later.
     */
    private TextView addItem(LinearLayout root, String text, int topGapDp) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 50));
        params.topMargin = DisplayUtil.dip2px(context, topGapDp);
        root.addView(item, params);
        return item;
    }

    public MyBottomSheetDialog setFirstItem(String text, View.OnClickListener listener) {
        setItem(firstItem, text, listener);
        return this;
    }

    public MyBottomSheetDialog setSecondItem(String text, View.OnClickListener listener) {
        setItem(secondItem, text, listener);
        return this;
    }

    /**
     * Each call replaces the row's click listener, so setting the same item twice keeps only the
     * newest listener.
     */
    private void setItem(TextView item, String text, final View.OnClickListener listener) {
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With a null listener, a tap still closes the sheet.
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
