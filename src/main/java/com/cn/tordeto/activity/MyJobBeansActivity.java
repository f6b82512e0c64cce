/*
 * Shows the job-bean points screen: balance, sign-in calendar, daily and one-time task lists, a
 * scrolling notice bar, and a shortcut to the mall. onResume shows a progress dialog and calls
 * initData, which fetches everything in one task_sign request and rebuilds every list and adapter
 * from the response. Signing in through signData shows a popup and calls initData again. The
 * one-time "jobs" task calls initDcPr, which stores the publish state in gcProfBean and opens
 * dialog1; booGc then routes the user from the choice made there. A Timer started in onCreate
 * closes the sign-in popup and is cancelled in onDestroy.
 */
package com.cn.tordeto.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.GridViewAdapter;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.SignRespone;
import com.cn.tordeto.api.bean.response.TaskSignRespone;
import com.cn.tordeto.api.bean.response.UserResponse;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.ActivityMyJobBeansBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.CustomDecoration;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyJobBeansActivity extends BaseActivity<ActivityMyJobBeansBinding> {

    /**
     * Set to the activity in onCreate before initDialog runs, because initDialog inflates its
     * layout through this context; later listeners use it to build intents.
     */
    private Context context;
    /**
     * Replaced by the user data returned from info() and passed on to the company profile screen.
     */
    private UserResponse.DataBean userDean = new UserResponse.DataBean();
    /**
     * Copied from each task_sign response; 1 makes the go-shop button visible, and any other value
     * hides it.
     */
    private int mall_status;
    /**
     * The mall address the go-shop button sends to PropWebActivity. It stays null until the first
     * successful load, so a tap before then passes a null extra.
     */
    private String mall_url;
    /**
     * Notices from the latest response; their titles feed titleList for the scrolling tip bar.
     */
    private List<TaskSignRespone.DataBean.NoticeBean> noticeBeans = new ArrayList<>();
    GridViewAdapter gridViewAdapter;
    /**
     * Holds the most recent sign-in result popup. The timer task dismisses whatever is stored
     * here, so a new popup replaces the one the timer targets.
     */
    AlertDialog dialog;
    /**
     * Sign-in calendar entries, day tasks, and one-time tasks. All three are cleared and refilled
     * on each initData success and handed to freshly built adapters.
     */
    List<SignTask> day = new ArrayList<>();
    List<TodayTask> ttList = new ArrayList<>();
    List<OneTask> otList = new ArrayList<>();
    /**
     * Tip bar titles. initData clears the list before initTip appends, so reloads on each resume
     * do not repeat titles.
     */
    private ArrayList<String> titleList = new ArrayList<String>();
    /**
     * Parsed from the server's today_count string with Integer.valueOf, so a non-numeric value
     * throws NumberFormatException inside the callback.
     */
    private int count = 0;
    private Timer timer;
    /**
     * Guards the divider on oneRecycler. addItemDecoration adds another decoration on every call,
     * so without this flag each resume would stack one more divider under every item.
     */
    private boolean oneDecorationAdded;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(getResources().getColor(R.color.zd_bg), true);
        initBinding(R.layout.activity_my_job_beans);
        context = this;
        initDialog();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        timer = new Timer();
        timer.scheduleAtFixedRate(task, 0, 3000);
        // With pan mode the window shifts its content to keep the focused view visible, instead of
        // resizing the layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onDestroy() {
        // Stops the repeating dismiss task so it does not keep running against the finished
        // activity's dialog.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Only has an effect on API 23 and above; older devices keep their default status bar. Drawing
     * the bar background and clearing the translucent flag are both needed before
     * setStatusBarColor takes effect.
     */
    private void setStatusBar(@ColorInt int colorId, boolean isLightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏颜色
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(colorId);

            // The light flag makes the status bar icons dark for a light background, and 0
            // restores light icons. Because the call replaces the decor view's visibility flags,
            // any other flags set there are cleared.
            if (isLightStatusBar) {
                // 设置状态栏字体黑色
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                // 设置状态栏字体白色
                getWindow().getDecorView().setSystemUiVisibility(0);
            }
        }
    }

    @Override
    void initTile() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.zdRechargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyJobBeansActivity.this, RechargeJDActivity.class));
            }
        });
        binding.zdDetailedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyJobBeansActivity.this, ScoreDetailActivity.class));
            }
        });
        binding.zdInvoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyJobBeansActivity.this, InvoiceHomeActivity.class));
            }
        });
        binding.goShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, PropWebActivity.class).putExtra("url", mall_url));
            }
        });
        binding.zdSignTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType,
                "加载中...", false, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        initData();
    }

    /**
     * 初始化提示信息
     */
    private void initTip() {
        // Relies on titleList having been cleared by initData just before this call. Both catch
        // blocks only print the trace, so a failing tip view leaves the bar without scrolling but
        // keeps the rest of the screen working.
        try {
            for (int i = 0; i < noticeBeans.size(); i++) {
                titleList.add(noticeBeans.get(i).getTitle());
            }
            binding.tipScore.setTextList(titleList);
            // Passes the text size, padding, and colour the scrolling view uses for its lines; the
            // two numbers are used exactly as the view defines them.
            binding.tipScore.setText(12, 5, getResources().getColor(R.color.color_home_chose));
            // Each title stays still for 3000 ms, and the transition between titles takes 300 ms.
            binding.tipScore.setTextStillTime(3000);
            binding.tipScore.setAnimTime(300);
            binding.tipScore.startAutoScroll();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据
     */
    public void initData() {
        // Sends token and session_id from shared preferences, read with empty-string defaults when
        // nothing is stored. Only status 1 updates the screen; any other status only dismisses the
        // progress dialog and leaves the previous content in place.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().task_sign(HeaderUtil.getHeaders(),
                (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                (String) SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                SYSDiaLogUtils.dismissProgress();
                TaskSignRespone taskSignRespone = (TaskSignRespone) baseResponse;
                if (taskSignRespone.getStatus() == 1) {
                    if (titleList != null) {
                        titleList.clear();
                    }
                    if (noticeBeans != null) {
                        noticeBeans.clear();
                    }
                    noticeBeans.addAll(taskSignRespone.getData().getNotice());
                    // An empty notice list hides the whole notice area, so initTip is not started
                    // with nothing to scroll.
                    if (noticeBeans != null && noticeBeans.size() > 0) {
                        binding.layoutGao.setVisibility(View.VISIBLE);
                        initTip();
                    } else {
                        binding.layoutGao.setVisibility(View.GONE);
                    }
                    mall_status = taskSignRespone.getData().getMall_status();
                    mall_url = taskSignRespone.getData().getMall_url();
                    if (mall_status == 1) {
                        binding.goShop.setVisibility(View.VISIBLE);
                    } else {
                        binding.goShop.setVisibility(View.GONE);
                    }
                    // Clearing all three lists before copying ensures a reload shows only the
                    // latest server data rather than appending to the previous one.
                    day.clear();
                    otList.clear();
                    ttList.clear();
                    // Copies each server item field by field into the activity's own SignTask,
                    // TodayTask, and OneTask holders, which are the types the adapters below
                    // consume.
                    for (int i = 0; i < taskSignRespone.getData().getSign_task().size(); i++) {
                        SignTask signTask = new SignTask();
                        signTask.setDay(taskSignRespone.getData().getSign_task().get(i).getDay());
                        signTask.setIs_day(taskSignRespone.getData().getSign_task().get(i).getIs_day());
                        signTask.setDate(taskSignRespone.getData().getSign_task().get(i).getDate());
                        signTask.setIs_sign(taskSignRespone.getData().getSign_task().get(i).getIs_sign());
                        signTask.setPoints(taskSignRespone.getData().getSign_task().get(i).getPoints());
                        day.add(signTask);
                    }
                    for (int i = 0; i < taskSignRespone.getData().getToday_task().size(); i++) {
                        TodayTask todayTask = new TodayTask();
                        todayTask.setId(taskSignRespone.getData().getToday_task().get(i).getId());
                        todayTask.setTitle(taskSignRespone.getData().getToday_task().get(i).getTitle());
                        todayTask.setPoints(taskSignRespone.getData().getToday_task().get(i).getPoints());
                        todayTask.setTimes(taskSignRespone.getData().getToday_task().get(i).getTimes());
                        todayTask.setT_alias(taskSignRespone.getData().getToday_task().get(i).getT_alias());
                        todayTask.setImg(taskSignRespone.getData().getToday_task().get(i).getImg());
                        todayTask.setDone_count(taskSignRespone.getData().getToday_task().get(i).getDone_count());
                        todayTask.setIs_dis(taskSignRespone.getData().getToday_task().get(i).getIs_dis());
                        ttList.add(todayTask);
                    }
                    for (int i = 0; i < taskSignRespone.getData().getOne_task().size(); i++) {
                        OneTask oneTask = new OneTask();
                        oneTask.setId(taskSignRespone.getData().getOne_task().get(i).getId());
                        oneTask.setTitle(taskSignRespone.getData().getOne_task().get(i).getTitle());
                        oneTask.setPoints(taskSignRespone.getData().getOne_task().get(i).getPoints());
                        oneTask.setT_alias(taskSignRespone.getData().getOne_task().get(i).getT_alias());
                        oneTask.setImg(taskSignRespone.getData().getOne_task().get(i).getImg());
                        oneTask.setIs_dis(taskSignRespone.getData().getOne_task().get(i).getIs_dis());
                        otList.add(oneTask);
                    }
                    // Stores today's points as a string in preferences so other screens can read
                    // it without another request.
                    SharedPreferenceUtil.INSTANCE.insert("today_point", taskSignRespone.getData().getToday_point() + "");
                    binding.zdScoreTxt.setText(taskSignRespone.getData().getTotal_points() + "");
                    count = Integer.valueOf(taskSignRespone.getData().getToday_count());
                    if (count == 0) {
                        binding.zdDaysTxt.setText("0");
                    } else {
                        binding.zdDaysTxt.setText(count + "");
                    }
                    // today_sign 1 shows the grey signed-in state; any other value shows the
                    // active sign-in style. signData applies the same grey state right after a
                    // successful sign-in.
                    if (taskSignRespone.getData().getToday_sign() == 1) {
                        binding.zdSignTxt.setText("已签到");
                        binding.zdSignTxt.setBackgroundResource(R.drawable.sign_gray_bg);
                        binding.zdSignTxt.setTextColor(getResources().getColor(R.color.text_gray));
                    } else {
                        binding.zdSignTxt.setText("签到");
                        binding.zdSignTxt.setBackgroundResource(R.drawable.shape_yell);
                        binding.zdSignTxt.setTextColor(getResources().getColor(R.color.colorText));
                    }
                    // The adapters and layout managers are rebuilt on every load rather than
                    // notified of changes. That works because the lists were refilled above.
                    gridViewAdapter = new GridViewAdapter(MyJobBeansActivity.this, day);
                    binding.gridView.setAdapter(gridViewAdapter);
                    binding.todayRecycler.setLayoutManager(new LinearLayoutManager(MyJobBeansActivity.this));
                    TodayTaskAdapter adapter = new TodayTaskAdapter(ttList);
                    binding.todayRecycler.setAdapter(adapter);
                    binding.oneRecycler.setLayoutManager(new LinearLayoutManager(MyJobBeansActivity.this));
                    OneTaskAdapter adapter1 = new OneTaskAdapter(otList);
                    binding.oneRecycler.setAdapter(adapter1);
                    if (!oneDecorationAdded) {
                        binding.oneRecycler.addItemDecoration(new CustomDecoration(MyJobBeansActivity.this, 1, R.drawable.divider_love, 0));
                        oneDecorationAdded = true;
                    }
                    // The listener is set again on each load and captures this response, so the
                    // explanation page always opens the newest pointexp_url.
                    binding.zdExplainLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(MyJobBeansActivity.this,
                                    WebActivity.class)
                                    .putExtra("type","zdsm")
                                    .putExtra("url", taskSignRespone.getData().getPointexp_url()));
                        }
                    });
                }
                return null;
            }
        });
    }

    /**
     * 签到
     */
    public void signData() {
        // Without login it opens LoginActivity instead of calling the API. On return, onResume
        // reloads the screen.
        if (isLogin()) {
            ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().sign(HeaderUtil.getHeaders(),
                    (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                    (String) SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
                @Override
                public Unit invoke(BaseResponse baseResponse) {
                    SignRespone signRespone = (SignRespone) baseResponse;
                    // Status 1 applies the signed-in style at once, shows the server message in a
                    // popup, and calls initData to refresh points, day count, and the calendar.
                    // Status 0 shows the message as a tip. Any other status changes nothing.
                    if (signRespone.getStatus() == 1) {
                        binding.zdSignTxt.setText("已签到");
                        binding.zdSignTxt.setBackgroundResource(R.drawable.sign_gray_bg);
                        binding.zdSignTxt.setTextColor(getResources().getColor(R.color.text_gray));
                        View view1 = LayoutInflater.from(MyJobBeansActivity.this).inflate(R.layout.activity_integral, null, false);
                        TextView sign_point = (TextView) view1.findViewById(R.id.sign_point);
                        sign_point.setText(signRespone.getMsg());
                        dialog = new AlertDialog.Builder(MyJobBeansActivity.this).setView(view1).create();
                        // An empty ColorDrawable replaces the default dialog frame, so only the
                        // inflated layout is visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                        initData();
                    } else if (signRespone.getStatus() == 0) {
                        showTip(signRespone.getMsg());
                    }
                    return null;
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * pt dialog
     */
    private Dialog dialog1;
    /**
     * Starts as an empty bean and is replaced by initDcPr before dialog1 is shown, since initDcPr
     * is the only caller of dialog1.show().
     */
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();
    /**
     * Builds the publish-type dialog once, in onCreate. Its three buttons pass positions 1, 2, and
     * 3 to booGc, which map to PushOnlineActivity, PushPartActivity, and PushTaskActivity. The
     * close icon only hides the dialog, so it can be shown again later.
     */
    private void initDialog() {
        dialog1 = new Dialog(this, R.style.dialog);
        View view1 = LayoutInflater.from(context).inflate(R.layout.push_type, null);
        TextView push_up = (TextView) view1.findViewById(R.id.push_up);
        TextView push_down = (TextView) view1.findViewById(R.id.push_down);
        TextView push_task = (TextView) view1.findViewById(R.id.push_task);
        ImageView delete_view = (ImageView) view1.findViewById(R.id.delete_view);
        push_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(1);
            }
        });
        push_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(2);
            }
        });
        push_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                booGc(3);
            }
        });
        delete_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // Sizes the content to the full display width and height in pixels, read through the
        // deprecated Display getters, so the dialog layout covers the screen.
        Display display = getWindowManager().getDefaultDisplay();
        int windowsw = display.getWidth();
        int windowshight = display.getHeight();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(windowsw, windowshight);
        dialog1.setContentView(view1, layoutParams);
    }

    /**
     * Routes by gcProfBean.getJobs_status(). A status of 1 closes the chooser and opens the chosen
     * publish screen directly. A status of 2 shows a confirm dialog titled with statusmsg, and
     * confirming opens the same screen. A status of 0 shows a confirm dialog whose confirm opens
     * RechargeJDActivity. Any other status shows the dialog with empty title and button text, and
     * confirming only closes both dialogs.
     */
    private void booGc(int position) {
        if (gcProfBean != null) {
            // The bundle is built before the branch, so both the direct path and the confirm
            // listener send the same serialized bean under "bean".
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", gcProfBean);
            if (gcProfBean.getJobs_status() == 1) {
                dialog1.dismiss();
                if (position == 1) {
                    startActivity(new Intent(context, PushOnlineActivity.class).putExtra("bean", bundle));
                } else if (position == 2) {
                    startActivity(new Intent(context, PushPartActivity.class).putExtra("bean", bundle));
                }  else if (position == 3) {
                    startActivity(new Intent(context, PushTaskActivity.class).putExtra("bean", bundle));
                }
            } else {
                String positive = "";
                String title = "";
                if (gcProfBean.getJobs_status() == 2) {
                    positive = "发布";
                    title = gcProfBean.getStatusmsg();
                }
                if (gcProfBean.getJobs_status() == 0) {
                    positive = "去充值";
                    title = "您的职豆不足！";
                }
                new CommomDialog(context, R.style.dialog, gcProfBean.getStatus_cn(), 1, new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Cancel closes only the confirm dialog and leaves the chooser open.
                        // Confirm closes both before starting the next screen.
                        if (!confirm) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            dialog1.dismiss();
                            if (gcProfBean.getJobs_status() == 0) {
                                startActivity(new Intent(context, RechargeJDActivity.class));
                            } else if (gcProfBean.getJobs_status() == 2) {
                                if (position == 1) {
                                    startActivity(new Intent(context, PushOnlineActivity.class).putExtra("bean", bundle));
                                } else if (position == 2) {
                                    startActivity(new Intent(context, PushPartActivity.class).putExtra("bean", bundle));
                                }
                                else if (position == 3) {
                                    startActivity(new Intent(context, PushTaskActivity.class).putExtra("bean", bundle));
                                }
                            }
                        }
                    }
        }).setNegativeButton("取消").setPositiveButton(positive).setTitle(title).initSetGone(true).show();
            }
        }

    }

    /**
     * 全职\兼职发布入口获取
     */
    private void initDcPr() {
        // Requests the publish entry state. On status 1 the bean is stored and the chooser dialog
        // is opened; any other status shows a network-error tip and the chooser stays hidden.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gcPr(HeaderUtil.getHeaders(),
                (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                (String) SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                GCProfResponse response = (GCProfResponse) baseResponse;
                if (response.getStatus() == 1) {
                    gcProfBean = response.getData();
                    // Any jobs_count other than 10 forces jobs_status to 1, so booGc opens the
                    // publish screen without asking. For example, jobs_count 3 becomes status 1.
                    // With jobs_count 10, the server's status is kept, and the 0 or 2 dialogs can
                    // appear.
                    if (gcProfBean.getJobs_count() != 10) {
                        gcProfBean.setJobs_status(1);
                    }
                    dialog1.show();
                } else {
                    showTip("网络出错！");
                }
                return null;
            }
        });
    }

    private void info() {
        // Fetches the user profile and opens CompanyProfileActivity with it only on status 1. Any
        // other status does nothing visible.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().userInfo(HeaderUtil.getHeaders(),
                (String) SharedPreferenceUtil.INSTANCE.read("token", ""),
                (String) SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UserResponse response = (UserResponse) baseResponse;
                if (response.getStatus() == 1) {
                    userDean = response.getData();
                    startActivity(new Intent(MyJobBeansActivity.this, CompanyProfileActivity.class)
                            .putExtra("bean", userDean));
                }
                return null;
            }
        });
    }

    /**
     * Builds the query map for the ad request from fixed side and platform values, the caller's
     * description, and the app version. The response callback ignores the result.
     */
    private void homeAdPage(String position) {
        Map<String, String> map = new HashMap<>();
        map.put("side", "zhaopin");
        map.put("platform", "android");
        map.put("description", position);
        map.put("version", Constants.getVersion(AppContext.instance));
        // packageChannel is filled with the same getVersion value as version.
        map.put("packageChannel", Constants.getVersion(AppContext.instance));
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi1().ad(map), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {

                return null;
            }
        });
    }

    /**
     * Holds one daily task row for TodayTaskAdapter. is_dis 0 means the task can still be acted
     * on, and t_alias selects the click behaviour.
     */
    public class TodayTask {
        private String id;
        private String title;
        private String points;
        private String times;
        private String t_alias;
        private String img;
        private int done_count;
        private int is_dis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getT_alias() {
            return t_alias;
        }

        public void setT_alias(String t_alias) {
            this.t_alias = t_alias;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getDone_count() {
            return done_count;
        }

        public void setDone_count(int done_count) {
            this.done_count = done_count;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }
    }

    /**
     * Holds one one-time task row for OneTaskAdapter. initData fills every field except times, so
     * times stays null here.
     */
    public class OneTask {
        private String id;
        private String title;
        private String points;
        private String times;
        private String t_alias;
        private String img;
        private int is_dis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getT_alias() {
            return t_alias;
        }

        public void setT_alias(String t_alias) {
            this.t_alias = t_alias;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getIs_dis() {
            return is_dis;
        }

        public void setIs_dis(int is_dis) {
            this.is_dis = is_dis;
        }
    }

    /**
     * 签到
     */
    public class SignTask {
        private int day;
        private int is_day;
        private String date;
        private int is_sign;
        private int points;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getIs_day() {
            return is_day;
        }

        public void setIs_day(int is_day) {
            this.is_day = is_day;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

    }

    /**
     * Shows the one-time tasks. It uses the list initData passes in, so cleared-and-refilled
     * contents appear only because initData builds a new adapter afterwards.
     */
    private class OneTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<OneTask> ontList;

        public OneTaskAdapter(List<OneTask> data) {
            ontList = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_today_item, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // Views are looked up again on every bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View view = holder.itemView;
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.type_img);
            img.setImageURI(ontList.get(position).getImg());
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(ontList.get(position).getTitle());
            TextView points = (TextView) view.findViewById(R.id.points);
            points.setText("+" + ontList.get(position).getPoints());
            ImageView completeBtn = (ImageView) view.findViewById(R.id.completeBtn);
            // is_dis 0 shows the to-complete icon; any other value shows the done icon. The click
            // handler repeats the is_dis check, so done tasks do nothing when tapped.
            if (ontList.get(position).getIs_dis() == 0) {
                completeBtn.setImageResource(R.mipmap.zd_qwc);
            } else {
                completeBtn.setImageResource(R.mipmap.zd_dg);
            }
            completeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dispatches on t_alias. "reg" opens registration without a login check.
                    // "done_profile", "license_audit", and "jobs" require login and otherwise open
                    // LoginActivity. Any other alias ignores the tap.
                    if (ontList.get(position).getT_alias().equals("reg")) {
                        if (ontList.get(position).getIs_dis() == 0) {
                            startActivity(new Intent(MyJobBeansActivity.this, RegisterActivity.class));
                        }
                    } else if (ontList.get(position).getT_alias().equals("done_profile")) {
                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {
                                // Profile completion first fetches the user data through info(),
                                // which then opens the profile screen with it.
                                info();
                            }
                        } else {
                            startActivity(new Intent(MyJobBeansActivity.this, LoginActivity.class));
                        }

                    } else if (ontList.get(position).getT_alias().equals("license_audit")) {
                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {
                                startActivity(new Intent(MyJobBeansActivity.this, CompanyAuthActivity.class));
                            }
                        } else {
                            startActivity(new Intent(MyJobBeansActivity.this, LoginActivity.class));
                        }

                    } else if (ontList.get(position).getT_alias().equals("jobs")) {
                        if (isLogin()) {
                            if (ontList.get(position).getIs_dis() == 0) {
                                // Publishing a job first loads the publish state through initDcPr,
                                // which opens the chooser dialog that hands off to booGc.
                                initDcPr();
                            }
                        } else {
                            startActivity(new Intent(MyJobBeansActivity.this, LoginActivity.class));
                        }

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return ontList.size();
        }
    }

    /**
     * Shows the daily tasks with the same row layout as the one-time list. Only the "login" alias
     * has a click action, and it opens LoginActivity while the task is not done.
     */
    private class TodayTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TodayTask> todayList;

        public TodayTaskAdapter(List<TodayTask> data) {
            todayList = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_today_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            View view = holder.itemView;
            SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.type_img);
            img.setImageURI(todayList.get(position).getImg());
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(todayList.get(position).getTitle());
            TextView points = (TextView) view.findViewById(R.id.points);
            points.setText("+" + todayList.get(position).getPoints());
            ImageView completeBtn = (ImageView) view.findViewById(R.id.completeBtn);
            if (todayList.get(position).getIs_dis() == 0) {
                completeBtn.setImageResource(R.mipmap.zd_qwc);
            } else {
                completeBtn.setImageResource(R.mipmap.zd_dg);
                // Done rows are also marked not clickable here. The listener set just below still
                // checks is_dis, so a tap on a done login task starts nothing.
                completeBtn.setClickable(false);
            }
            completeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (todayList.get(position).getT_alias().equals("login")) {
                        if (todayList.get(position).getIs_dis() == 0) {
                            startActivity(new Intent(MyJobBeansActivity.this, LoginActivity.class));
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return todayList.size();
        }
    }

}
