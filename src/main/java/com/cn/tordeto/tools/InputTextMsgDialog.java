/*
 * Builds its layout in code in onCreate: a horizontal row holds a weighted EditText that takes the
 * free width and a padded send label beside it. The window is then docked to the bottom at full
 * width and asks for the soft keyboard. The send click reads the field when tapped, so a listener
 * set through setmOnTextSendListener at any time before the tap receives the text. clear only has
 * an effect after onCreate has created the field.
 */
package com.cn.tordeto.tools;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A one-line text input docked at the bottom with a "发送" button, used to reply to a comment. Send
 * hands the trimmed text to the listener and closes the dialog; empty text only shows a tip.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * Receives the trimmed, non-empty text when send is tapped.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    /**
     * Created in onCreate and null until then, which is why clear checks it.
     */
    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 10dp in pixels, used for the row padding, the send margin and, doubled, the send label's
        // side padding.
        int padding = DisplayUtil.dip2px(context, 10);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        messageTextView = new EditText(context);
        messageTextView.setHint("回复评价");
        messageTextView.setSingleLine(true);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the field take all the width the send label leaves.
        root.addView(messageTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.WHITE);
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        send.setGravity(Gravity.CENTER);
        send.setBackgroundColor(Color.parseColor("#FF8A00"));
        send.setPadding(padding * 2, padding, padding * 2, padding);
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParams.leftMargin = padding;
        root.addView(send, sendParams);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, whitespace-only input counts as empty and shows the
                // tip instead of sending.
                String msg = messageTextView.getText().toString().trim();
                if (TextUtils.isEmpty(msg)) {
                    Toast.makeText(getContext(), "请输入文字", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOnTextSendListener != null) {
                    mOnTextSendListener.onTextSend(msg);
                }
                // The field is emptied before dismissing, so the next showing of the same dialog
                // starts blank.
                messageTextView.setText("");
                dismiss();
            }
        });
        setContentView(root);

        Window window = getWindow();
        // getWindow can be null, in which case the dialog keeps its default placement and keyboard
        // behaviour.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // SOFT_INPUT_STATE_VISIBLE shows the keyboard when the dialog's window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; with null, send only clears the field and closes the dialog.
     */
    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    /**
     * Empties the input (the dialog is reused for each reply).
     */
    public void clear() {
        if (messageTextView != null) {
            messageTextView.setText("");
        }
    }
}
