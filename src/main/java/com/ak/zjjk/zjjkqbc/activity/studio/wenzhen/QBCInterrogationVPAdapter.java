/*
 * Supplies tab pages from two parallel lists: mFragments decides the page count and content, while
 * mTabTitle supplies only the labels.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 问诊列表（以及物流、模板）各状态标签页的适配器：按顺序给出 mFragments，标题取 mTabTitle。
 */
public class QBCInterrogationVPAdapter extends FragmentPagerAdapter {
    /**
     * May be null or shorter than mFragments; three fragments with two titles give a blank third
     * tab.
     */
    List<String> mTabTitle;
    List<Fragment> mFragments;

    public QBCInterrogationVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
        super(fm);
        this.mTabTitle = mTabTitle;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // No bounds or null check here; the pager asks only for positions below getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or out-of-range titles fall back to an empty string rather than throwing.
        return mTabTitle == null || position >= mTabTitle.size() ? "" : mTabTitle.get(position);
    }
}
