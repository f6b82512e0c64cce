/*
 * Shows a screen whose button asks the server for a download address for the "android" platform.
 * On status 1 it opens that address with a view intent, which lets the system pick a handler such
 * as a browser. Otherwise it shows the server's message. The title bar's back button closes the
 * screen.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.response.VersionResponse;
import com.cn.tordeto.databinding.ActivityMinePartBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

@EnableDragToClose()
public class MinePartActivity extends BaseActivity<ActivityMinePartBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the drag-to-close library that the class annotation
        // enables.
        Snake.host(this);
        initBinding(R.layout.activity_mine_part);
        // The callback receives an untyped result that is cast to VersionResponse; only status 1
        // counts as success.
        binding.pusFid.setOnClickListener(v -> ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().visPu(HeaderUtil.getHeaders(),"android"), resultApi -> {
            VersionResponse versionResponse = (VersionResponse) resultApi;
            if (versionResponse.getStatus() == 1) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The download value must parse as a URI; ACTION_VIEW leaves the choice of app to
                // the system.
                intent.setData(Uri.parse(versionResponse.getData().getDownload()));
                startActivity(intent);
            }else {
                showTip(versionResponse.getMsg());
            }
            return null;
        }));
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(v -> finish());
        binding.titleBar.title.setText("我要兼职");
    }
}
