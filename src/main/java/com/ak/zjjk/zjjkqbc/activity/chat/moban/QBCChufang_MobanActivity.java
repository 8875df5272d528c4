/*
 * The screen shows a tab strip over a pager of template fragments, built only after an org-data
 * request succeeds. initData first puts up a no-data layout and a progress dialog, then asks
 * QBCKaichufang_Presenter for data. On success it parses the JSON and writes several QBCAppConfig
 * globals. It then uses the value from getchufangliuzhuanType and two permission checks to build
 * parallel title and fragment lists for the adapter. The activity reads and writes shared static
 * state in QBCAppConfig, which other screens also see.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCChufang_MobanActivity extends QBCCommonAppCompatActivity {
    SlidingTabLayout mobanSlidingTabLayout;
    ViewPager mobanViewPager;
    /**
     * Rebuilt on each successful response; index i pairs with the title at index i in the local
     * title list.
     */
    List<Fragment> mFragments;
    AutoRelativeLayout nodataly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qbcchufang_moban);
        initCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清空
        QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
    }

    @Override
    protected void init() {
        // Resets the two Xianghe globals to empty strings and sets QBC_Shuangtongdao_Type to "0".
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
    }

    @Override
    protected void initView() {
        nodataly = findViewById(R.id.nodataly);
        mobanSlidingTabLayout = findViewById(R.id.qbc_moban_SlidingTabLayout);
        mobanViewPager = findViewById(R.id.qbc_moban_ViewPager);
    }

    @Override
    protected void initData() {
        // Starts in the no-data state, so if the request fails or parsing throws, the placeholder
        // stays visible and the pager gets no adapter.
        mobanSlidingTabLayout.setVisibility(View.GONE);
        nodataly.setVisibility(View.VISIBLE);
        showProgressDialog();
        // A new presenter is built on each call and given this activity.
        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                // The error path only closes the dialog; the placeholder set above remains and no
                // tabs are built.
                dismissProgressDialog();
            }

            @Override
            public void showNetResult(Object json) throws JSONException {
                dismissProgressDialog();
                String datajson = json.toString();
                // Any exception from parsing or tab building is caught and ignored. If that
                // happens before the visibility swap below, the no-data layout stays shown.
                try {
                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                    // If sysStdOrgDictResp is absent from the JSON, this dereference throws and
                    // the catch below leaves the screen in its no-data state.
                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                    QBCAppConfig.QBC_Kaifang_Type = "1";
                    QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                    // The code chooses the Western tab layout. "0" gives two tabs, yuanType "1"
                    // then "2". "2" gives one tab with yuanType "1", and "3" gives one with
                    // yuanType "2". "1" or any other value gives none.
                    String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                    // Titles and fragments are always added in matching pairs so the adapter can
                    // zip them by position.
                    List<String> mTabTitle = new ArrayList<>();
                    mFragments = new ArrayList<>();
                    if (QBCAppConfig.has_Xiyao_permission()) {
                        if (getchufangliuzhuanType.equals("0")) {
                            // Under is_xianghe_zuhu only the first tab (yuanType "1") uses the
                            // Xianghe fragment; the second tab is the plain fragment either way.
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_Xiyao_XiangheFragment yuanneiXiangheFragment = new QBCMoban_Xiyao_XiangheFragment();
                                Bundle yuanneiArgs = new Bundle();
                                yuanneiArgs.putString("yuanType", "1");
                                yuanneiXiangheFragment.setArguments(yuanneiArgs);
                                // is_hengshuisiyuan_zuhu changes only the tab label, never the
                                // fragment or its arguments.
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("院内药品");
                                } else {
                                    mTabTitle.add("院内西药");
                                }
                                mFragments.add(yuanneiXiangheFragment);
                                QBCMoban_XiyaoFragment waigouFragment = new QBCMoban_XiyaoFragment();
                                Bundle waigouArgs = new Bundle();
                                waigouArgs.putString("yuanType", "2");
                                waigouFragment.setArguments(waigouArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("外购药品");
                                } else {
                                    mTabTitle.add("外购西药");
                                }
                                mFragments.add(waigouFragment);
                            } else {
                                QBCMoban_XiyaoFragment yuanneiFragment = new QBCMoban_XiyaoFragment();
                                Bundle yuanneiArgs = new Bundle();
                                yuanneiArgs.putString("yuanType", "1");
                                yuanneiFragment.setArguments(yuanneiArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("院内药品");
                                } else {
                                    mTabTitle.add("院内西药");
                                }
                                mFragments.add(yuanneiFragment);
                                QBCMoban_XiyaoFragment waigouFragment = new QBCMoban_XiyaoFragment();
                                Bundle waigouArgs = new Bundle();
                                waigouArgs.putString("yuanType", "2");
                                waigouFragment.setArguments(waigouArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("外购药品");
                                } else {
                                    mTabTitle.add("外购西药");
                                }
                                mFragments.add(waigouFragment);
                            }
                        } else if (getchufangliuzhuanType.equals("1")) {
                        } else if (getchufangliuzhuanType.equals("2")) {
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_Xiyao_XiangheFragment yuanneiXiangheFragment = new QBCMoban_Xiyao_XiangheFragment();
                                Bundle yuanneiArgs = new Bundle();
                                yuanneiArgs.putString("yuanType", "1");
                                // Here the title is added before setArguments; the two steps are
                                // independent, so the order has no effect.
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("药品");
                                } else {
                                    mTabTitle.add("西药");
                                }
                                yuanneiXiangheFragment.setArguments(yuanneiArgs);
                                mFragments.add(yuanneiXiangheFragment);
                            } else {
                                QBCMoban_XiyaoFragment yuanneiFragment = new QBCMoban_XiyaoFragment();
                                Bundle yuanneiArgs = new Bundle();
                                yuanneiArgs.putString("yuanType", "1");
                                yuanneiFragment.setArguments(yuanneiArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("药品");
                                } else {
                                    mTabTitle.add("西药");
                                }
                                mFragments.add(yuanneiFragment);
                            }
                        } else if (getchufangliuzhuanType.equals("3")) {
                            // Both branches for "3" build the same plain fragment with yuanType
                            // "2", so is_xianghe_zuhu has no effect in this case.
                            if (QBCAppConfig.is_xianghe_zuhu) {
                                QBCMoban_XiyaoFragment waigouFragment = new QBCMoban_XiyaoFragment();
                                Bundle waigouArgs = new Bundle();
                                waigouArgs.putString("yuanType", "2");
                                waigouFragment.setArguments(waigouArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("药品");
                                } else {
                                    mTabTitle.add("西药");
                                }
                                mFragments.add(waigouFragment);
                            } else {
                                QBCMoban_XiyaoFragment waigouFragment = new QBCMoban_XiyaoFragment();
                                Bundle waigouArgs = new Bundle();
                                waigouArgs.putString("yuanType", "2");
                                waigouFragment.setArguments(waigouArgs);
                                if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
                                    mTabTitle.add("药品");
                                } else {
                                    mTabTitle.add("西药");
                                }
                                mFragments.add(waigouFragment);
                            }
                        }
                    }
                    // The Chinese tab is appended last, with an empty Bundle. For example, code
                    // "0" with both permissions yields three tabs: the "1" tab, the "2" tab, then
                    // 中药. Code "1" with both permissions yields only 中药.
                    if (QBCAppConfig.has_Zhongyao_permission()) {
                        QBCMoban_ZhongyaoFragment zhongyaoFragment = new QBCMoban_ZhongyaoFragment();
                        Bundle zhongyaoArgs = new Bundle();
                        zhongyaoFragment.setArguments(zhongyaoArgs);
                        mTabTitle.add("中药");
                        mFragments.add(zhongyaoFragment);
                    }
                    // The screen switches to the strip first and then switches back below when
                    // both checks produced nothing.
                    nodataly.setVisibility(View.GONE);
                    mobanSlidingTabLayout.setVisibility(View.VISIBLE);
                    // This checks how many tabs were built, so an empty strip is never shown.
                    if (mFragments.isEmpty()) {
                        mobanSlidingTabLayout.setVisibility(View.GONE);
                        nodataly.setVisibility(View.VISIBLE);
                    }
                    // The adapter is set even when the lists are empty, replacing any adapter from
                    // an earlier response.
                    QBCInterrogationVPAdapter adapter = new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments);
                    mobanViewPager.setAdapter(adapter);
                    // This must follow setAdapter so the strip builds its tabs from the populated
                    // pager.
                    mobanSlidingTabLayout.setViewPager(mobanViewPager);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * No listeners are registered; tab switching is handled by the strip and pager binding in
     * initData.
     */
    @Override
    protected void initListener() {
    }

}
