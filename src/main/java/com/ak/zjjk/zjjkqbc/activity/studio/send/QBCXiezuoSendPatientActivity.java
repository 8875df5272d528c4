/*
 * Single-choice patient picker. getList loads the doctor's managed patients page by page into a
 * QBCPatientSearchListAdapter, with refresh and load-more moving pageIndex. A tap copies the
 * tapped row's identity, contact and ID-card fields into a QBCPatientInfo, posts it as JSON in a
 * Sel_Huanzhe EventBus event and closes the screen, so whichever screen is registered for that
 * event gets the choice.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatientSearchListAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCpmpatientBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 选择一位患者（协作申请、网页里选患者）：医生管理的患者（分页），点一行把患者信息（JSON）
 * 用 Sel_Huanzhe 事件交给打开它的页面并关闭。
 */
public class QBCXiezuoSendPatientActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    /**
     * Reuses the patient search list adapter, so rows look like the search results.
     */
    QBCPatientSearchListAdapter mAdapter;
    QBCfuwuzhongxin_Presenter mPresenter;

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the shared common list layout, which must contain the title_view,
        // qbc_SmartRefreshLayout and qbc_RecyclerView ids read in initView.
        setContentView(R.layout.qbc_activity_common_list);
        initCreate();
    }

    @Override
    protected void init() {
        mPresenter = new QBCfuwuzhongxin_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view.getTvTitle().setText("选择患者");
        // Starts empty; rows arrive with the first response.
        mAdapter = new QBCPatientSearchListAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first load always begins at page 1.
        pageIndex = 1;
        getList();
    }

    private void getList() {
        showProgressDialog();
        mPresenter.patientmanagepage(pageIndex, PAGE_SIZE, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Load-more has already increased pageIndex, so a failed request steps it back and
                // the next pull retries the same page; page 1 is never decreased.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dismissProgressDialog();
                // Stops whichever of the two indicators is running.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCpmpatientBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCpmpatientBean.class);
                // Gson returns null for an empty body; the list is then cleared and the empty view
                // shown.
                if (bean == null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(noDataView);
                    return;
                }
                // Page 1 replaces the rows and later pages are appended.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.setEmptyView(noDataView);
                // Floating-point division rounds up the partial page: 41 patients with a page size
                // of 20 gives ceil(2.05) = 3, so load-more stays on until page 3 has been loaded.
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
                // Pull-to-refresh always reloads from the first page.
                pageIndex = 1;
                getList();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the error handler undoes this on failure.
                pageIndex++;
                getList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the fields set below are carried over; anything else on the list row is not
                // included in the event.
                QBCpmpatientBean.ListBean item = mAdapter.getData().get(position);
                QBCPatientInfo qbcPatientInfo = new QBCPatientInfo();
                qbcPatientInfo.setId(item.getId());
                qbcPatientInfo.setPatientName(item.getPatientName());
                qbcPatientInfo.setPatientAge(item.getPatientAge());
                qbcPatientInfo.setPatientGender(item.getPatientGender());
                qbcPatientInfo.setPatientArchiveId(item.getPatientArchiveId());
                qbcPatientInfo.setPatientMobile(item.getPatientMobile());
                qbcPatientInfo.setIdCardNo(item.getIdCardNo());
                // Serialized to a JSON string, so the receiver has to parse it back into
                // QBCPatientInfo.
                EventBus.getDefault().post(new QBCEvent.Sel_Huanzhe(GsonUtils.getGson().toJson(qbcPatientInfo)));
                // Closing right after the post means one tap both selects and leaves; a receiver
                // not yet registered with EventBus misses the choice.
                finish();
            }
        });
    }
}
