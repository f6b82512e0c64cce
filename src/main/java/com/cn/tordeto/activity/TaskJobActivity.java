/*
 * Previews a job or task page from an intent URL inside a WebView and offers a share button. The
 * "type" extra picks the title and the share category. The "status" extra decides whether the
 * share icon shows, and the "id" extra is sent with the share request. A successful share response
 * is handed to UtilsUmeng.share. The UMShareAPI hooks in creation, activity results, state saving
 * and destruction keep the share library in step with this activity's lifecycle.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.cn.tordeto.databinding.ActivityTaskJobBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.tools.UtilsUmeng;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@EnableDragToClose()
public class TaskJobActivity extends BaseActivity<ActivityTaskJobBinding> {

    private Context context;
    /**
     * Holds the page address from the "url" extra; it is loaded once at the end of initView.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_task_job);
        context = this;
        initView();
        // Passing savedInstanceState lets the share library deliver an auth result after the
        // activity is recreated; the listener ignores every outcome.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void initView() {
        // The "type" extra must be present, because a null value throws at equals. Values other
        // than "online" and "tasks" leave the layout's title unchanged.
        String type = getIntent().getStringExtra("type");
        if (type.equals("online")) {
            binding.titleBar.title.setText("职位预览");
        } else if (type.equals("tasks")) {
            binding.titleBar.title.setText("任务预览");
        }
        url = getIntent().getStringExtra("url");
        WebSettings webSettings = binding.bannerWeb.getSettings();
        // 设置Web视图 //详情页宽度自适应
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);// 设定支持viewport
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        //支持https和http 混合加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // This runs only on SDK versions above LOLLIPOP, so API 22 and later allow HTTP
            // content inside HTTPS pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);

        // 防止网页跳转出去后无响应
        binding.bannerWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The url here is the clicked link, which shadows the field. Loading it in the
                // same view and returning true keeps navigation inside the WebView instead of
                // handing it to another app.
                view.loadUrl(url);
                //表示当自己的项目的网页和第三方的网页在一块时候 摆渡指针经过第三方网页 不会自动打开手机浏览器app
                return true;
            }
        });
        binding.bannerWeb.loadUrl(url);
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The share icon shows only when "status" is 1; a missing extra defaults to -1 and hides
        // it.
        if (getIntent().getIntExtra("status", -1) == 1) {
            binding.titleBar.menuDate.setVisibility(View.VISIBLE);
        } else {
            binding.titleBar.menuDate.setVisibility(View.GONE);
        }
        binding.titleBar.menuDate.setImageDrawable(getResources().getDrawable(R.mipmap.share));
        binding.titleBar.menuDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = getIntent().getStringExtra("type");
                String shareType = "";
                String shareId = "";
                String id = getIntent().getStringExtra("id");
                // "online" maps to share type "3" and "tasks" to "2"; any other type sends an
                // empty share type.
                if (type.equals("online")) {
                    shareType = "3";
                } else if (type.equals("tasks")) {
                    shareType = "2";
                }
                // A null or empty id is normalised to "", so the request never receives null.
                if (TextUtils.isEmpty(id)) {
                    shareId = "";
                } else {
                    shareId = id;
                }
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(HeaderUtil.getHeaders(), "company", shareType, shareId, SharedPreferenceUtil.INSTANCE.read("token", "")), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        AppShareResponse response = (AppShareResponse) baseResponse;
                        // Sharing starts only on status 1; any other response is dropped silently.
                        if (response.getStatus() == 1) {
                            UtilsUmeng.share(TaskJobActivity.this, response);
                        }
                        return null;
                    }
                });

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding results to UMShareAPI lets share and auth flows that return through another
        // app finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity after the base teardown.
        UMShareAPI.get(this).release();
    }
}
