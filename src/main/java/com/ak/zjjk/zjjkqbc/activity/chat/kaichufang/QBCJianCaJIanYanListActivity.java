/*
 * Builds one detail page per order id from the launch extras and shows the pages in a ViewPager
 * with a TabLayout. init reads uiType and ids with fallbacks. typeName maps uiType to the label
 * used in the title, in the tab names and in each page's arguments. initData creates every page up
 * front.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangVPAdapter;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCJianCaJIanYanDetailsFragment_srm;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查 / 检验 / 治疗申请单查看：每个申请单主单 id 一页（QBCJianCaJIanYanDetailsFragment_srm），
 * 多于一张时可切换。extra "uiType" 为 "2" 检查、"3" 检验、"4" 治疗，"ids" 为主单 id 列表。
 */
public class QBCJianCaJIanYanListActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    TabLayout jcjy_TabLayout;
    ViewPager jcjy_ViewPager;
    /**
     * Stays "2" when the extra is absent, which typeName shows as 检查.
     */
    String uiType = "2";
    ArrayList<String> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_jiancajianyan_list);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("uiType") != null) {
            uiType = getIntent().getStringExtra("uiType");
        }
        ids = getIntent().getStringArrayListExtra("ids");
        // A missing list becomes empty, so initData builds no pages and the tab strip is hidden.
        if (ids == null) {
            ids = new ArrayList<>();
        }
    }

    /**
     * uiType 对应的单据名称。
     */
    String typeName() {
        if ("3".equals(uiType)) {
            return "检验";
        }
        if ("4".equals(uiType)) {
            return "治疗";
        }
        // Any value other than "3" or "4", including "2", null or an unknown code, falls through
        // to 检查.
        return "检查";
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText(typeName() + "申请单");
        jcjy_TabLayout = (TabLayout) findViewById(R.id.jcjy_TabLayout);
        jcjy_ViewPager = (ViewPager) findViewById(R.id.jcjy_ViewPager);
    }

    @Override
    protected void initData() {
        List<String> mTabTitle = new ArrayList<>();
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            QBCJianCaJIanYanDetailsFragment_srm fragment = QBCJianCaJIanYanDetailsFragment_srm.newInstance();
            // Calling putString on getArguments relies on newInstance having attached an arguments
            // Bundle. The keys TYPE, ID and TYPENAME must match what the fragment reads.
            fragment.getArguments().putString("TYPE", uiType);
            fragment.getArguments().putString("ID", ids.get(i));
            fragment.getArguments().putString("TYPENAME", typeName());
            mFragments.add(fragment);
            // Titles number from 1: with uiType "3" and two ids, the tabs read 检验单1 and 检验单2.
            mTabTitle.add(typeName() + "单" + (i + 1));
        }
        jcjy_ViewPager.setAdapter(new QBCKuaisukaifangVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments));
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        jcjy_ViewPager.setOffscreenPageLimit(mFragments.size());
        jcjy_TabLayout.setupWithViewPager(jcjy_ViewPager);
        // A single order shows no tabs, only its page.
        jcjy_TabLayout.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
    }

    /**
     * The target activity class is passed in, and uiType and ids go into the extras that init
     * reads.
     */
    public static void toActivityQBCJianCaJIanYanListActivity(@NonNull Context context, @NonNull Class<?> cls, String uiType, ArrayList<String> ids) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("uiType", uiType);
        intent.putStringArrayListExtra("ids", ids);
        context.startActivity(intent);
    }
}
