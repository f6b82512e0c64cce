/*
 * Hosts three swipeable pages behind a fixed tab bar. Each page is an IndustryFragment built from
 * a kind key and the "id" extra. onCreate builds matching title and fragment lists, hands both to
 * PagerAdapter and links the tabs to the pager. It then styles the tab text by walking the tab
 * bar's child views: the selected tab's text is size 18 and bold, the others 16 and normal. Every
 * page change also posts an EventType with type 13 on the default RxBus.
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
import com.cn.tordeto.databinding.ActivityIndustryPartBinding;
import com.cn.tordeto.fragment.IndustryFragment;
import com.cn.parttime.adapter.PagerAdapter;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class IndustryPartActivity extends BaseActivity<ActivityIndustryPartBinding> {
    private PagerAdapter adapterPage;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_industry_part);
        context = this;
        // list holds the tab titles and lists the fragments; PagerAdapter pairs them by index, so
        // both must keep the same length and order.
        List<String> list = new ArrayList<>();
        List<Fragment> lists = new ArrayList<>();
        list.add("新媒体");
        list.add("线下兼职");
        list.add("任务");
        lists.add(IndustryFragment.newInstance("online", getIntent().getStringExtra("id")));
        lists.add(IndustryFragment.newInstance("jobs", getIntent().getStringExtra("id")));
        lists.add(IndustryFragment.newInstance("tasks", getIntent().getStringExtra("id")));
        // With a limit of 3, all three pages stay created, so switching tabs does not rebuild a
        // fragment.
        binding.brView.setOffscreenPageLimit(list.size());
        adapterPage = new PagerAdapter(context, getSupportFragmentManager(), list, lists);
        binding.brTab.setTabMode(TabLayout.MODE_FIXED);
        binding.brTab.setupWithViewPager(binding.brView);
        binding.brView.setAdapter(adapterPage);
        binding.brTab.setupWithViewPager(binding.brView);
        // The tab bar's first child is the strip of tab views, and in each tab view the text sits
        // at child index 1. The first tab is styled by hand because the listener below is only
        // added after it is already selected, so that listener never styles it.
        LinearLayout linearLayout1 = (LinearLayout) binding.brTab.getChildAt(0);
        LinearLayout linear = (LinearLayout) linearLayout1.getChildAt(0);
        TextView btn = (TextView) linear.getChildAt(1);
        btn.setTextSize(18);
        btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.brTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) binding.brTab.getChildAt(0);
                // Same walk as above, indexed by the tab's position, so the order of views in the
                // strip must match the tab positions.
                LinearLayout linear = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView btn = (TextView) linear.getChildAt(1);
                btn.setTextSize(18);
                btn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout1 = (LinearLayout) binding.brTab.getChildAt(0);
                LinearLayout linear = (LinearLayout) linearLayout1.getChildAt(tab.getPosition());
                TextView btn = (TextView) linear.getChildAt(1);
                // Restores the unselected look: size 16 and normal, against 18 and bold for the
                // selected tab.
                btn.setTextSize(16);
                btn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.brView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on each page change, whether from a swipe or a tab click, since the linked
                // tabs move the pager.
                RxBus.getDefault().post(new EventType().setType(13));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    void initTile() {
        // The title is set here; the rest of the screen is built in onCreate.
        binding.titleBar.title.setText("邀请报名");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
