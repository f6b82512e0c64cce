/*
 * Hosts a WebView page with a native title bar, and gives the page a JavaScript bridge named
 * Native that can set the title-bar menu, start a job-posting flow, close the screen or open
 * recharge. Each bridge method first checks pageUrl, which the WebViewClient keeps current,
 * against AppRequest.INSTANCE.isOwnPage. addSubView stores a request whose function text the menu
 * button later runs in the page. pushPart fetches the posting profile through initDcPr. That fetch
 * shows the chooser dialog built in initDialog, and booGc turns the chosen type and the profile's
 * jobs status into the next screen.
 */
package com.cn.tordeto.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.GCProfResponse;
import com.cn.tordeto.api.bean.response.WebBeanResponse;
import com.cn.tordeto.databinding.ActivityPropWebBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PropWebActivity extends BaseActivity<ActivityPropWebBinding> {

    /**
     * Set once in onCreate; the dialog and intent code use it as the Context.
     */
    private Context context;
    /**
     * Comes from the launching intent's "url" extra; initView loads it as the first page.
     */
    private String url = "";
    // The page now shown, read by the bridge methods on the WebView's bridge thread.
    private volatile String pageUrl;
    /**
     * Holds the last addSubView request; the menu click listener reads its parameters to build the
     * script it runs.
     */
    private WebBeanResponse beanResponse;
    private Dialog dialog1;
    /**
     * Starts as an empty bean, so booGc has something to read before any fetch; initDcPr replaces
     * it with the server's data.
     */
    private GCProfResponse.DataBean gcProfBean = new GCProfResponse.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_prop_web);
        context = this;
        url = getIntent().getStringExtra("url");
        initView();
        initDialog();
    }

    @Override
    protected void onDestroy() {
        if (binding.propWeb != null) {
            binding.propWeb.setVisibility(View.GONE);
            // The bridge is removed before destroy so no page script can reach this activity once
            // the screen is going away.
            binding.propWeb.removeJavascriptInterface("Native");
            binding.propWeb.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings setting = binding.propWeb.getSettings();
        setting.setDomStorageEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setting.setBlockNetworkImage(false);
        binding.propWeb.setHorizontalScrollBarEnabled(false);
        binding.propWeb.setVerticalScrollBarEnabled(false);
        binding.propWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26 the client loads the new URL into this same WebView and returns
                // true; from 26 on it returns false and the WebView loads it itself. Either way
                // the navigation stays inside this WebView.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    // Hides the menu if the new URL's query carries a non-empty propsid value.
                    String string = getValueByName(url, "propsid");
                    if (!TextUtils.isEmpty(string)) {
                        binding.titleBar.menu.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The menu is set from the page's title: one listed title shows it, two others
                // hide it, and any other title leaves it as it is.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.title.setText(title);
                    if(TextUtils.equals("我的道具",title)){
                        binding.titleBar.menu.setVisibility(View.VISIBLE);

                    }else if(TextUtils.equals("使用记录",title)){
                        binding.titleBar.menu.setVisibility(View.GONE);
                    }else if(TextUtils.equals("选择职位",title)){
                        binding.titleBar.menu.setVisibility(View.GONE);
                    }

                }
            }
        });
        // The bridge answers only pages of the app's own server.
        binding.propWeb.addJavascriptInterface(this, "Native");
        // Set before loadUrl so bridge calls made by the first page are checked against its URL
        // before onPageStarted runs.
        pageUrl = url;
        binding.propWeb.loadUrl(url);
        // Remote debugging of web contents is turned on only when the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Returns the text after "name=" in the first query part that contains name, or "" if no part
     * does. For example "a?x=1&propsid=5" with propsid splits into "x=1" and "propsid=5", so the
     * result is "5". If there is no "?", indexOf gives -1 and the whole URL is split.
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String b = url.substring(index + 1);
        String[] split = b.split("&");
        for (String s : split
        ) {
            if (s.contains(name)) {
                result = s.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    @JavascriptInterface
    public void addSubView(String json) {
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        beanResponse = new Gson().fromJson(json, WebBeanResponse.class);
        if (beanResponse.getHandlerInterface().equals("Native") &&
                beanResponse.getFunction().equals("addSubView")) {
            // Bridge calls come on the WebView's bridge thread; views change on the UI thread.
            String title = beanResponse.getParameters().getTitle();
            runOnUiThread(() -> {
                binding.titleBar.menu.setVisibility(View.VISIBLE);
                binding.titleBar.menu.setText(title);
            });
        }
    }
    @JavascriptInterface
    public void pushPart(){ //发布职位
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        runOnUiThread(() -> {
            binding.titleBar.menu.setVisibility(View.INVISIBLE);
            binding.titleBar.menu.setText("");
            initDcPr();
        });
    }
    @JavascriptInterface
    public void exit(){
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        finish();
    }

    @JavascriptInterface
    public void payWx(){
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        // Opens the recharge screen on top of this one.
        startActivity(new Intent(context, RechargeJDActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the page loaded in initView is reloaded once
        // at start and again each time the user comes back from a pushed screen.
        binding.propWeb.reload();
    }

    @Override
    void initTile() {
        binding.titleBar.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a page has called addSubView.
                if (beanResponse == null)
                    return;
                binding.propWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs the function text sent by the page in addSubView as a
                            // javascript: URL in the current page, then hides the menu.
                            binding.propWeb.loadUrl("javascript:" + beanResponse.getParameters().getFun());
                            binding.titleBar.menu.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

            }
        });

        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.propWeb.canGoBack()) {
                    binding.titleBar.menu.setVisibility(View.GONE);
                    // LOAD_NO_CACHE is set before goBack so the earlier page is fetched again; it
                    // stays set for the WebView's later loads too.
                    binding.propWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                    binding.propWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {

        if (binding.propWeb.canGoBack()) {
            binding.titleBar.menu.setVisibility(View.GONE);
            binding.propWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.propWeb.goBack();
        } else
            super.onBackPressedSupport();
    }

    /**
     * Built once in onCreate and shown by initDcPr after each successful fetch. The three buttons
     * call booGc with types 1, 2 and 3.
     */
    private void initDialog() {
        dialog1 = new Dialog(PropWebActivity.this, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.push_type, null);
        TextView push_up = (TextView) view.findViewById(R.id.push_up);
        TextView push_down = (TextView) view.findViewById(R.id.push_down);
        TextView push_task = (TextView) view.findViewById(R.id.push_task);
        ImageView delete_view = (ImageView) view.findViewById(R.id.delete_view);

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

        Display d = getWindowManager().getDefaultDisplay();
        int screenWidth = d.getWidth(); //获取屏幕宽（px）
        int screenHeight = d.getHeight(); //获取屏幕高（px）
        // Sizes the dialog's content to the full display in pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(screenWidth, screenHeight);
        dialog1.setContentView(view, layoutParams);
    }

    /**
     * Type 1 opens PushOnlineActivity, 2 PushPartActivity and 3 PushTaskActivity, each with the
     * profile in a Bundle under "bean". Jobs status 1 opens the screen at once. Status 2 first
     * asks for confirmation, with the server's statusmsg as the title. Status 0 asks and then goes
     * to recharge.
     */
    private void booGc(int type) {
        if (gcProfBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", gcProfBean);
            if (gcProfBean.getJobs_status() == 1) {
                dialog1.dismiss();
                if (type == 1) {
                    startActivity(new Intent(context, PushOnlineActivity.class).putExtra("bean", bundle));
                } else if (type == 2) {
                    startActivity(new Intent(context, PushPartActivity.class).putExtra("bean", bundle));
                } else if (type == 3) {
                    startActivity(new Intent(context, PushTaskActivity.class).putExtra("bean", bundle));
                }

            } else {
                // For a status other than 0, 1 or 2, both labels stay empty and confirming only
                // dismisses the dialogs.
                String str = "";
                String name = "";
                if (gcProfBean.getJobs_status() == 2) {
                    str = "发布";
                    name = gcProfBean.getStatusmsg();
                }
                if(gcProfBean.getJobs_status() == 0){
                    str = "去充值";
                    name = "您的职豆不足！";
                }
                new CommomDialog(context, R.style.dialog, gcProfBean.getStatus_cn(), 1,
                        new CommomDialog.OnCloseListener() {

                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    dialog.dismiss();
                                    dialog1.dismiss();
                                    if (gcProfBean.getJobs_status()==0) {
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

                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton("取消").setPositiveButton(str).setTitle(name)
                        .initSetGone(true).show();
            }
        }

    }

    private void initDcPr() {
        // The profile request sends the stored "token" and "session_id", or "" if they are not
        // saved, along with the common headers.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().gcPr(HeaderUtil.getHeaders()
                , SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", "")), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                GCProfResponse gcProfResponse = (GCProfResponse) baseResponse;
                if (gcProfResponse.getStatus() == 1) {
                    gcProfBean = gcProfResponse.getData();
                    // Any jobs_count other than 10 forces jobs status 1. For example, a count of 3
                    // makes booGc open the chosen screen with no confirmation, whatever status the
                    // server sent.
                    if (gcProfBean.getJobs_count() != 10) {
                        gcProfBean.setJobs_status(1);
                    }
                    dialog1.show();
                } else {
                    showTip("网络出错！");
                }
                // Function1 must return a Unit; null is returned because the callback result is
                // not used.
                return null;
            }
        });
    }
}
