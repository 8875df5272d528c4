/*
 * Shows a paged list of patients whose labels changed, with the total count in the header.
 * initView wires the adapter and list, initData loads page 1, and the refresh and load-more
 * listeners reset or advance pageIndex before calling getList. getList asks the presenter for that
 * page and parses the reply into BiangengtixingBean. It then replaces or appends rows and turns
 * load-more off once the last page is shown.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONException;

/**
 * 变更提醒：标签发生变更的签约患者（urm-familysign/fdsLabelCurrentRec/getAlternations），顶部显示总人数。
 */
public class QBCBiangengtixingActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    BiangengtixingAdapter mAdapter;
    QBCStudio_Presenter mPresenter;

    /**
     * Starts whatever class is passed in, not necessarily this activity.
     */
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
        // Every getList call goes through this presenter, so it must exist before initData or any
        // listener runs.
        mPresenter = new QBCStudio_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        title_view.getTvTitle().setText("变更提醒");
        // Starts with no rows; data arrives later through setNewData or addData.
        mAdapter = new BiangengtixingAdapter(null);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Set to 1 so the first response replaces rows rather than appending to them.
        pageIndex = 1;
        getList();
    }

    private void getList() {
        showProgressDialog();
        mPresenter.getAlternations(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Undoes the increment made by load-more, so the next load-more asks for the same
                // page again. A failed page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dismissProgressDialog();
                // Both are finished because the request may have come from either a
                // pull-to-refresh or a load-more.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                BiangengtixingBean bean = GsonUtils.getGson().fromJson(o.toString(), BiangengtixingBean.class);
                // If parsing yields null, the list is cleared and only the empty view is shown.
                if (bean == null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(noDataView);
                    return;
                }
                // The header count is refreshed on every successful response, not only on page 1.
                mAdapter.settop(true, bean.getCount() + "");
                // Page 1 replaces the rows, so a pull-to-refresh does not duplicate them; later
                // pages append.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.setEmptyView(noDataView);
                // For example, a count of 25 with a page size of 10 gives ceil(2.5) = 3. Load-more
                // stays on after pages 1 and 2 and is turned off once page 3 is shown. A count of
                // 0 gives 0 pages and disables it at once.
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
                getList();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; showErrorInfo rolls it back if the request fails.
                pageIndex++;
                getList();
            }
        });
    }
}
