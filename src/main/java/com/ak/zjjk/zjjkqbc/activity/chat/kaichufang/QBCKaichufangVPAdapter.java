/*
 * Pager adapter that returns the given fragments by position and labels each page from a parallel
 * list of titles.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 开处方页的步骤页（填写病历 / 添加项目）适配器：按顺序给出 mFragments，标题取 mTabTitle。
 */
public class QBCKaichufangVPAdapter extends FragmentPagerAdapter {
    List<String> mTabTitle;
    List<Fragment> mFragments;

    public QBCKaichufangVPAdapter(FragmentManager fm, List<String> mTabTitle, List<Fragment> mFragments) {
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
        // A null fragment list counts as no pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null list, or one shorter than the fragment list, gives an empty
        // label. For example, two pages with one title leave the second tab blank.
        return mTabTitle == null || position >= mTabTitle.size() ? "" : mTabTitle.get(position);
    }
}
