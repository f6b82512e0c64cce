/*
 * Fluent setters only store state on this one instance, and open() and share() read it when they
 * run. Unlike the Umeng SDK, which reports the outcome after the platform answers, share() here
 * calls onResult as soon as the client app's activity starts, so onResult does not mean the user
 * finished sharing. Nothing in this class ever calls onCancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Stand-in for the Umeng share SDK, which no Maven repository serves and whose platforms cannot
 * be reached here. The share board is a list dialog of the display list; a pick goes to the board
 * listener (or, without one, is shared at once). A share hands the title, description and link as
 * text to the platform's client app through the system's send intent and reports onStart, then
 * onResult, or onError when no client takes it.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private String text;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA picked = displayList[which];
                        if (boardListener != null) {
                            boardListener.onclick(new SnsPlatform(picked), picked);
                        } else {
                            setPlatform(picked).share();
                        }
                    }
                });
        // Only cancelButtonVisible and position are read from the config, so the menu item
        // background shape has no effect here.
        if (config.cancelButtonVisible) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog board = builder.show();
        if (config.position == ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM && board.getWindow() != null) {
            board.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
        }
        StringBuilder body = new StringBuilder();
        String link = text;
        if (media != null) {
            append(body, media.getTitle());
            append(body, media.getDescription());
            if (TextUtils.isEmpty(link)) {
                link = media.getUrl();
            }
        }
        append(body, link);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(platform.getClientPackage())
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        if (media != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, media.getTitle());
        }
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
            return;
        }
        if (callback != null) {
            callback.onResult(platform);
        }
    }

    private static void append(StringBuilder body, String part) {
        if (!TextUtils.isEmpty(part)) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
