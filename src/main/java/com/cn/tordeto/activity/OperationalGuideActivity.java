/*
 * Shows a posting guide: one explanation text chosen by the "jobType" intent extra, with part of
 * it coloured, and a set of content pages stepped through with previous and next buttons. The
 * shared field position drives both click handlers. Each handler moves position, shows dataList at
 * that index and updates the visibility of the buttons and the line1 divider, so the controls
 * match whether the page is first, middle or last.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.ActivityOperationalGuideBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class OperationalGuideActivity extends BaseActivity<ActivityOperationalGuideBinding> {

    private Context mContext;
    private String content;
    private List<String> dataList;
    /**
     * Index in dataList of the page shown. Only the two button handlers change it, and they keep
     * it between 0 and dataList.size() - 1.
     */
    private int position = 0;
    private int jobType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_operational_guide);
        mContext = this;
        initView();
    }

    @Override
    void initTile() {
        //返回事件
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // Sets the status bar colour and fits the layout to the system windows so the content
        // starts below the status bar.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_head).init();
        // Defaults to 1 when the extra is missing. A value outside 1 to 3 matches no case, so
        // operationExplainTv is not set.
        jobType = getIntent().getIntExtra("jobType", 1);
        switch (jobType) {
            case 1:
                content = "该模块仅限发布征稿、短视频、设计、摄影等类型的新媒体兼职，为了提高您的兼职审核通过率，请参考系统\n提供的模块内容进行发布，如有任何疑问可随时联系在线客服提供帮助。";
                // Offsets count UTF-16 chars with an exclusive end, so 7 to 19 colours 12
                // characters, and case 2's range of 7 to 9 colours 2.
                dealWithText(content, 7, 19);
                break;
            case 2:
                content = "该模块仅限发布线下类型的兼职，为了提高您的兼职审核通过率，请参考系统\n提供的模块内容，如有任何疑问可随时联系在线客服提供帮助。";
                dealWithText(content, 7, 9);
                break;
            case 3:
                content = "该模块仅限发布简单易做、产品推广、代理、网络达人等类型的兼职，为了提高您的兼职审核通过率，请参考系统提供的模板内容，如有任何疑问可随时联系在线客供帮助。";
                dealWithText(content, 7, 24);
                break;
        }

        dataList = new ArrayList<>();
        dataList.add("1、根据新手教程，在任务平台领取任务后在应用商店中下载APP进行试玩；\n                \\n2、简单体验手机App试玩3分钟即可，试玩的时候\n只需打开挂在后台运行几分钟，试玩成功获得奖励\\n3、可在家做，不限时间地点，一单一结，多劳多得" + 11);
        dataList.add("1、根据新手教程，在任务平台领取任务后在应用商店中下载APP进行试玩；\n                \\n2、简单体验手机App试玩3分钟即可，试玩的时候\n只需打开挂在后台运行几分钟，试玩成功获得奖励\\n3、可在家做，不限时间地点，一单一结，多劳多得" + 22);
        dataList.add("1、根据新手教程，在任务平台领取任务后在应用商店中下载APP进行试玩；\n                \\n2、简单体验手机App试玩3分钟即可，试玩的时候只需打开挂在后台运行几分钟，试玩成功获得奖励\\n3、可在家做，不限时间地点，一单一结，多劳多得" + 33);
        // The next button is made visible here only when there are more than two pages; with the
        // three added above it is shown.
        if (dataList.size() > 2) {
            binding.nextPageIvbtn.setVisibility(View.VISIBLE);
        }

//点击上一步
        binding.previousPageIvbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard stops position from going below 0 when the button is tapped on the
                // first page.
                if (position > 0) {
                    position--;
                    binding.jobContentTv.setText(dataList.get(position));
                    // On the first page there is nothing earlier to go to, so the previous button
                    // and the divider are hidden.
                    if (position == 0) {
                        binding.line1.setVisibility(View.GONE);
                        binding.previousPageIvbtn.setVisibility(View.GONE);
                    }
                    // After a step back, position is always below the last index, so next is shown
                    // again. Example: going from 2 to 1 shows both next and the divider.
                    if (position < dataList.size() - 1) {
                        binding.line1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                        binding.nextPageIvbtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        //点击下一步
        binding.nextPageIvbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With three pages, tapping next at position 1 moves to 2, where the check below
                // hides next and the divider.
                if (position < dataList.size() - 1) {
                    position++;
                    binding.jobContentTv.setText(dataList.get(position));
                    // Both are shown on every forward step and then hidden again if the new page
                    // is the last.
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.previousPageIvbtn.setVisibility(View.VISIBLE);
                    if (position == dataList.size() - 1) {
                        binding.line1.setVisibility(View.GONE);
                        binding.nextPageIvbtn.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * Colours chars i up to, but not including, j with #FF5C5C and shows the result.
     * SPAN_EXCLUSIVE_EXCLUSIVE means text inserted at either edge stays uncoloured, and setSpan
     * throws if the range falls outside content.
     */
    private void dealWithText(String content, int i, int j) {
        SpannableStringBuilder ss = new SpannableStringBuilder(content);
        ForegroundColorSpan fsp = new ForegroundColorSpan(Color.parseColor("#FF5C5C"));
        ss.setSpan(fsp, i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.operationExplainTv.setText(ss);
    }

}
