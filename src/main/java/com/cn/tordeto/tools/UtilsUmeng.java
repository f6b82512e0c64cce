/*
 * Wraps the Umeng social SDK for third-party login and for sharing. Login asks a platform for the
 * user's profile. On success it stores nick, openid and icon through SharedPreferenceUtil and then
 * posts message 5 to the caller's Handler; errors and cancels only show a toast. share may first
 * request runtime permissions and then opens a bottom share board with five platforms. When the
 * user taps one, it builds shares from the AppShareResponse entries whose type matches that
 * platform. A single UMShareListener shows a progress dialog when a share starts and dismisses it
 * when the share ends.
 */
package com.cn.tordeto.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Map;

/**
 * Only static methods and no fields, so nothing is kept between calls; every piece of state lives
 * in the SDK, the preferences store or the caller's Handler.
 */
public class UtilsUmeng {

    /**
     * Returns at once and reports through the listener later. The activity drives UMShareAPI and
     * the context is used only for toasts. Callers must handle what == 5 on mHandler to know the
     * stored profile values are ready.
     */
    public static void Login(final Activity activity, final Context context, SHARE_MEDIA share_media, final Handler mHandler) {
        UMAuthListener umAuthListener = new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
//授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                //获取相关授权信息,可以根据不同的平台分别获取相应的信息

                UMShareAPI.get(activity).getHandler(platform);
                // nick and icon are written for every platform that completes. openid is written
                // only for QQ and SINA (from the "uid" key) and for WEIXIN (from the "openid"
                // key), so any other platform leaves that key unwritten.
                SharedPreferenceUtil.INSTANCE.insert("nick", data.get("name"));
                if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.SINA)) {
                    SharedPreferenceUtil.INSTANCE.insert("openid", data.get("uid"));
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    SharedPreferenceUtil.INSTANCE.insert("openid", data.get("openid"));
                }
                SharedPreferenceUtil.INSTANCE.insert("icon", data.get("iconurl"));
                // The message is sent only after all three inserts, so a handler reacting to 5 can
                // read the new values straight away; nothing is attached to the message itself.
                Message message = new Message();
                message.what = 5;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
//授权失败的回调

                Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
