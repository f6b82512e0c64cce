/*
 * Shows a web page in a WebView and lets that page call back into the app through the JavaScript
 * name "webplus", to save an image, open the native login screen, or jump to native screens. Every
 * bridge method first checks pageUrl with AppRequest.isOwnPage and returns without acting when
 * that check fails. pageUrl is set before the first load and again at each onPageStarted. Saving
 * an image runs in three steps: asyncGet downloads the bytes on an OkHttp thread, handler decodes
 * them on the thread that built the activity, and onSaveBitmap writes a JPEG and asks the media
 * scanner to index it. The Umeng share API is given the saved state, activity results and a
 * release call at destroy.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.TaskDetailsResponse;
import com.cn.tordeto.api.bean.response.TaskResponse;
import com.cn.tordeto.databinding.ActivityWebBannerBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebBannerActivity extends BaseActivity<ActivityWebBannerBinding> {
    //定义常量
    private static final int IS_FAIL = 0x00;
    /**
     * Values of message.what sent from the download callback to handler; an IS_SUCCESS message
     * also carries the response body bytes in obj.
     */
    private static final int IS_SUCCESS = 0x01;
    /**
     * Replaced by a new client on each asyncGet call.
     */
    private OkHttpClient client;
    private Context context;
    /**
     * Overwritten in onCreate with the "url" extra, which becomes the first page loaded.
     */
    private String url = "";
    // The page now shown, read by the bridge methods on the WebView's bridge thread.
    private volatile String pageUrl;
    //用于记录是否返回
    private String isGoTask = "0";
    private String referer = "https://banner.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_web_banner);
        context = WebBannerActivity.this;
        // Hands the restored bundle, which onSaveInstanceState fills through Umeng, back to the
        // share API; all four listener callbacks are empty, so nothing here reacts to the result.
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
        // Must be read before initView, because initView loads this address.
        url = getIntent().getStringExtra("url");
        initView();
    }


    /**
     * 初始化WebView
     */
    private void initView() {
        WebSettings webSettings = binding.bannerWeb.getSettings();
        //设置是否允许DOM存储
        webSettings.setDomStorageEnabled(true);
        //用于使页面支持缩放功能
        webSettings.setUseWideViewPort(true);    //将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);
        //使能JavaScript使用
        webSettings.setJavaScriptEnabled(true);
        //设置JavaScript是否可以打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止缩放
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        binding.bannerWeb.setWebViewClient(new WebViewClient() {

            /**
             * 在页面上的所有超级链接都是跳到WebView上  - 不调用系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this pay scheme leave the WebView and go to whatever app handles
                // ACTION_VIEW for them; returning true keeps the WebView from loading them.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                // Every other link is loaded again in this same WebView with a Referer from
                // AppRequest.getACCOUNTURL. Returning true stops the WebView's own navigation, so
                // the page is not loaded twice.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", AppRequest.INSTANCE.getACCOUNTURL());
                view.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Updated at each page start, so a bridge call is checked against the page now
                // loading and not the one it came from.
                pageUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The title bar changes only for a non-empty title, so a page without one keeps
                // the previous title.
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    binding.titleBar.title.setText(title);
                }
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, lets an https page load some http content under the WebView's
            // compatibility rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //添加Android与javascript交互的接口，只应答本站页面
        binding.bannerWeb.addJavascriptInterface(this, "webplus");
        //加载网页
        pageUrl = url;
        // pageUrl was set just before this load, so a bridge call that comes before the first
        // onPageStarted is checked against the requested address.
        binding.bannerWeb.loadUrl(url);
        //4.4以上可以使用WebView的调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Remote debugging of web contents is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    //js调用，保存图片
    @JavascriptInterface
    public void startSavePhoto(String imageUrl) {
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        // The download is asynchronous; the user sees the result only as a toast from handler or
        // onSaveBitmap.
        asyncGet(imageUrl);
    }

    //js调用，调用原生登录功能
    @JavascriptInterface
    public void webLogin() {
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        // Closes this screen after opening login, so back from login does not return here.
        startActivity(new Intent(context, LoginActivity.class));
        finish();
    }

    //js调用，跳到原生页面
    @JavascriptInterface
    public void jSbridgeNative(String id, String type) {
        if (!AppRequest.INSTANCE.isOwnPage(pageUrl)) return;
        // Id "0" sets isGoTask to "3", id "5" sets "2", and id "3" with an empty type sets "1";
        // each of these then closes the screen. Id "3" with a type passes the type to jobDetails
        // as a posting id, for example ("3", "42") fetches posting 42 and leaves this screen open.
        // Id "7" opens the type as a URL in PropWebActivity, only when the type is non-empty. Any
        // other id does nothing.
        if (id.equals("0")) {
            isGoTask = "3";
            finish();
        } else if (id.equals("3")) {
            if (TextUtils.isEmpty(type)) {
                isGoTask = "1";
                finish();
            } else {
                jobDetails(type);
            }
        } else if (id.equals("5")) {
            isGoTask = "2";
            finish();
        } else if (id.equals("7")) {
            if (!TextUtils.isEmpty(type)) {
                startActivity(new Intent(context, PropWebActivity.class).putExtra("url", type).putExtra("type", "1"));
                finish();
            }
        }
    }

    /** Fetches my posting with that id and opens its details with the posting as its "bean". */
    private void jobDetails(String id) {
        // Token and session_id are read from shared preferences, with "" when absent, and sent
        // with the standard headers and the id.
        ApiUtill.Companion.getInstance().<TaskDetailsResponse>getApi(AppRequest.INSTANCE.getApi().jobsInfo(
                HeaderUtil.getHeaders(), SharedPreferenceUtil.INSTANCE.read("token", ""),
                SharedPreferenceUtil.INSTANCE.read("session_id", ""), id, "1", "1"
        ), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse taskDetailsResponse) {
                // The callback is typed on BaseResponse, so it casts back to the detail response
                // requested above.
                TaskDetailsResponse response = (TaskDetailsResponse) taskDetailsResponse;
                // Any status other than 1 shows the server message and opens nothing.
                if (response.getStatus() != 1) {
                    showTip(response.getMsg());
                    return null;
                }
                // Copies the detail fields into a list-item bean. Note the renames: tcount goes
                // into count, and total_count goes into count_cn.
                TaskResponse.DataBean bean = new TaskResponse.DataBean();
                bean.setCount(response.getData().getTcount());
                bean.setCount_cn(response.getData().getTotal_count());
                bean.setId(response.getData().getId());
                bean.setUid(response.getData().getUid());
                bean.setJobs_name(response.getData().getJobs_name());
                bean.setJtype(response.getData().getJtype());
                bean.setJtype_cn(response.getData().getJtype_cn());
                bean.setDatewage(response.getData().getDatewage());
                bean.setStoptime(response.getData().getStoptime());
                bean.setStatus(response.getData().getStatus());
                bean.setStatus_cn(response.getData().getStatus_cn());
                bean.setAddtime(response.getData().getAddtime());
                bean.setProp(response.getData().getProp());
                bean.setProp_cn(response.getData().getProp_cn());
                Bundle bundle = new Bundle();
                // putSerializable needs DataBean to be Serializable; the receiving screen reads it
                // under the key "bean".
                bundle.putSerializable("bean", bean);
                startActivity(new Intent(context, TaskDetailsActivity.class).putExtras(bundle));
                return null;
            }
        });
    }

    @Override
    void initTile() {
        // The title-bar back arrow steps back through web history first, and closes the screen
        // only when there is none.
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.bannerWeb.canGoBack()) {
                    binding.bannerWeb.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * back的响应事件
     */
    @Override
    public void onBackPressedSupport() {
        // The hardware back key follows the same rule as the title-bar arrow.
        if (binding.bannerWeb.canGoBack()) {
            binding.bannerWeb.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets Umeng receive results from the share or login screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The JavaScript interface is removed and the WebView destroyed before super.onDestroy, so
        // no bridge call reaches this activity once it is torn down.
        UMShareAPI.get(this).release();
        if (binding.bannerWeb != null) {
            binding.bannerWeb.setVisibility(View.GONE);
            binding.bannerWeb.removeJavascriptInterface("webplus");
            binding.bannerWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Built while the activity is constructed, so handleMessage runs on that thread's looper and
     * may show toasts and decode the bitmap there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IS_FAIL:
                    Toast.makeText(getApplicationContext(), "保存失败！", Toast.LENGTH_SHORT)
                            .show();
                    break;
                case IS_SUCCESS:
                    byte[] data = (byte[]) msg.obj;
                    // decodeByteArray returns null when the bytes are not a decodable image, so a
                    // successful response holding HTML is still reported as a failure.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "保存失败！", Toast.LENGTH_SHORT)
                                .show();
                        break;
                    }
                    onSaveBitmap(bitmap, getApplicationContext());
                    break;
            }
        }
    };

    private void asyncGet(String imageUrl) {
        client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(imageUrl)
                .build();

        // enqueue runs both callbacks on an OkHttp worker thread, so results are passed to handler
        // and not shown directly.
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(IS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = handler.obtainMessage();
                if (response.isSuccessful()) {
                    message.what = IS_SUCCESS;
                    // bytes() reads the whole body into memory and closes it.
                    message.obj = response.body().bytes();
                    handler.sendMessage(message);
                } else {
                    // A non-2xx status is closed unread and reported as a failure.
                    response.close();
                    handler.sendEmptyMessage(IS_FAIL);
                }
            }
        });
    }

    private void onSaveBitmap(Bitmap bitmap, Context context) {
        // Creates a fixed folder under the external storage root if it does not exist yet.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Each file is named from the current time in milliseconds plus ".jpg".
        String fileName = System.currentTimeMillis() + ".jpg";
        File image = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(image);
            try {
                // Writes JPEG at quality 100; the finally block closes the stream even if compress
                // or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            // Both exception paths show a failure toast and return before the scanner broadcast.
            e.printStackTrace();
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + image));
        context.sendBroadcast(intent);
        Toast.makeText(context, "保存成功！", Toast.LENGTH_SHORT).show();
    }
}
