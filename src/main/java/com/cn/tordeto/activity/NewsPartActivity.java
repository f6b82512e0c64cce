/*
 * Shows three TaskIndexFragment pages in a ViewPager linked to a fixed TabLayout, where the
 * selected tab's label is 18 and bold and the others are 16 and normal. onCreate attaches the
 * Snake host, inflates the binding and then calls initView, which builds the pages and listeners.
 * Each page change is posted on RxBus as an EventType of type 5 whose extra is the 1-based page
 * number as a string. An optional int intent extra "type" selects the starting tab by 0-based
 * index.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.databinding.ActivityNewsPartBinding;
import com.cn.tordeto.fragment.TaskIndexFragment;
import com.cn.parttime.adapter.PagerAdapter;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class NewsPartActivity extends BaseActivity<ActivityNewsPartBinding> {

    /**
     * Holds the activity itself; it is passed to the PagerAdapter.
     */
    private Context context;
    private PagerAdapter adapterPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        // Must come before initView, which reads views through binding.
        initBinding(R.layout.activity_news_part);
        context = this;
        initView();
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // Titles and fragments are added in the same order so that each title matches the fragment
        // at the same index in the adapter; a new tab needs an entry in both lists.
        List<String> tabTitle = new ArrayList<>();
        List<Fragment> myFragments = new ArrayList<>();
        tabTitle.add("待审核");
        tabTitle.add("进行中");
        tabTitle.add("已结束");
        // The first argument runs 1 to 3 along the pages, the same number this activity posts on
        // RxBus when that page is selected.
        myFragments.add(TaskIndexFragment.newInstance("1", "1"));
        myFragments.add(TaskIndexFragment.newInstance("2", ""));
        myFragments.add(TaskIndexFragment.newInstance("3", ""));
        // A limit of 3 neighbours on each side covers every page, so no fragment is torn down
        // while swiping among the three.
        binding.newTaskView.setOffscreenPageLimit(tabTitle.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), tabTitle, myFragments);
        binding.newTaskTab.setTabMode(TabLayout.MODE_FIXED);
        binding.newTaskTab.setupWithViewPager(binding.newTaskView);
        binding.newTaskView.setAdapter(adapterPage);
        // This call comes after setAdapter, so it builds the tabs from the adapter that is now
        // installed.
        binding.newTaskTab.setupWithViewPager(binding.newTaskView);
        //设置字体
        TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.newTaskTab.getChildAt(0)).getChildAt(0)).getChildAt(1);
        tv.setTextSize(18);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //添加页卡切换监听者
        binding.newTaskTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //将点击到的tx加粗
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.newTaskTab.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                tv.setTextSize(18);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) ((LinearLayout) ((LinearLayout) binding.newTaskTab.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                // Puts the label back to the normal size and weight when its tab loses selection.
                tv.setTextSize(16);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        binding.newTaskView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indices start at 0, so selecting the third page (position 2) posts the
                // extra "3".
                RxBus.getDefault().post(new EventType().setType(5).setExtra((position + 1) + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The extra is a 0-based tab index. For example, type 2 selects the third tab, which also
        // moves the pager and posts the extra "3".
        if (getIntent().hasExtra("type")) {
            binding.newTaskTab.getTabAt(getIntent().getIntExtra("type", 0)).select();
        }
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("消息详情");
        //返回事件
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes only this activity.
                finish();
            }
        });
    }
}
