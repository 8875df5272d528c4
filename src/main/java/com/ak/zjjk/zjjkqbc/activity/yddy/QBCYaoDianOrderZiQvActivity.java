/*
 * Lays out two tabs on a ViewPager, each a QBCYaoDianOrderZiQvFragment that receives its order
 * status and the optional card number through its arguments Bundle. init reads the card number,
 * and initView then builds titles and fragments in matching order for QBCInterrogationVPAdapter
 * before binding the tab strip.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 药店订单自取: pharmacy pickup orders in two tabs, 待取药 (status 121) and 已完成 (190). A card
 * number scanned before (extra "code") filters both lists.
 */
public class QBCYaoDianOrderZiQvActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    /**
     * Empty until init copies the "code" extra; a missing or null extra leaves it empty.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcyao_dian_order_zi_qv);
        title_view = findViewById(R.id.title_view);
        qbc_SlidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = findViewById(R.id.qbc_ViewPager);
        initCreate();
    }

    @Override
    protected void init() {
        // Has to run before initView, since newFragment copies code into each fragment.
        if (getIntent().getStringExtra("code") != null) {
            code = getIntent().getStringExtra("code");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("药店订单");
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("待取药");
        mTabTitle.add("已完成");
        List<Fragment> mFragments = new ArrayList<>();
        // Titles and fragments are matched by index, so reordering one list requires reordering
        // the other.
        mFragments.add(newFragment("121"));
        mFragments.add(newFragment("190"));
        QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_ViewPager.setAdapter(adapter);
        // Bound after setAdapter because the tab strip takes its tabs from the pager's adapter.
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
    }

    private Fragment newFragment(String status) {
        QBCYaoDianOrderZiQvFragment fragment = QBCYaoDianOrderZiQvFragment.newInstance();
        // Relies on newInstance supplying an arguments Bundle; otherwise getArguments() returns
        // null here.
        fragment.getArguments().putString("qbcYaoDianOrderZiQv", status);
        fragment.getArguments().putString("code", code);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * code: the patient's card number read from a pickup code.
     */
    public static void toActivitywithdata(Context context, String code) {
        Intent intent = new Intent(context, QBCYaoDianOrderZiQvActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }
}
