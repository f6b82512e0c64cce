/*
 * Shows a job preview screen with a back button and a row of label views built from a fixed list
 * of strings. It also ties the screen into the UMShareAPI lifecycle: saved authorization state is
 * passed to it on creation, activity results and saved state are forwarded to it, and it is
 * released on destroy.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.adapter.InterestDetailAdapter;
import com.cn.tordeto.databinding.ActivityJobPreviewBinding;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 职位预览
 */
@EnableDragToClose
public class JobPreviewActivity extends BaseActivity<ActivityJobPreviewBinding> {

    private Context mContext;
    private InterestDetailAdapter mLabelAdapter;
    private List<String> labels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_job_preview);
        // This class's own context field must be assigned before initView, which builds the label
        // views with it.
        mContext = this;

        initView(savedInstanceState);
    }

    @Override
    void initTile() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView(Bundle savedInstanceState) {
        // Hands the saved state, which onSaveInstanceState below fills through the same API, back
        // to the share SDK. The listener's four callbacks are all empty.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this , savedInstanceState , new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i,  Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });

        labels.add("公司靠谱 200");
        labels.add("公司靠谱 200");
        labels.add("公司靠谱 200");

        // Each label becomes a TextView with gray 10 sp text on a gray shape background, added to
        // the company label container in list order. All three entries are the same string.
        for (int i = 0 ; i < labels.size() ; i ++){
            TextView textView = new TextView(mContext);
            textView.setText(labels.get(i));
            textView.setTextColor(Color.parseColor("#FF666666"));
            textView.setTextSize(10f);
            textView.setBackgroundResource(R.drawable.shape_label_gray);
            binding.companyLabelLayout.addView(textView);
        }

    }

    /**
     * Converts density-independent pixels to pixels with the current display metrics; for example,
     * 10 dp gives 30 px at density 3.
     */
    public static float dp2px(Context context, float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also forwards every activity result to the share SDK.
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
        // Releases the SDK instance obtained for this activity.
        UMShareAPI.get(this).release();
    }
}
