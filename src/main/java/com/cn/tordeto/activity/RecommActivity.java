/*
 * A referral page that fetches share content and passes it to UtilsUmeng.share. Tapping shareFid
 * sends shareApp with fixed values ("company", "5", "") and the stored token. Only a reply with
 * status 1 opens the share flow; any other status does nothing. The activity passes its result,
 * its saved state and its destruction on to UMShareAPI, whose share and auth screens report back
 * through this activity.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.AppShareResponse;
import com.cn.tordeto.databinding.ActivityRecommBinding;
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

@EnableDragToClose
public class RecommActivity extends BaseActivity<ActivityRecommBinding> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);//给当前activity设置滑动返回功能
        initBinding(R.layout.activity_recomm);
        // Passes the restored state to UMShareAPI so a pending auth result can be delivered after
        // the activity is recreated. Every callback is empty, so that result is ignored.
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

        binding.shareFid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().shareApp(
                        HeaderUtil.getHeaders(),
                        "company",
                        "5",
                        "",
                        SharedPreferenceUtil.INSTANCE.read("token", "")
                ), new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        // The reply is cast to AppShareResponse, so the shareApp call must produce
                        // that type.
                        AppShareResponse shareResponse = (AppShareResponse) baseResponse;
                        if (shareResponse.getStatus() == 1) {
                            UtilsUmeng.share(RecommActivity.this, shareResponse);
                        }
                        return null;
                    }
                });
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.title.setText("推荐给朋友");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share and auth screens opened by the SDK report back here, so the result must be
        // forwarded or the SDK never learns the outcome.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the SDK's pending state into the same Bundle that onCreate later hands to
        // fetchAuthResultWithBundle.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Releases the SDK's hold on this activity when the activity is destroyed.
        super.onDestroy();
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).release();
    }
}
