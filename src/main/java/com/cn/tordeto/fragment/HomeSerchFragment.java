/*
 * Builds a home header with a search entry, a job-beans entry and a two-page ViewPager whose tab
 * strip is a MagicIndicator CommonNavigator. Titles and page fragments are kept in two parallel
 * lists, so title i labels page i. Pager callbacks are forwarded to the indicator so the underline
 * follows swipes, and tapping a title restyles the titles and moves the pager. An RxBus
 * subscription made in initView shows or hides the search entry and is released in onDestroy.
 */
package com.cn.tordeto.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cn.tordeto.R;
import com.cn.tordeto.RXbus.EventType;
import com.cn.tordeto.RXbus.RxBus;
import com.cn.tordeto.activity.MyJobBeansActivity;
import com.cn.tordeto.activity.SearchActivity;
import com.cn.tordeto.databinding.FragmentHomeSerchBinding;
import com.cn.parttime.adapter.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import rx.Observer;
import rx.Subscription;

public class HomeSerchFragment extends BaseFragment<FragmentHomeSerchBinding> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private PagerAdapter adapterPage;
    private String mParam1;
    private String mParam2;
    private Subscription rxs;

    /**
     * Both strings go into the arguments Bundle so that onCreate can read them back.
     */
    public static HomeSerchFragment newInstance(String param1, String param2) {
        HomeSerchFragment fragment = new HomeSerchFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeSerchFragment() {
    }

    @Override
    public void initBindingVar() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-argument constructor instead
        // of newInstance, and the two fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // initBinding has to run first, because mView and initView both read binding.
        initBinding(R.layout.fragment_home_serch,container);
        mView=binding.getRoot();
        initView();
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    private void initView() {
        binding.homeS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),SearchActivity.class));
            }
        });
        binding.homeDou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(),MyJobBeansActivity.class));
            }
        });
        // Titles and fragments are added in the same order, and getCount reads the title list, so
        // a new tab needs an entry in both lists at the same position.
        final List<String> list=new ArrayList<>();
        List<Fragment> listFragment=new ArrayList<>();
        list.add("全部");
        list.add("发现");
        listFragment.add(HomeFragment.newInstance("",""));
        listFragment.add(AMapFragment.newInstance("",""));

        // With the limit equal to the tab count, each page is kept alive while another page is
        // shown.
        binding.homeView.setOffscreenPageLimit(list.size());
        adapterPage = new PagerAdapter(getContext(),getChildFragmentManager(),list,listFragment);
        binding.homeView.setAdapter(adapterPage) ;

        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the navigator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // Each title view is stored as it is created, so that change() can restyle all of them
            // by position.
            List<ColorTransitionPagerTitleView> tempList=new ArrayList<>();
            @Override
            public int getCount() {
                return  list == null ? 0 : list.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                // The initial style matches the result of change(0), because the pager starts on
                // page 0: tab 0 is 18 and bold, and the others are 17 and normal.
                if(index==0){
                    simplePagerTitleView.setTextSize(18);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    simplePagerTitleView.setTextSize(17);
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                simplePagerTitleView.setText(list.get(index));
                tempList.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only taps call change(), so a swipe moves the indicator through the page
                        // listener but leaves the title sizes as they were.
                        change(index);
                        binding.homeView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#FFDC3B"));
                return indicator;
            }
            // Highlights the selected title, resets the others
            private void change(int index) {

                // For example, change(1) with two titles sets title 0 to 17 and normal, and title
                // 1 to 18 and bold.
                for(int i=0;i<tempList.size();i++){
                    if(i == index){
                        tempList.get(i).setTextSize(18);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }else{
                        tempList.get(i).setTextSize(17);
                        tempList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);


        // Each pager callback is forwarded to the indicator; without this listener the underline
        // and title colours would not follow swipes.
        binding.homeView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                binding.magicIndicator.onPageScrolled(i, v, i1);
            }
            @Override
            public void onPageSelected(int i) {
                binding.magicIndicator.onPageSelected(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
                binding.magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Any earlier live subscription is cancelled before a new one is made, so a rebuilt view
        // does not leave two observers acting on homeS.
        if(rxs!=null&&!rxs.isUnsubscribed()){
            rxs.unsubscribe();
        }
        // The observer reacts only in onNext, and onCompleted and onError are empty.
        rxs=RxBus.getDefault().toObservable(EventType.class).subscribe(new Observer<EventType>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onNext(EventType eventType) {
                // Null events are ignored, and so is any event type other than the two handled
                // below.
                if(eventType==null)return;
                if(eventType.getType()==EventType.HIDE_HOME_SEARCH){//向上
                    // INVISIBLE keeps the entry's layout space, so the header does not shift when
                    // the entry is hidden.
                    binding.homeS.setVisibility(View.INVISIBLE);
                }else if(eventType.getType()==EventType.SHOW_HOME_SEARCH){//向下
                    binding.homeS.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rxs is assigned in initView, so this step relies on the view having been created;
        // unsubscribing stops further bus events from reaching the binding.
        if(!rxs.isUnsubscribed()){
            rxs.unsubscribe();
        }
    }
}
