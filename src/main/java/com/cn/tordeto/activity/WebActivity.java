/*
 * Shows one web page in a WebView, chosen by the "type" intent extra. initView maps the type to a
 * title and a URL, applies the WebView settings and client, and loads the URL. Some types build
 * the URL from a local asset or from AppRequest's account URL; the rest take the caller's "url"
 * extra through externalUrl, which passes on only http and https addresses. The back button steps
 * through WebView history before closing, and onDestroy clears the window's views before the
 * superclass runs.
 */
package com.cn.tordeto.activity;

import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.tordeto.R;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.databinding.ActivityWebBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    /**
     * Stays "" when the type matches no branch, and that empty value is then loaded.
     */
    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_web);
        initView();
    }


    private void initView() {
        // Each branch sets the title and the URL; an unmatched type keeps the layout's title.
        if (getIntent().getStringExtra("type").equals("em")) {
            // Local asset page; the stored token is appended as a query parameter, with a fixed
            // uid.
            url = "file:///android_asset/achat.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "") + "&uid=" + "admin";
            binding.titleBar.title.setText("在线客服");
        } else if (getIntent().getStringExtra("type").equals("xe")) {
            binding.titleBar.title.setText("用户协议");
            url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=App&c=AppSystem&a=agreement";
        } else if (getIntent().getStringExtra("type").equals("fw")) {
            binding.titleBar.title.setText("服务协议");
            // Caller-supplied URL, kept only if it is http or https.
            url = externalUrl();
        } else if (getIntent().getStringExtra("type").equals("zdsm")) {
            binding.titleBar.title.setText("职豆说明");
            url = externalUrl();
        } else if (getIntent().getStringExtra("type").equals("help")) {
            binding.titleBar.title.setText("帮助中心");
            url = AppRequest.INSTANCE.getACCOUNTURL() + "?m=Mobile&c=Help&a=index&pid=2&type=1";
        } else if (getIntent().getStringExtra("type").equals("reacher")) {
            binding.titleBar.title.setText("充值记录");
            url = externalUrl();
        } else if (getIntent().getStringExtra("type").equals("zzxy")) {
            binding.titleBar.title.setText("增值服务协议");
            url = externalUrl();
        } else if (getIntent().getStringExtra("type").equals("qxsm")) {
            binding.titleBar.title.setText("权限说明");
            url = externalUrl();
        }else if (getIntent().getStringExtra("type").equals("czzy")) {
            binding.titleBar.title.setText("操作指引");
            url = externalUrl();
        }
        WebSettings settings = binding.appWeb.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is on, and pages may also open windows on their own.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        binding.appWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below Android O the link is loaded into the same view and the event is consumed.
                // From O on, returning false lets the WebView load it itself, so links stay inside
                // this activity either way.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return false;
                }

            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.appWeb.loadUrl(url);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // chromium, enable HTML5 Web Contents Debugging
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }


    private String externalUrl() {
        String value = getIntent().getStringExtra("url");
        if (value == null) {
            return null;
        }
        String scheme = Uri.parse(value).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return value;
        }
        return "";
    }

    @Override
    protected void onDestroy() {

        // Hides the WebView and empties the window's decor view before the superclass destroys the
        // activity.
        if (binding.appWeb != null) {
            binding.appWeb.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back through the page history first and closes the activity only when no
                // earlier page is left.
                if (binding.appWeb.canGoBack()) {
                    binding.appWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

}
