/*
 * Supplies a ViewPager with a fixed, ordered list of fragments and the matching tab titles.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标签的分页适配器：按顺序给出 mFragments，标签标题取 mTabTitle。
 */
public class QBCKuaisukaifangVPAdapter extends FragmentPagerAdapter {
    List<String> mTabTitle;
    List<Fragment> mFragments;

    public QBCKuaisukaifangVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
        super(fm);
        this.mTabTitle = mTabTitle;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title becomes an empty label. For example, with 2 fragments and 1 title, the
        // second tab shows "".
        return mTabTitle == null || position >= mTabTitle.size() ? "" : mTabTitle.get(position);
    }
}
