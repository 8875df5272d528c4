/*
 * Shows a collaboration record in two tabs. init reads the "id" extra and builds the presenter.
 * initData fetches the record, and the tabs are built only after the fetch succeeds. The parsed
 * record is kept in a public field so the tab fragments can read it from their host. Activity
 * results are passed to the detail tab once it exists.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationVPAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.flyco.tablayout.SlidingTabLayout;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 协作（会诊）详情：先取记录（mQBCcoopDiagnosisRecgetBean，两个标签页从这里读），
 * 再显示“协作详情”和“查看处方”两个标签页。图片选择的结果（1523）转给详情页。
 */
public class QBCXiezuo_workplat_detialActivity extends QBCCommonAppCompatActivity {

    /**
     * Null until the record fetch succeeds. Because setPages runs only after this is set, the tab
     * fragments never see it unset.
     */
    public QBCcoopDiagnosisRecgetBean mQBCcoopDiagnosisRecgetBean;

    QBCTitleView title_view;
    SlidingTabLayout qbc_SlidingTabLayout;
    ViewPager qbc_ViewPager;
    String id;
    QBCXiezuo_workplat_Presenter mPresenter;
    /**
     * Assigned in setPages, so it stays null while the record is loading or if the fetch fails.
     */
    QBCXiezuo_detial_xiezuoxiangqing_Fragment mDetialFragment;

    public static void toActivityQBCXiezuo_workplat_detialActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_workplat_detial);
        initCreate();
    }

    @Override
    protected void init() {
        // Kept for both the record request and the detail fragment's arguments.
        id = getIntent().getStringExtra("id");
        mPresenter = new QBCXiezuo_workplat_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        qbc_SlidingTabLayout = findViewById(R.id.qbc_SlidingTabLayout);
        qbc_ViewPager = findViewById(R.id.qbc_ViewPager);
        title_view.getTvTitle().setText(QBCAppConfig.is_shirenmin_zuhu ? "会诊详情" : "协作详情");
    }

    @Override
    protected void initData() {
        showProgressDialog();
        mPresenter.coopDiagnosisRecget(id, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // On failure setPages is never called, so no tabs are shown and mDetialFragment
                // stays null.
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The result is parsed once here and shared through the public field, not fetched
                // again by each tab.
                mQBCcoopDiagnosisRecgetBean = GsonUtils.getGson().fromJson(o.toString(), QBCcoopDiagnosisRecgetBean.class);
                setPages();
            }
        });
    }

    private void setPages() {
        List<String> mTabTitle = new ArrayList<>();
        // Titles and fragments are added in the same order, so tab 0 is the detail view and tab 1
        // the prescription view.
        mTabTitle.add(QBCAppConfig.is_shirenmin_zuhu ? "会诊详情" : "协作详情");
        mTabTitle.add("查看处方");
        List<Fragment> mFragments = new ArrayList<>();
        mDetialFragment = new QBCXiezuo_detial_xiezuoxiangqing_Fragment();
        Bundle args = new Bundle();
        // The detail fragment also gets the record id as an argument rather than only the shared
        // bean.
        args.putString("id", id);
        mDetialFragment.setArguments(args);
        mFragments.add(mDetialFragment);
        mFragments.add(QBCXiezuochakanchufangFragment.newInstance());
        // The pager adapter uses the activity's fragment manager with the paired title and
        // fragment lists.
        qbc_ViewPager.setAdapter(new QBCInterrogationVPAdapter(getSupportFragmentManager(), mTabTitle, mFragments));
        qbc_SlidingTabLayout.setViewPager(qbc_ViewPager);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results that arrive before the record has loaded and the tabs
        // exist.
        if (mDetialFragment != null) {
            mDetialFragment.ActivityResult(requestCode, resultCode, data);
        }
    }
}