//授权取消的回调
                Toast.makeText(context, "登录取消", Toast.LENGTH_SHORT).show();
            }
        };
        // Starts authorization and the profile fetch for share_media. Exactly one of onComplete,
        // onError or onCancel is expected to report the outcome to the listener above.
        UMShareAPI.get(activity).getPlatformInfo(activity, share_media, umAuthListener);
    }

    /**
     * appShareResponse and its getData() list are read only when a platform is tapped, not when
     * the board opens, so they must still be valid at that point. A null response or list surfaces
     * as the failure toast from the catch below.
     */
    public static void share(final Activity activity, final AppShareResponse appShareResponse) {
        // Permissions are requested only on Android 8.0 (API 26) and above, and without waiting
        // for the answer. The board opens right after the request is issued, and 123 is simply the
        // request code that the activity's onRequestPermissionsResult would receive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //如果android版本不低于8.0就动态申请权限
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.CALL_PHONE,
                    android.Manifest.permission.READ_LOGS,
                    android.Manifest.permission.READ_PHONE_STATE,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.SET_DEBUG_APP,
                    android.Manifest.permission.SYSTEM_ALERT_WINDOW,
                    android.Manifest.permission.GET_ACCOUNTS,
                    android.Manifest.permission.WRITE_APN_SETTINGS
            }, 123);
        }
        // Board layout: shown at the bottom of the screen, with rounded-square item backgrounds
        // and a visible cancel button; the config is applied by open(config) at the end.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_ROUNDED_SQUARE);
        config.setCancelButtonVisibility(true);
        // One listener instance is passed to every ShareAction started from the board, so each
        // started share drives the same progress dialog and toasts.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

                // Shows the iOS-style "loading" dialog when a share starts; the cancel listener
                // given here does nothing.
                SYSDiaLogUtils.showProgressDialog(activity, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Logs the platform that reported success before closing the dialog and toasting.
                Log.d("plat", "platform" + platform);
                SYSDiaLogUtils.dismissProgress();
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // The dialog is dismissed first, then the toast names the failing platform through
                // its string form; the cause is logged only when a throwable is supplied.
                SYSDiaLogUtils.dismissProgress();
                Toast.makeText(activity, platform + "分享失败", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                // Cancel dismisses the dialog like success and error do, so the dialog does not
                // stay open after a cancel.
                SYSDiaLogUtils.dismissProgress();
                Toast.makeText(activity, platform + " 分享取消", Toast.LENGTH_SHORT).show();
            }
        };
        // Board items appear in this order: WeChat friends, WeChat Moments, QQ, QZone, Weibo.
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // If the tapped platform's client app is missing, only a long toast
                        // appears and no share is built.
                        if (!UMShareAPI.get(activity).isInstall(activity, share_media)) {
                            Toast.makeText(activity, "请先安装客户端", Toast.LENGTH_LONG).show();
                        } else {
                            // Any exception thrown while building or starting a share is
                            // printed. That includes an entry whose getType() is null, which makes
                            // equals throw. The user then sees a failure toast.
                            try {
                                // Each branch scans the whole list and starts one share per
                                // matching entry. Two "wx" entries start two shares, and no match
                                // starts none and shows nothing. WEIXIN_CIRCLE and WEIXIN both
                                // match "wx", QQ and QZONE match "qq", and SINA matches "sina".
                                if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) { //微信朋友圈
                                    for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                        if (appShareResponse.getData().get(i).getType().equals("wx")) {
                                            // The web card takes its link from getUrl, its title,
                                            // a thumbnail image built from getBacgimg and the
                                            // description from getContent; the same URL is also
                                            // passed as the share text.
                                            UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl());
                                            web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                            web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                            web.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                            new ShareAction(activity).withMedia(web)
                                                    .withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(umShareListener).share();


                                        }
                                    }


                                } else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                                    //qq和qq空间
                                    for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                        // The same entry feeds both QQ and QZone, and share_media
                                        // carries the platform that was actually tapped.
                                        if (appShareResponse.getData().get(i).getType().equals("qq")) {
                                            UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl());
                                            web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                            web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                            web.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                            new ShareAction(activity).withMedia(web)
                                                    .withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(umShareListener).share();
                                        }

                                    }


                                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                    //微信好友
                                    for (int i = 0; i < appShareResponse.getData().size(); i++) {

                                        if (appShareResponse.getData().get(i).getType().equals("wx")) {

                                            // TextUtils.isEmpty treats null and "" alike. With no
                                            // gh the entry is shared as a plain web card; with a
                                            // gh it becomes a mini-program card instead.
                                            if (TextUtils.isEmpty(appShareResponse.getData().get(i).getGh())) {
                                                UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl());
                                                web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                                web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                                web.setDescription(appShareResponse.getData().get(i).getContent());//描述

                                                new ShareAction(activity).withMedia(web)
                                                        .withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(umShareListener).share();
                                            } else {
                                                // For the mini-program card the URL becomes the
                                                // fallback web page. The page path comes from
                                                // getWap_url and the user name from getGh. No share
                                                // text is added, and the platform is fixed to
                                                // WEIXIN, which is the tapped platform in this
                                                // branch.
                                                UMMin umMin = new UMMin(appShareResponse.getData().get(i).getUrl());
                                                //兼容低版本的网页链接
                                                umMin.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                                umMin.setTitle(appShareResponse.getData().get(i).getTitle());  //标题
                                                umMin.setDescription(appShareResponse.getData().get(i).getContent());//描述
                                                //小程序页面路径
                                                umMin.setPath(appShareResponse.getData().get(i).getWap_url());
                                                //小程序原始id,在微信平台查询
                                                umMin.setUserName(appShareResponse.getData().get(i).getGh());

                                                new ShareAction(activity).withMedia(umMin)
                                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                                        .setCallback(umShareListener).share();


                                            }


                                        }
                                    }


                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    //新浪
                                    for (int i = 0; i < appShareResponse.getData().size(); i++) {
                                        // Weibo shares use only entries typed "sina" and build the
                                        // same web card, with the URL repeated as the share text.
                                        if (appShareResponse.getData().get(i).getType().equals("sina")) {
                                            UMWeb web = new UMWeb(appShareResponse.getData().get(i).getUrl());
                                            web.setTitle(appShareResponse.getData().get(i).getTitle());//标题
                                            web.setThumb(new UMImage(activity, appShareResponse.getData().get(i).getBacgimg()));  //缩略图
                                            web.setDescription(appShareResponse.getData().get(i).getContent());//描述

                                            new ShareAction(activity).withMedia(web)
                                                    .withText(appShareResponse.getData().get(i).getUrl()).setPlatform(share_media).setCallback(umShareListener).share();
                                        }
                                    }


                                }

                            } catch (Exception e) {
                                // Shares started before the exception stay running. Only the later
                                // entries are skipped, and the toast names the tapped platform.
                                e.printStackTrace();
                                Toast.makeText(activity, share_media + "分享失败", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                })
                .open(config);
    }


}
