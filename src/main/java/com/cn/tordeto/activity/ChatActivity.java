/*
 * Shows a chat page from the app's assets in a WebView and supplies it with photos. The page URL
 * carries the stored token and the uid extra. The page calls gallerypick through the "webplus"
 * bridge, which opens a camera/album bottom sheet only while the chat page is loaded. The chosen
 * image returns in onActivityResult, and sendPhoto turns it into PNG Base64 text. That text is
 * then passed to the page's uploadPath function. uriPath links a camera launch to its result and
 * is kept in the saved state.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.ActivityChatBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.PhotoTools;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.ByteArrayOutputStream;

@EnableDragToClose
public class ChatActivity extends BaseActivity<ActivityChatBinding> {

    private Context context;
    // The page now shown, read by the bridge method on the WebView's bridge thread.
    private volatile String pageUrl;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera result is read through the location returned by takePhoto, which lives only
        // in uriPath, so it is kept in case the activity is recreated while the camera app is in
        // front.
        outState.putParcelable("uriPath", uriPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so a pending camera result can still be resolved
            // after recreation.
            uriPath = savedInstanceState.getParcelable("uriPath");
        }
        Snake.host(this);
        initBinding(R.layout.activity_chat);
        context = this;

        // String concatenation turns a missing uid extra into the text "null", e.g. token "abc"
        // with no uid gives chat.html?token=abc&uid=null.
        String URL = "file:///android_asset/chat.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "") + "&uid=" + getIntent().getStringExtra("uid");
        WebSettings webSettings = binding.chatWeb.getSettings();
        //开启本地DOM存储：
        webSettings.setDomStorageEnabled(true);
        // Cached resources are used whenever present, even if expired, and the network only
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        binding.chatWeb.setWebChromeClient(new WebChromeClient());
        binding.chatWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded inside this WebView rather than handed to a browser,
                // and onPageStarted then records the new address in pageUrl.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageUrl = url;
            }
        });
        // The bridge answers only the app's own chat page, not a site that a link in it opens.
        binding.chatWeb.addJavascriptInterface(ChatActivity.this, "webplus");
        // Set before loading, so pageUrl is non-null even if the page reaches the bridge before
        // onPageStarted has run.
        pageUrl = URL;
        binding.chatWeb.loadUrl(URL);
        // Remote inspection of the page is turned on only for debuggable builds on API 19 and up,
        // where this static method exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText(getIntent().getStringExtra("nick"));
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private Uri uriPath;

    /**
     * The camera item checks permissions first and shows a tip if they are lacking; otherwise the
     * Uri from takePhoto is kept for onActivityResult. The album item has no check.
     */
    private void ImgDialog() {
        new MyBottomSheetDialog(context).build().setFirstItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.lacksPermissions(context)) {
                    showTip("您还没有开通相机权限,请开通权限");
                } else {
                    //相机
                    uriPath = PhotoTools.takePhoto(ChatActivity.this);
                }
            }
        }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTools.getImageFromAlbum(ChatActivity.this);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the album, the picked image's Uri comes in the result intent.
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
            try {
                //相册
                String imgPath = GetPathVideo.getPath(this, data.getData());
                Bitmap bm = ImageUtils.decodeSampledBitmapFromFile(imgPath, 480, 800);
                final String imageBase64 = sendPhoto(bm);
                // The JavaScript call is queued on the WebView, with the Base64 text placed
                // between single quotes as the argument of the page's uploadPath.
                binding.chatWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.chatWeb.loadUrl("javascript:uploadPath('" + imageBase64 + "')");
                    }
                });
            } catch (Exception e) {
                // Any failure here, such as an unresolved path or a decode error, is only logged,
                // and the page gets no call.
                e.printStackTrace();
            }
        }
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            try {
                //拍照
                String imgPath = GetPathVideo.getPath(this, uriPath);
                Bitmap bm = ImageUtils.decodeSampledBitmapFromFile(imgPath, 480, 800);
                final String imageBase64 = sendPhoto(bm);
                binding.chatWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.chatWeb.loadUrl("javascript:uploadPath('" + imageBase64 + "')");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String sendPhoto(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 40 has no effect on the bytes written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);
        byte[] bytes = baos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    @JavascriptInterface
    public void gallerypick() {
        // A prefix test, so the query string may vary; pages the WebView has navigated to
        // elsewhere get nothing.
        if (!pageUrl.startsWith("file:///android_asset/chat.html")) return;
        // Bridge calls come on the WebView's bridge thread; the dialog is built on the UI thread.
        runOnUiThread(this::ImgDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown stops loading and JavaScript, drops history and child views, then destroys the
        // view; exceptions are only logged.
        try {
            binding.chatWeb.stopLoading();
            binding.chatWeb.getSettings().setJavaScriptEnabled(false);
            binding.chatWeb.clearHistory();
            binding.chatWeb.removeAllViews();
            binding.chatWeb.destroy();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The binding field still holds the destroyed view, so this branch runs and empties the
        // window's decor view.
        if (binding.chatWeb != null) {
            binding.chatWeb.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume here is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
