/*
 * Lists collaboration records with pull-to-refresh and paged loading. getList asks the presenter
 * for page pageIndex with no status filter. Page 1 replaces the adapter data; later pages are
 * appended. Load-more stays on only while pages remain. Row child clicks go to
 * QBCAllDaibanFragment.onCoopClick with this activity's presenter. An Update_XiezuoList event on
 * the EventBus reloads from page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCAllDaibanFragment;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 协作（会诊）记录列表。行内按钮与待办的协作行相同（QBCAllDaibanFragment.onCoopClick），记录变更后重新加载。
 */
public class QBCXiezuo_workplat_listActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCXiezuo_workplat_listAdapter mAdapter;
    QBCXiezuo_workplat_Presenter mPresenter;

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_common_list);
        initCreate();
    }

    @Override
    protected void init() {
        mPresenter = new QBCXiezuo_workplat_Presenter(this);
        // Registration is what lets Update_XiezuoList below receive change events.
        eventBusRegister();
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view.getTvTitle().setText(QBCAppConfig.is_shirenmin_zuhu ? "远程会诊" : "协作工作台");
        // Starts with no data; the first getList call fills it.
        mAdapter = new QBCXiezuo_workplat_listAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first load always starts at page 1, so showNetResult replaces data instead of
        // appending.
        pageIndex = 1;
        getList();
    }

    private void getList() {
        showProgressDialog();
        // The empty status means every record is listed, whatever its state.
        mPresenter.coopDiagnosisReclist(pageIndex, PAGE_SIZE, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // A failed load-more steps pageIndex back, so the next pull asks for the same page
                // again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dismissProgressDialog();
                // Both refresh and load-more are finished on every outcome, because the same
                // callback serves both gestures.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCcoopDiagnosisReclistBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCcoopDiagnosisReclistBean.class);
                // With no parsed result the list is cleared and the empty view shown, whatever
                // page was asked for.
                if (bean == null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(noDataView);
                    return;
                }
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.setEmptyView(noDataView);
                // Total pages come from the server count. With count 23 and PAGE_SIZE 10, 23/10 =
                // 2.3 rounds up to 3, so load-more stays on until page 3 has loaded. A count of 0
                // gives 0 pages and turns it off.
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
                // A pull-to-refresh goes back to page 1, which replaces the list.
                pageIndex = 1;
                getList();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is raised before the request; the error path lowers it again if the
                // load fails.
                pageIndex++;
                getList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's record and this presenter are passed on, so the button actions are the
                // same as the to-do list's coop rows.
                QBCAllDaibanFragment.onCoopClick(QBCXiezuo_workplat_listActivity.this, mPresenter, view, mAdapter.getData().get(position));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Update_XiezuoList(QBCEvent.Update_XiezuoList event) {
        // Any record change reloads from page 1, so the list reflects the server again.
        pageIndex = 1;
        getList();
    }
}
