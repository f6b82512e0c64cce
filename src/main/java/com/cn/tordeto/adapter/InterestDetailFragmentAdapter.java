/*
 * Pages through a list of fragments supplied by the caller: page i is the fragment at index i and
 * the page count is the list size, both read from that same list object on each call.
 */
package com.cn.tordeto.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the membership tiers (InterestDetailFragment per tier).
 */
public class InterestDetailFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;

    public InterestDetailFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
