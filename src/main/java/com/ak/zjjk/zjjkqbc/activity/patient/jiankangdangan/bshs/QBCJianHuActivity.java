package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCWEBPDFActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * Fetal monitoring (胎心监护) records of a pregnant patient: QBCBdHs_Presenter.getUserMonitor
 * by phone number (plus optional time range, device and order), paged. A record's report
 * opens as a PDF.
 */
public class QBCJianHuActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    RecyclerView recyclerView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    QBCTaiXinJianHuAdapter qbcTaiXinJianHuAdapter;
    QBCBdHs_Presenter qbcBdHs_presenter;
    String beginTime, deviceNum, endTime, userPhone, orderId;

    public static void toActivity(@NonNull Context context, String beginTime, String deviceNum, String endTime, String userPhone, String orderId) {
        Intent intent = new Intent(context, QBCJianHuActivity.class);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("deviceNum", deviceNum);
        intent.putExtra("endTime", endTime);
        intent.putExtra("userPhone", userPhone);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjian_hu);
        beginTime = getIntent().getStringExtra("beginTime");
        deviceNum = getIntent().getStringExtra("deviceNum");
        endTime = getIntent().getStringExtra("endTime");
        userPhone = getIntent().getStringExtra("userPhone");
        orderId = getIntent().getStringExtra("orderId");
        qbcBdHs_presenter = new QBCBdHs_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("胎心监护");
        recyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbcTaiXinJianHuAdapter = new QBCTaiXinJianHuAdapter(null);
        qbcTaiXinJianHuAdapter.setEmptyView(noDataView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcTaiXinJianHuAdapter);
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getData();
    }

    private void getData() {
        qbcBdHs_presenter.getUserMonitor(beginTime, deviceNum, endTime, userPhone, orderId, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                if (pageIndex > 1) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCTianXinJIanCeBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCTianXinJIanCeBean.class);
                if (bean == null || bean.getList() == null) {
                    return;
                }
                if (pageIndex == 1) {
                    qbcTaiXinJianHuAdapter.setNewData(bean.getList());
                } else {
                    qbcTaiXinJianHuAdapter.addData(bean.getList());
                }
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });
        qbcTaiXinJianHuAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String url = qbcTaiXinJianHuAdapter.getData().get(position).getReportAddress();
                if (TextUtils.isEmpty(url)) {
                    ToastCenterUtils.toastCentershow("暂无报告");
                    return;
                }
                Intent intentFile = new Intent(QBCJianHuActivity.this, QBCWEBPDFActivity.class);
                intentFile.putExtra("Key_downloadUrl", url);
                intentFile.putExtra("Key_FileName", "胎心监护报告");
                startActivity(intentFile);
            }
        });
    }
}
