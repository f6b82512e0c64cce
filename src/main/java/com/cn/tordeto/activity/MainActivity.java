/*
 * Hosts the app's main screen: a five-tab bottom bar that swaps four content fragments inside one
 * container, plus a "publish" tab that opens a job-posting dialog instead of a fragment. On
 * creation it logs into the IM kit, checks for a newer app version, reads heartbeat options and
 * reports a home-page visit, each through an asynchronous API call whose callback updates fields
 * or shows dialogs. Pressing publish fetches the posting configuration, which gates the publish
 * dialog behind release limits and real-name verification. That verification chains auditListInfo,
 * getAliToken, the RPSDK flow and updateState. Unread counts from the conversation kit and events
 * from RxBus drive the message badge and tab selection.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AliTokenResponse;
import com.cn.tordeto.api.bean.response.AuditListInfoResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.OptionResponse;
import com.cn.tordeto.api.bean.response.VersionResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.config.AppManager;
import com.cn.tordeto.config.NewService;
import com.cn.tordeto.databinding.ActivityMainBinding;
import com.cn.tordeto.fragment.HomeSerchFragment;
import com.cn.tordeto.fragment.MineFragment;
import com.cn.tordeto.fragment.TaskFragment;
import com.cn.tordeto.im.fragment.ConversationFragment;
import com.cn.tordeto.service.HeartBeatService;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.tools.XPermissionUtils;
import com.cn.tordeto.weight.CommomDialog;
import com.cn.tordeto.weight.DialogUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fingerth.supdialogutils.SYSDiaLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observer;
import rx.Subscription;

/**
 * Registers itself both as the bottom bar's tab listener and as the conversation kit's unread
 * watcher; the watcher is added in initData and removed in onDestroy.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements BottomNavigationBar.OnTabSelectedListener, ConversationManagerKit.MessageUnreadWatcher {
    /**
     * Static flag read outside this class; set from the extra of an INDEXTOTASK event just before
     * TASKORSCORE is re-posted, so it holds the latest choice ("1" means true).
     */
    public static Boolean isSelectScore = false;
    private BottomNavigationItem bottomNavigationItem;
    private FragmentTransaction fragmentTransaction;
    /**
     * Holds four fragments while the bar has five tabs, so tab positions 3 and 4 map to list
     * indexes 2 and 3, and tab 2 has no fragment.
     */
    private List<Fragment> fragments;
    /**
     * The fragment currently shown in R.id.frame; null only until the first changeFragment call,
     * which is why that call adds without hiding.
     */
    private Fragment nowFragment;
    private TextBadgeItem textBadgeItem;
    /**
     * RxBus subscription made in initBottom and released in onDestroy.
     */
    private Subscription rxs;
    /**
     * Hint dialog built lazily by showDialog and reused for every later hint.
     */
    private Dialog mHintDialog;

    private Button btn;

    private TextView dialogContent;
    /**
     * Button text of the most recent showDialog call; the shared click listener reads it to choose
     * between just dismissing and starting the verification flow.
     */
    private String tempContent;

    /**
     * Set only when NewService binds; while null, onTabSelected skips its badge check.
     */
    private NewService.MyBinder myBinder;
    private Intent intent;
    /**
     * Verification state from the last posting-config response; any value other than 1 blocks the
     * publish dialog.
     */
    private int audit;

    /**
     * Guide page URL from the posting config, opened by the dialog's operation link; empty until
     * the first successful fetch.
     */
    private String operationurl = "";
    private String mypropsurl = "";
    private Context context;
    /**
     * Top-anchored publish dialog built once in initDialog and shown by initDcPr after its checks
     * pass.
     */
    private Dialog dialog;
    private SimpleDraweeView image;
    private TextView stateTv;
    /**
     * Ad picture from the last posting config; tapping the dialog image does nothing while it is
     * null.
     */
    private GCProfResponse.DataBean.AdpicBean mAdpicBean;
    private String releaseCn;
    private int releaseStatus;//是否要控制职位数量
    private int jobsMeanwhile;//职位数量

    private Intent heartBeatServiceIntent;
    /**
     * Unread count of one IM conversation, written by the IM login callback; initBottom hides the
     * badge when it is 0 or less.
     */
    private long count = 0;
    /**
     * Keeps the binder of NewService so that tab changes can ask it for a count.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.e("Service Connected", "success!");
            myBinder = (NewService.MyBinder) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e("Service Connected", "error!");
        }
    };

    /**
     * Starts HeartBeatService with the interval in the "hearbeat_time" extra, but only when the
     * service is not already running, so repeated option responses do not restart it or change its
     * interval.
     */
    private void startService(int heartBeatInterval) {
        boolean isServiceRunning = Constants.isServiceRunning(mContext, HeartBeatService.class.getName());
        if (!isServiceRunning) {
            heartBeatServiceIntent = new Intent(mContext, HeartBeatService.class);
            heartBeatServiceIntent.putExtra("hearbeat_time", heartBeatInterval);
            startService(heartBeatServiceIntent);
        }
    }


    /**
     * The order matters: initData must build the fragment list before initBottom shows the first
     * fragment, and initDialog must create the publish dialog and its views before any initDcPr
     * callback fills or shows them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_main);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;
        IMLogin();
        visUpdate();
        initData();
        initBottom();
        initDialog();
        Constants.requestCameraPermission(context);//申请拍照权限
        setStatusBar(getResources().getColor(R.color.white), true);
        heartBeat();
        homePage();
        // This image gives a second entry to the same publish flow as the bar's middle tab.
        binding.maIvIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initDcPr();
            }
        });
    }


    /**
     * Skips IM login when no session token is stored or when the saved user name or signature is
     * empty, so a logged-out user never reaches the IM kit.
     */
    private void IMLogin() {
        if (TextUtils.isEmpty(SharedPreferenceUtil.INSTANCE.read("token", ""))) {
            return;
        }
        String userName = SharedPreferenceUtil.INSTANCE.read("userName", "");
        String userSig = SharedPreferenceUtil.INSTANCE.read("usersig", "");
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userSig)) {
            return;
        }
        // The callback runs asynchronously, so count is written after login succeeds and not
        // during onCreate itself.
        TUIKit.login(userName, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                SYSDiaLogUtils.dismissProgress();
                // Enables offline push for this account before reading the conversation's unread
                // number.
                TIMOfflinePushSettings timOfflinePushSettings = new TIMOfflinePushSettings();
                timOfflinePushSettings.setEnabled(true);
                TIMManager.getInstance().setOfflinePushSettings(timOfflinePushSettings);
                TIMConversation conversation1 = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "");
                TIMConversationExt conversationExt1 = new TIMConversationExt(conversation1);
                count = conversationExt1.getUnreadMessageNum();

            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                SYSDiaLogUtils.dismissProgress();
                // Posts the failure tip to the UI thread because the error callback may arrive on
                // another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTip("登录失败");
                    }
                });
            }

        });
    }

    /**
     * Binds, rather than starts, NewService with a fixed action and package; BIND_AUTO_CREATE
     * creates the service if needed, and the connection above stores its binder.
     */
    private void startService() {
        try {
            intent = new Intent(this, NewService.class);
            intent.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
            intent.setPackage("com.cn.parttimejob");
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Maps bar positions to screens. For example, position 3 (messages) shows fragments.get(2),
     * the conversation fragment. Position 2 loads the posting config and may open the publish
     * dialog, and the current fragment stays as it was.
     */
    @Override
    public void onTabSelected(int position) {
        // Hides the message badge when the bound service reports no pending items; when unbound,
        // the badge stays as updateUnread left it.
        if (myBinder != null && myBinder.getCount() <= 0) {
            textBadgeItem.hide();
        }
        switch (position) {
            case 0:
                Log.e("6666666666666", "666666666666666");
                changeFragment(fragments.get(0));
                break;
            case 1:
                changeFragment(fragments.get(1));
                break;
            case 2:
                initDcPr();
                break;
            case 3:
                changeFragment(fragments.get(2));
                break;
            case 4:
                changeFragment(fragments.get(3));
                break;
        }

    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    void initTile() {

    }

    /**
     * Works only on API 23 and above; older devices keep their default status bar. Passing true
     * sets the light-status-bar flag, which draws dark icons on the light color used here.
     */
    private void setStatusBar(@ColorInt int color, boolean lightFontIcon) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(color);

            if (lightFontIcon) {
                // Replaces all system UI visibility flags rather than adding to them.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }
    }

    /**
     * The list order fixes the index mapping used by onTabSelected and by the "change" intent
     * extra.
     */
    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(HomeSerchFragment.newInstance("", ""));
        fragments.add(TaskFragment.newInstance("", ""));
        fragments.add(ConversationFragment.newInstance("", ""));
        fragments.add(MineFragment.newInstance("", ""));
        // Prepares the IM kit's file paths and registers the unread watcher before any
        // conversation data arrives.
        FileUtil.initPath();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        GroupChatManagerKit.getInstance();
    }

    private void initBottom() {
        // Starts hidden-ready with "0" and stays visible on select; updateUnread later toggles
        // both the text and the hide-on-select behaviour.
        textBadgeItem = (TextBadgeItem) new TextBadgeItem()
                .setText("0")
                .setBorderWidth(5)
                .setBackgroundColorResource(R.color.red)
                .setBorderColorResource(R.color.red)
                .setTextColorResource(R.color.white)
                .setAnimationDuration(30)
                .setGravity(Gravity.TOP | Gravity.RIGHT)
                .setHideOnSelect(false);
        // Kept in a field because this is the tab that carries the unread badge.
        bottomNavigationItem = new BottomNavigationItem(R.mipmap.home_new_a, "消息").setInactiveIconResource(R.mipmap.home_new).setBadgeItem(textBadgeItem);
        binding.bottom.setMode(BottomNavigationBar.MODE_FIXED);
        binding.bottom.setActiveColor(R.color.color_home_chose).setInActiveColor(R.color.color_home_no).setBarBackgroundColor(R.color.white);
        binding.bottom
                .addItem(new BottomNavigationItem(R.mipmap.index_a, "首页").setInactiveIconResource(R.mipmap.index))
                .addItem(new BottomNavigationItem(R.mipmap.inde_task_a, "兼职").setInactiveIconResource(R.mipmap.inde_task))
                .addItem(new BottomNavigationItem(R.drawable.sd, "发布"))
                .addItem(bottomNavigationItem)
                .addItem(new BottomNavigationItem(R.mipmap.main_b, "我的").setInactiveIconResource(R.mipmap.main))
                .initialise();
        binding.bottom.setTabSelectedListener(this);
        // The "change" extra indexes the fragment list, not the bar. For example, change=2 shows
        // the conversation fragment, whose tab is at position 3; an absent extra shows the home
        // fragment.
        changeFragment(fragments.get(getIntent().getIntExtra("change", 0)));
        if (count <= 0) {
            textBadgeItem.hide();
        }
        rxs = RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventType eventType) {
                // INDEXTOTASK switches to the part-time tab, records whether the extra is "1",
                // then forwards the same extra as a TASKORSCORE event for listeners on that tab.
                if (eventType != null && eventType.getType() == EventType.INDEXTOTASK) {
                    binding.bottom.selectTab(1);
                    if (eventType.getExtra().equals("1")) {
                        isSelectScore = true;
                    } else {
                        isSelectScore = false;
                    }
                    RxBus.getDefault().post(new EventType().setType(EventType.TASKORSCORE).setExtra(eventType.getExtra()));
                }
                // Event type 31 switches back to the first tab.
                if (eventType != null && eventType.getType() == 31) {
                    binding.bottom.selectTab(0);

                }
                if (eventType != null && eventType.getType() == EventType.FILISH) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Passes the results to XPermissionUtils too, so that permission requests made through it,
        // such as the camera request in onCreate, receive their callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Called by the conversation kit with the total unread count. For example, 0 hides the badge,
     * 5 shows "5", and 99 or 150 shows "99+". Hide-on-select is turned on only while there is
     * something unread.
     */
    @Override
    public void updateUnread(int i) {

        if (i <= 0) {
            textBadgeItem.hide();
            textBadgeItem.setHideOnSelect(false);
        } else {
            textBadgeItem.show();
            textBadgeItem.setHideOnSelect(true);
            if (i >= 99) {
                textBadgeItem.setText("99+").show();
            } else {
                textBadgeItem.setText(i + "").show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().logoutApp();
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        if (!rxs.isUnsubscribed()) {
            rxs.unsubscribe();
        }
    }


    /**
     * 0 means no recent back press; 1 means a second press within about one second exits the app.
     */
    int backTime = 0;

    @Override
    public void onBackPressedSupport() {
        if (backTime == 0) {
            Toast toast = Toast.makeText(this, "再按一次退出App", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            backTime = 1;
            // reset the double-press window after one second
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(1000);
                        backTime = 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            // Exits through AppManager, which relies on activities having registered themselves,
            // as onResume does here.
            AppManager.getAppManager().AppExit(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume, so AppManager must accept the same activity being added more
        // than once.
        AppManager.getAppManager().addActivity(this);
    }


    /**
     * Keeps every fragment alive and toggles visibility instead of replacing it, so each tab keeps
     * its state. A fragment not yet added is added in the same transaction that hides the current
     * one.
     */
    private void changeFragment(Fragment fragment) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (nowFragment == null) {
                fragmentTransaction.add(R.id.frame, fragment).commit();
            } else {
                fragmentTransaction.hide(nowFragment).add(R.id.frame, fragment).commit();
            }
        } else {
            // Here the fragment is already added, so nowFragment is set and is hidden before the
            // target is shown. When both are the same fragment, the hide and show cancel out.
            fragmentTransaction.hide(nowFragment).show(fragment).commit();
        }
        if (nowFragment == null || nowFragment != fragment) {
            nowFragment = fragment;
        }
    }


    /**
     * Starts as an empty bean and is replaced by each successful posting-config response; booGc
     * passes it to the publish screens.
     */
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();

    /**
     * Builds the publish dialog once. The buttons map to booGc types 1, 2 and 3, the image reports
     * an ad click and opens the ad target, and the window fills the screen from the top.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.top_notify_dialog_style);
        View view = LayoutInflater.from(context).inflate(R.layout.push_type, null);
        TextView pushUp = (TextView) view.findViewById(R.id.push_up);
        TextView pushDown = (TextView) view.findViewById(R.id.push_down);
        TextView pushTask = (TextView) view.findViewById(R.id.push_task);
        image = (SimpleDraweeView) view.findViewById(R.id.iamge_iv);
        stateTv = (TextView) view.findViewById(R.id.state_tv);
        ImageView deleteView = (ImageView) view.findViewById(R.id.delete_view);
        TextView operation = (TextView) view.findViewById(R.id.operation);
        dialog.setContentView(view);

        pushUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(1);
            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is reported with description "B" before its target opens through
                // Constants.initType using the ad's explain type and URL.
                if (mAdpicBean != null) {
                    homeAdPage("B");
                    Constants.initType(isLogin(), MainActivity.this, MainActivity.this, mAdpicBean.getExplain_type(), mAdpicBean.getUrl(), "");
                }
            }
        });
        /**
         * 发布兼职
         */
        pushDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(2);
            }
        });

        pushTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(3);
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**
         * 操作引导
         */
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, WebActivity.class).putExtra("type", "czzy").putExtra("url", operationurl));
            }
        });
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Below KitKat the dialog hides the status bar; on newer versions it makes the status and
        // navigation bars translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Type picks the publish screen: 1 opens PushOnlineActivity, 2 opens PushPartActivity and 3
     * opens PushTaskActivity. Each receives the config bean serialized under "data" inside a
     * Bundle in the "bean" extra.
     */
    private void booGc(int type) {
        if (gcProfBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", gcProfBean);
            // Job status 1 or 2 lets the user post at once. The immersion bar bound to the dialog
            // is released before the dialog closes.
            if (gcProfBean.getJobs_status() == 1 || gcProfBean.getJobs_status() == 2) {
                ImmersionBar.destroy(this, dialog);
                dialog.dismiss();
                if (type == 1) {
                    startActivity(new Intent(context, PushOnlineActivity.class).putExtra("bean", bundle));
                } else if (type == 2) {
                    startActivity(new Intent(context, PushPartActivity.class).putExtra("bean", bundle));
                } else if (type == 3) {
                    startActivity(new Intent(context, PushTaskActivity.class).putExtra("bean", bundle));
                }
            } else {
                String btnPositive = "";
                String tipText = "";
                // Only status 0 sets the tip and the positive label. Any other status shows the
                // same dialog title with an empty message and button text.
                if (gcProfBean.getJobs_status() == 0) {
                    tipText = "您的职豆不足！";
                    btnPositive = "去充值";
                }
                CommomDialog commomDialogPhone = new CommomDialog(context, R.style.dialog, tipText, 1, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            MainActivity.this.dialog.dismiss();
                            // Confirming with status 0 closes both dialogs and opens the recharge
                            // screen.
                            if (gcProfBean.getJobs_status() == 0) {
                                startActivity(new Intent(context, RechargeJDActivity.class));
                            } else if (gcProfBean.getJobs_status() == 2) {
                                if (type == 1) {
                                    startActivity(new Intent(context, PushOnlineActivity.class).putExtra("bean", bundle));
                                } else if (type == 2) {
                                    startActivity(new Intent(context, PushPartActivity.class).putExtra("bean", bundle));
                                } else if (type == 3) {
                                    startActivity(new Intent(context, PushTaskActivity.class).putExtra("bean", bundle));
                                }
                            }
                        }
                    }
                }).setNegativeButton("取消").setPositiveButton(btnPositive).setTitle("您的职豆不足！").initSetGone(true);
                commomDialogPhone.show();

            }
        }
    }

    /**
     * 获取职位配置
     */
    private void initDcPr() {
        // The callback checks conditions in order. release_status 1 shows the release message with
        // no action button. After that, the remaining-count label is filled, and an audit other
        // than 1 shows the hint that leads to verification. Only when both checks pass does the
        // publish dialog open.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gcPr(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                GCProfResponse response = (GCProfResponse) baseResponse;
                if (response.getStatus() == 1) {
                    gcProfBean = response.getData();
                    // The ad is stored even when it has no picture; the image is shown only when
                    // its content URL is not empty, and an earlier image stays visible otherwise.
                    mAdpicBean = response.getData().getAdpic();
                    if (mAdpicBean != null && !TextUtils.isEmpty(mAdpicBean.getContent())) {
                        image.setImageURI(mAdpicBean.getContent());
                        image.setVisibility(View.VISIBLE);
                    }
                    releaseStatus = response.getData().getRelease_status();
                    mypropsurl = response.getData().getMypropsurl();
                    operationurl = response.getData().getOperationurl();
                    jobsMeanwhile = response.getData().getJobs_meanwhile();
                    if (releaseStatus == 1) {
                        releaseCn = response.getData().getRelease_cn();
                        showDialog(releaseCn, "");
                        return null;
                    }
                    // A positive jobs_meanwhile shows the remaining position count; otherwise the
                    // server's own count text is shown.
                    if (jobsMeanwhile > 0) {
                        stateTv.setText("剩余职位数：" + jobsMeanwhile);
                    } else {
                        stateTv.setText(response.getData().getJobs_count_cn());
                    }
                    audit = response.getData().getAudit();
                    if (audit != 1) {
                        // A non-empty button text makes the hint's button start auditListInfo
                        // instead of only dismissing.
                        showDialog("通过实名认证后，才可发布岗位信息", "去认证");
                        return null;
                    }
                    dialog.show();

                } else {
                    showTip("网络出错！");
                }
                return null;
            }
        });
    }

    /**
     * 获取当前版本
     */
    private void visUpdate() {
        // Compares the server's numeric version code with the installed one and offers an update
        // only when the server's code is larger. Integer.valueOf throws if the code is not a
        // number.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().vis(HeaderUtil.getHeaders(), "android"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                VersionResponse response = (VersionResponse) baseResponse;
                if (response.getStatus() == 1) {
                    String type = response.getData().getType();
                    int versionCode = Integer.valueOf(response.getData().getVersioncode());
                    if (versionCode > Constants.getVersionCode(context)) {
                        CommomDialog commomDialogPhone = new CommomDialog(context, R.style.dialog,
                                response.getData().getContent(), 2, type, new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Confirming opens the download URL in whatever app handles
                                    // ACTION_VIEW for it.
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    Uri content_url = Uri
                                            .parse(response
                                                    .getData()
                                                    .getDownload());
                                    intent.setData(content_url);
                                    startActivity(intent);
                                }
                                // The dialog closes after a click only when the type is empty or
                                // not "2". With type "2" it stays open, so the user cannot dismiss
                                // the prompt.
                                if (TextUtils.isEmpty(response
                                        .getData().getType())) {
                                    dialog.dismiss();
                                } else if (!"2".equals(response
                                        .getData().getType())) {
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton("下次再说")
                                .setPositiveButton("立即升级")
                                .setTitle("发现新版本" + response.getData().getVersionname());
                        commomDialogPhone.show();
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Reuses one non-cancelable hint dialog. The listener is rebound and tempContent is updated on
     * every call, even when the dialog is already showing and the text update is skipped.
     */
    private void showDialog(String title, String btnStr) {
        tempContent = btnStr;
        if (mHintDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_hint_layout, null);
            mHintDialog = new Dialog(this, R.style.DialogTheme);
            mHintDialog.setContentView(view);
            mHintDialog.setCancelable(false);
            btn = (Button) view.findViewById(R.id.btn_dialog_btn);
            dialogContent = (TextView) view.findViewById(R.id.context_tv);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
                if (!TextUtils.isEmpty(tempContent)) {
                    auditListInfo();
                }
            }
        });
        if (mHintDialog.isShowing()) {
            return;
        }
        // An empty btnStr leaves the button with its previous text, whether the layout default or
        // the last label set.
        if (!TextUtils.isEmpty(btnStr)) {
            btn.setText(btnStr);
        }
        dialogContent.setText(title);
        mHintDialog.show();
    }

    /**
     * 获取用户认证信息
     */
    private void auditListInfo() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().auditListInfo(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                AuditListInfoResponse response = (AuditListInfoResponse) baseResponse;
                if (response.getStatus() == 1) {
                    int audit = response.getData().getPersonal().getAudit();
                    int verify_status = response.getData().getVerify_status();
                    if (response.getData().getFlge() == 1) {
                        if (audit == 0 || audit == 3) {
                            if (verify_status == 1) {
                                getAliToken();
                            } else {
                                showTip("今日提交认证次数已达上限");
                            }
                        } else {
                            startActivity(new Intent(mContext,
                                    UserAuthActivity.class));
                        }
                    } else {
                        new DialogUtil(mContext, R.style.dialog, new DialogUtil.OnCloseListener() {
                            @Override
                            public void onClick(AppCompatDialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    startActivity(new Intent(mContext,
                                            CompanyProfileActivity.class));
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setType(2).setTitle("请先完善企业基本信息").setPositiveButton("去编辑").show();
                    }
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 阿里token
     */
    private void getAliToken() {
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "加载中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Requests a verification token with the fixed argument "1", then passes it to RPSDK. Only
        // AUDIT_PASS continues to updateState, and both failure results show the same retry tip.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().getAliToken(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""), "1"), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                AliTokenResponse response = (AliTokenResponse) baseResponse;
                if (response.getStatus() == 1) {
                    RPSDK.start(response.getData().getVerifyToken(), mContext, new RPSDK.RPCompletedListener() {
                        @Override
                        public void onAuditResult(RPSDK.AUDIT audit, String s) {
                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                //认证通过
                                updateState();
                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                showTip("认证不通过,请重试");
                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                                //认证不通过
                                showTip("认证不通过,请重试");
                            }
                        }
                    });
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * Reads server options for this side, platform and app version. When the heartbeat flag is
     * "1", it starts the heartbeat service with the server's frequency.
     */
    private void heartBeat() {
        Map<String, String> map = new HashMap<>();
        map.put("side", "zhaopin");
        map.put("platform", "android");
        map.put("version", Constants.getVersion(AppContext.instance));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().option(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                OptionResponse response = (OptionResponse) baseResponse;
                if (TextUtils.equals("1", response.getData().getHeartbeat())) {
                    // Stays 10 when the frequency string is missing or cannot be parsed, so a bad
                    // value does not stop the service from starting.
                    int heartBeatInterval = 10;
                    try {
                        heartBeatInterval = Integer.parseInt(response.getData().getFrequency());
                    } catch (Exception e) {

                    }
                    startService(heartBeatInterval);
                }
                return null;
            }
        });
    }


    /**
     * Reports an ad event with the given description; the response is ignored.
     */
    private void homeAdPage(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("side", "zhaopin");
        map.put("platform", "android");
        map.put("description", type);
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getVersion(AppContext.instance));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    /**
     * Reports a home-page visit; uid falls back to the string "false" when no user id is saved,
     * and the response is ignored.
     */
    private void homePage() {
        Map<String, String> map = new HashMap<>();
        map.put("side", "zhaopin");
        map.put("platform", "android");
        map.put("uid", SharedPreferenceUtil.INSTANCE.read("userid", "false"));
        map.put("version", Constants.getVersion(AppContext.instance));
        map.put("packageChannel", Constants.getVersion(AppContext.instance));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().homepage(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                return null;
            }
        });
    }

    /**
     * Asks the server to record the finished verification. On success it opens the auth screen and
     * shows the server's message; on failure only the message is shown.
     */
    private void updateState() {
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().describeVerify(HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                CommonResponse response = (CommonResponse) baseResponse;
                if (response.getStatus() == 1) {
                    startActivity(new Intent(mContext, UserAuthActivity.class));
                    showTip(response.getMsg());
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }
}
