/*
 * Shows one consultation type's order list as five tabs: a ViewPager of QBCInterrogationFragment
 * pages tied to a SlidingTabLayout. The launcher passes a code in the QBCStudio extra, and
 * onCreate maps it to a screen title, a second-tab label and a type string. Every fragment then
 * gets that type plus its own status filter. Tab titles and fragments go to
 * QBCInterrogationVPAdapter as two parallel lists, so each title sits at the same index as its
 * fragment. toActivityQBCInterrogationActivity is the entry point that supplies the extra.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 名    称 : 问诊列表
 */
public class QBCInterrogationActivity extends QBCCommonAppCompatActivity {

    /**
     * Pages in tab order; index 0 is the unfiltered list.
     */
    List<Fragment> mFragments;

    SlidingTabLayout qbc_wz_SlidingTabLayout;
    ViewPager qbc_wz_ViewPager;

    QBCInterrogationVPAdapter adapter;

    QBCTitleView title_view;

    /**
     * Consultation type sent to every fragment as Interrogation_lx; it stays empty when the
     * QBCStudio code matches no branch below.
     */
    String Interrogation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_interrogation);
        eventBusRegister();
        qbc_wz_SlidingTabLayout = findViewById(R.id.qbc_wz_SlidingTabLayout);
        // With a system font scale above 1.1, tabs take their own text widths plus a padding of 10
        // instead of equal shares, so enlarged labels are not squeezed into equal slots.
        if (fontScale > 1.1f) {
            qbc_wz_SlidingTabLayout.setTabPadding(10);
            qbc_wz_SlidingTabLayout.setTabSpaceEqual(false);
        } else {
            qbc_wz_SlidingTabLayout.setTabSpaceEqual(true);
        }
        qbc_wz_ViewPager = findViewById(R.id.qbc_wz_ViewPager);
        title_view = findViewById(R.id.title_view);
        List<String> mTabTitle = new ArrayList<>();
        mTabTitle.add("全部");
        // Each code sets the title, the consultation type and the second tab's label: 待接诊 for
        // codes 0, 1, 7, 8 and 9, and 待服务 for 2 to 6. Codes are compared as strings, so the extra
        // must be exactly one of "0" to "9".
        if (getIntent().getStringExtra("QBCStudio").equals("0")) {
            title_view.getTvTitle().setText("图文问诊");
            mTabTitle.add("待接诊");
            Interrogation = "GRAPHIC_CONSULT";
        } else if (getIntent().getStringExtra("QBCStudio").equals("1")) {
            title_view.getTvTitle().setText("视频问诊");
            Interrogation = "VIDEO_CONSULT";
            mTabTitle.add("待接诊");
        } else if (getIntent().getStringExtra("QBCStudio").equals("2")) {
            title_view.getTvTitle().setText("用药咨询");
            Interrogation = "MEDICATION_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("3")) {
            title_view.getTvTitle().setText("发热咨询");
            Interrogation = "FEVER_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("4")) {
            title_view.getTvTitle().setText("健康咨询");
            Interrogation = "HEALTH_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("6")) {
            title_view.getTvTitle().setText("护理咨询");
            Interrogation = "NURSE_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("5")) {
            title_view.getTvTitle().setText("复诊续方");
            Interrogation = "CONTINUATION_CONSULT";
            mTabTitle.add("待服务");
        } else if (getIntent().getStringExtra("QBCStudio").equals("7")) {
            title_view.getTvTitle().setText("语音问诊");
            Interrogation = "VOICE_CONSULT";
            mTabTitle.add("待接诊");
        } else if (getIntent().getStringExtra("QBCStudio").equals("8")) {
            title_view.getTvTitle().setText("线上复诊");
            Interrogation = "ONLINE_CONSULTION";
            mTabTitle.add("待接诊");
        } else if (getIntent().getStringExtra("QBCStudio").equals("9")) {
            title_view.getTvTitle().setText("特惠义诊");
            Interrogation = "FREE_MEDICAL_CONSULT";
            mTabTitle.add("待接诊");
        }

        // The last three tab titles are the same for every consultation type.
        mTabTitle.add("进行中");
        mTabTitle.add("已完成");
        mTabTitle.add("已取消");
        // Status filters: the all tab gets an empty Interrogation, and the tab at index n (1 to 4)
        // gets "n-1". For example, 已完成 at index 3 gets "2".
        mFragments = new ArrayList<>();
        QBCInterrogationFragment qbcInterrogationFragment0 = new QBCInterrogationFragment();
        Bundle args0 = new Bundle();
        args0.putString("Interrogation", "0");
        args0.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment0.setArguments(args0);
        QBCInterrogationFragment qbcInterrogationFragment1 = new QBCInterrogationFragment();
        Bundle args1 = new Bundle();
        args1.putString("Interrogation", "1");
        args1.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment1.setArguments(args1);
        QBCInterrogationFragment qbcInterrogationFragment2 = new QBCInterrogationFragment();
        Bundle args2 = new Bundle();
        args2.putString("Interrogation", "2");
        args2.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment2.setArguments(args2);
        QBCInterrogationFragment qbcInterrogationFragment3 = new QBCInterrogationFragment();
        Bundle args3 = new Bundle();
        args3.putString("Interrogation", "3");
        args3.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment3.setArguments(args3);
        QBCInterrogationFragment qbcInterrogationFragment_all = new QBCInterrogationFragment();
        Bundle args_all = new Bundle();
        args_all.putString("Interrogation", "");
        args_all.putString("Interrogation_lx", Interrogation);
        qbcInterrogationFragment_all.setArguments(args_all);

        // Added in tab order, so the fragment created last goes first to line up with 全部.
        mFragments.add(qbcInterrogationFragment_all);
        mFragments.add(qbcInterrogationFragment0);
        mFragments.add(qbcInterrogationFragment1);
        mFragments.add(qbcInterrogationFragment2);
        mFragments.add(qbcInterrogationFragment3);
        adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
        qbc_wz_ViewPager.setAdapter(adapter);
        // Bound after setAdapter, because the tab strip builds its tabs from the pager's adapter.
        qbc_wz_SlidingTabLayout.setViewPager(qbc_wz_ViewPager);
        initCreate();
    }

    /**
     * Empty, like the three hooks below: all setup for this screen is done directly in onCreate.
     */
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

    /**
     * Starts mClass with the consultation code in the QBCStudio extra, which onCreate reads and
     * matches against "0" to "9". mClass is the caller's choice, so the extra only takes effect
     * here when it names this activity.
     */
    public static void toActivityQBCInterrogationActivity(@NonNull Context mContext,
                                                          @NonNull Class<?> mClass,
                                                          String QBCStudio) {
        Intent mIntent = new Intent(mContext, mClass);
        mIntent.putExtra("QBCStudio", QBCStudio);
        mContext.startActivity(mIntent);
    }
}
