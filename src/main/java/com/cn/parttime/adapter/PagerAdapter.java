/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with each page title
 * taken from a parallel titles list at the same position.
 */
package com.cn.parttime.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<String> titles;
    private List<Fragment> fragments;

    public PagerAdapter(Context context, FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count follows fragments, so a titles list that is null or shorter gives a null
        // title for the missing positions instead of an error.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
