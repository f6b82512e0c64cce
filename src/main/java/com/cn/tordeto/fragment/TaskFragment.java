/*
 * Hosts three TaskIndexFragment pages in a ViewPager linked to a fixed TabLayout, and opens
 * PropWebActivity with TaskIndexFragment.url from a menu button. The selected tab's title is set
 * to 18sp bold and a deselected one to 16sp normal by walking the TabLayout's child views. Each
 * page change posts an RxBus event of type 5 whose extra is the 1-based page number, the same
 * value given to that page's newInstance.
 */
package com.cn.tordeto.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.databinding.FragmentTaskBinding;
import com.cn.parttime.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment<FragmentTaskBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    /**
     * Set in onCreateView before initView runs, because initView passes it to the PagerAdapter.
     */
    private Context context;
    private PagerAdapter adapterPage;

    public TaskFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TaskFragment.
     */
    public static TaskFragment newInstance(String param1, String param2) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void initBindingVar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        initBinding(R.layout.fragment_task, container);
        // initBinding has to run before this line, since binding is read here and throughout
        // initView; mView and context are also set before initView.
        mView = binding.getRoot();
        context = getContext();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView() {
        binding.menuGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing until TaskIndexFragment.url holds a non-empty value.
                if (!TextUtils.isEmpty(TaskIndexFragment.url)){
                    startActivity(new Intent(getContext(),PropWebActivity.class).putExtra("url",TaskIndexFragment.url));
                }
            }
        });
        //tablayout+fragment
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        list.add("待审核");
        list.add("进行中");
        list.add("已结束");
        // Page arguments "1", "2" and "3" follow the tab title order, so page position p holds the
        // fragment created with p + 1.
        fragmentList.add(TaskIndexFragment.newInstance("1", ""));
        fragmentList.add(TaskIndexFragment.newInstance("2", ""));
        fragmentList.add(TaskIndexFragment.newInstance("3", ""));
        // With three pages and a limit of 3, the ViewPager keeps every page alive instead of
        // recreating it on swipe.
        binding.taskView.setOffscreenPageLimit(list.size());
        adapterPage = new PagerAdapter(context, getChildFragmentManager(), list, fragmentList);
        binding.taskTab.setTabMode(TabLayout.MODE_FIXED);
        binding.taskTab.setupWithViewPager(binding.taskView);
        binding.taskView.setAdapter(adapterPage);
        binding.taskTab.setupWithViewPager(binding.taskView);
        // Styles the first tab at start-up because no selection callback fires for it; the casts
        // assume child 0 of the TabLayout is the tab strip and child 1 of each tab view is its
        // TextView.
        LinearLayout linearLayout = (LinearLayout) binding.taskTab.getChildAt(0);
        LinearLayout tablayoutTitle = (LinearLayout) linearLayout.getChildAt(0);
        TextView textView = (TextView) tablayoutTitle.getChildAt(1);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //tablayout监听
        binding.taskTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Uses the same child-view path as the start-up styling, indexed by the tab's
                // position.
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout)
                        binding.taskTab.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1);
                textView.setTextSize(18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                TextView textView = (TextView) ((LinearLayout) ((LinearLayout)
                        binding.taskTab.getChildAt(0))
                        .getChildAt(tab.getPosition())).getChildAt(1);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });
        binding.taskView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 posts "1", position 2 posts "3", which matches the arguments given to
                // the pages.
                RxBus.getDefault().post(new EventType().setType(5).setExtra(position + 1 + ""));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
