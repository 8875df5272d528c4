/*
 * Prescription review screen with two tabs: tab 0 lists prescriptions awaiting review and tab 1
 * lists reviewed ones, and the tab number is sent as the status filter. getList pages through
 * checkpagelist into QBCCFauditAdapter, with pageIndex stepped back on a failed load-more.
 * Choosing an action on a card opens QBCPrescriptionDetailsActivity with the row's recipe, number,
 * group and type. An UpdateChufang event on EventBus reloads the current tab from page 1.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lazylibrary.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 处方审核：“待审核”（审核状态 0）和“已审核”（1）两页；卡片上的操作打开处方详情，在详情里审核。
 * 带 "type" 为 "1" 时打开“已审核”。审核完成（UpdateChufang）后刷新。详情按机构角色打开（医生 "1"，药师 "2"）。
 */
public class QBCCFauditActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    TextView tab_0;
    TextView tab_1;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCCFauditAdapter mAdapter;
    QBCStudio_Presenter mPresenter;
    /**
     * Holds 0 or 1; it picks both the highlighted tab and the status sent to the server.
     */
    int tab = 0;

    public static void toActivityQBCCFauditActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * A type of "1" opens on the reviewed tab; any other value, or none, opens on the pending tab.
     */
    public static void toActivityQBCCFauditActivity(Context context, Class<?> cls, String type) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_cfaudit);
        // Registered before initCreate, so the subscription is already active once the list starts
        // loading.
        eventBusRegister();
        initCreate();
    }

    @Override
    protected void init() {
        mPresenter = new QBCStudio_Presenter(this);
        // The constant comes first in equals, so a missing extra (null) just keeps tab 0.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            tab = 1;
        }
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        tab_0 = findViewById(R.id.tab_0);
        tab_1 = findViewById(R.id.tab_1);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view.getTvTitle().setText("处方审核");
        mAdapter = new QBCCFauditAdapter(null, this);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The active tab is blue and the other grey; this runs on every tab switch because the
        // click handlers call initData.
        tab_0.setTextColor(Color.parseColor(tab == 0 ? "#4785FF" : "#333333"));
        tab_1.setTextColor(Color.parseColor(tab == 1 ? "#4785FF" : "#333333"));
        // The adapter gets the current organization role on every reload.
        mAdapter.setPageType(QBCAppConfig.QBC_Jigoujuese);
        // initData also serves as the tab-switch reload: it recolors the tabs, goes back to page 1
        // and fetches.
        pageIndex = 1;
        getList();
    }

    private void getList() {
        showProgressDialog();
        // Concatenation turns tab 0 or 1 into the "0" or "1" status string.
        mPresenter.checkpagelist(pageIndex, PAGE_SIZE, tab + "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // Undoes the increment made by load-more so the next pull requests the same page
                // again; page 1 is never decreased.
                if (pageIndex > 1) {
                    pageIndex--;
                }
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
                QBCCFauditBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCCFauditBean.class);
                // Gson returns null for an empty body; the list is cleared and the empty view
                // shown.
                if (bean == null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(noDataView);
                    return;
                }
                // Page 1 replaces the rows, so switching tabs never mixes the two lists; later
                // pages are appended.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.setEmptyView(noDataView);
                // Floating-point division rounds up: 21 records with a page size of 20 gives
                // ceil(1.05) = 2, so load-more stays on after page 1 and turns off once page 2 is
                // shown.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }

    @Override
    protected void initListener() {
        tab_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active still reloads it from page 1.
                tab = 0;
                initData();
            }
        });
        tab_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab = 1;
                initData();
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the current tab and reloads from the first page.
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
        // Reacts to clicks on the child views the adapter registers, not to taps on the whole
        // card.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                QBCCFauditBean.ListBean item = mAdapter.getData().get(position);
                // Defaults to "1" when the row's prescribeType is null, empty or only whitespace.
                String prescribeType = "1";
                if (!StringUtils.isBlank(item.prescribeType)) {
                    prescribeType = item.prescribeType;
                }
                // The role mapping is binary: QBC_Jigoujuese 0 sends "1", and any other value, not
                // only the pharmacist role, sends "2".
                QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCCFauditActivity.this,
                        QBCPrescriptionDetailsActivity.class, QBCAppConfig.QBC_Jigoujuese == 0 ? "1" : "2", item.getRecipeId(), item.prescribeNo, item.getPrescribeGroupNo(), prescribeType);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateChufang(QBCEvent.UpdateChufang event) {
        // Keeps the current tab and reloads from page 1, so the reviewed item drops off the
        // pending list.
        pageIndex = 1;
        getList();
    }
}
