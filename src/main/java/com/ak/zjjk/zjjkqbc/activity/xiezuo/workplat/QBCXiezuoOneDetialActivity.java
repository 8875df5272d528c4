/*
 * Hosts the collaboration-detail fragment on its own, without tabs. The launching intent's "id"
 * extra is copied into the fragment's arguments, and the fragment swaps into fragment_container
 * inside initView. The title follows the tenant flag. Activity results are passed on to the
 * fragment, so results from screens the fragment starts reach it through this host.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

/**
 * 单条协作申请的详情（申请信息、患者、病历、图片），内容由 QBCXiezuo_detial_xiezuoxiangqing_Fragment 按 id 加载。
 */
public class QBCXiezuoOneDetialActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    /**
     * Created in initView and kept so onActivityResult can reach the same instance that is on
     * screen.
     */
    QBCXiezuo_detial_xiezuoxiangqing_Fragment mDetialFragment;

    public static void toActivityQBCXiezuoOneDetialActivity(Context context, Class<?> cls, String id) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_one_detial);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        title_view.getTvTitle().setText(QBCAppConfig.is_shirenmin_zuhu ? "会诊申请详情" : "协作申请详情");
        mDetialFragment = new QBCXiezuo_detial_xiezuoxiangqing_Fragment();
        Bundle args = new Bundle();
        // The fragment loads the record itself from this argument; the activity makes no request
        // of its own.
        args.putString("id", getIntent().getStringExtra("id"));
        mDetialFragment.setArguments(args);
        // replace() drops anything already in the container, so only this fragment is ever shown
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mDetialFragment).commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is passed on unfiltered; the fragment decides which ones
        // it handles.
        mDetialFragment.ActivityResult(requestCode, resultCode, data);
    }
}
