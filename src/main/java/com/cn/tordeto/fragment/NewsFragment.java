/*
 * Hosts a WebView that loads a bundled HTML page with the stored token in its query string and
 * lets that page open native screens through a JavaScript bridge named webplus. Navigation stays
 * in the WebView only for file paths under /android_asset/; http and https links go to an external
 * viewer, and other schemes are dropped. The page reloads on every resume and whenever the
 * fragment is unhidden, and onDestroy removes the bridge and destroys the WebView.
 */
package com.cn.tordeto.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.ChatActivity;
import com.cn.tordeto.activity.ContactListActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.databinding.FragmentNewsBinding;
import com.cn.tordeto.tools.SharedPreferenceUtil;

/**
 * Use the [NewsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public class NewsFragment extends BaseFragment<FragmentNewsBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set in onCreateView after initWebView; the bridge methods and the contact button use it to
     * build intents.
     */
    private Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before initWebView, which reads binding.homeWeb; mView is
        // assigned before delegating to super.onCreateView.
        initBinding(R.layout.fragment_news, container);
        // Adjust-pan mode makes the window pan instead of resizing when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mView = binding.getRoot();
        initWebView();
        context = getContext();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initWebView() {
        // The token is passed to the page as the token query parameter of the asset URL.
        String urlStr = "file:///android_asset/index.html?token=" + SharedPreferenceUtil.INSTANCE.read("token", "");
        WebSettings websettings = binding.homeWeb.getSettings();
        websettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode fits the page to the screen width; zoom controls and
        // scrollbars are turned off below.
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true);
        // 启用js
        websettings.setJavaScriptEnabled(true);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setSupportZoom(false);
        websettings.setBuiltInZoomControls(false);
        websettings.setDisplayZoomControls(false);
        binding.homeWeb.setHorizontalScrollBarEnabled(false);
        binding.homeWeb.setVerticalScrollBarEnabled(false);
        binding.homeWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in both branches means the WebView never follows a link by
                // itself: asset URLs are loaded explicitly, and everything else goes to
                // openExternally.
                if (isAssetUrl(url)) {
                    view.loadUrl(url);
                } else {
                    openExternally(url);
                }
                return true;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            websettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Exposes the @JavascriptInterface methods goPart and goNews to page scripts as webplus;
        // registered before loadUrl so the first load can already call them.
        binding.homeWeb.addJavascriptInterface(NewsFragment.this, "webplus");
        binding.homeWeb.loadUrl(urlStr);
        // Remote debugging turns on only on API 19 and above, and only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        binding.contactTxt.setOnClickListener((v -> {
            startActivity(new Intent(context, ContactListActivity.class));
        }));
    }

    private boolean isAssetUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "file".equalsIgnoreCase(uri.getScheme())
                && path != null
                && path.startsWith("/android_asset/")
                && !path.contains("..");
    }

    private void openExternally(String url) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // Only http and https are handed to ACTION_VIEW; if no app can open the link, the
        // exception is printed and nothing else happens.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initBindingVar() {

    }

    @Override
    public void onDestroy() {
        // The bridge is removed and the view hidden before destroy() releases the WebView.
        if (binding.homeWeb!=null){
            binding.homeWeb.setVisibility(View.GONE);
            binding.homeWeb.removeJavascriptInterface("webplus");
            binding.homeWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called from page script on a WebView background thread, not the UI thread; opens a chat with
     * the given nick and uid.
     */
    @JavascriptInterface
    public void goPart(String nick,String id) {
        startActivity(new Intent(context, ChatActivity.class).putExtra("nick",nick).putExtra("uid",id));
    }

    /**
     * Types 1 and 2 open TurnOnActivity with different action strings; any other type does
     * nothing.
     */
    @JavascriptInterface
    public void goNews(int type) {
        if (type == 1) {
            startActivity(new Intent(context, TurnOnActivity.class).setAction("系统消息"));
        } else if (type == 2){
            startActivity(new Intent(context, TurnOnActivity.class).setAction("职位通知"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload() re-requests the current URL, so the token in it stays the one read in
        // initWebView.
        binding.homeWeb.reload();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the reload is repeated here when it
        // becomes visible.
        if (!hidden) {
            binding.homeWeb.reload();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewsFragment.
     */
    public static NewsFragment newInstance(String param1, String param2) {
        // The arguments are read back in onCreate.
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
}
