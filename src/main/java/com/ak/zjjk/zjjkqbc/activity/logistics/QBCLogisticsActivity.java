/*
 * Shows the logistics screen as a tab strip over a ViewPager whose pages are QBCLogisticsFragment
 * instances, each given an order status under the "logistics" argument key. onCreate builds the
 * titles and fragments, hands them to QBCInterrogationVPAdapter and links the tab layout to the
 * pager, while the init hooks are left empty.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class QBCLogisticsActivity extends QBCCommonAppCompatActivity {

    SlidingTabLayout qbc_wl_SlidingTabLayout;
    ViewPager qbc_wl_ViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbclogistics);
        qbc_wl_SlidingTabLayout = findViewById(R.id.qbc_wl_SlidingTabLayout);
        qbc_wl_ViewPager = findViewById(R.id.qbc_wl_ViewPager);


        // Titles and fragments must keep the same order and count because the adapter pairs them
        // by index. The middle tab exists only when is_baodingshidiyizhongxinyiyuan_zuhu is true,
        // so each list holds two or three entries.
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("待发药");
        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
            mTabTitle.add("配送中");
        }
        mTabTitle.add("已完成");


        List<Fragment> mFragments = new ArrayList<>();
        QBCLogisticsFragment qbcLogisticsFragment = new QBCLogisticsFragment();

        Bundle args121 = new Bundle();
        args121.putString("logistics", "121");
        qbcLogisticsFragment.setArguments(args121);


        // The "122" fragment is always created but added only under the same flag as its title.
        // With the flag false, the pages are 121 and 190 under the titles 待发药 and 已完成.
        QBCLogisticsFragment qbcLogisticsFragment122 = new QBCLogisticsFragment();
        Bundle args122 = new Bundle();
        args122.putString("logistics", "122");
        qbcLogisticsFragment122.setArguments(args122);

        QBCLogisticsFragment qbcLogisticsFragment190 = new QBCLogisticsFragment();
        Bundle args190 = new Bundle();
        args190.putString("logistics", "190");
        qbcLogisticsFragment190.setArguments(args190);


        mFragments.add(qbcLogisticsFragment);

        if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu)
            mFragments.add(qbcLogisticsFragment122);
        mFragments.add(qbcLogisticsFragment190);


        QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wl_ViewPager.setAdapter(adapter);
        // setViewPager must run after setAdapter, because the tab layout reads its titles from the
        // pager's adapter.
        qbc_wl_SlidingTabLayout.setViewPager(qbc_wl_ViewPager);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
