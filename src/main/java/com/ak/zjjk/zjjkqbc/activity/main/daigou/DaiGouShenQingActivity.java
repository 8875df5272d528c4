/*
 * Shows the logged-in doctor's requests as a paged list and opens an H5 page for the row whose
 * button is tapped. onResume and pull-to-refresh set pageIndex back to 1, while load-more advances
 * it; each path then calls getData. getData asks QBCDaiGoui_Presenter for that page. Page 1
 * replaces the adapter's rows and later pages append to them. Load-more stays enabled only while
 * pages remain. pageIndex and PAGE_SIZE are not declared here, so they come from the base activity
 * and are shared by every callback.
 */
package com.ak.zjjk.zjjkqbc.activity.main.daigou;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class DaiGouShenQingActivity extends QBCCommonAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_gou_shen_qing);
        initCreate();
    }

    SmartRefreshLayout SmartRefreshLayout;
    RecyclerView qbc_wl_RecyclerView;
    QBCDaiGoui_Presenter qbcDaiGoui_presenter;
    DaiGouShenQingAdapter qingAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the H5 page closes. It reloads
        // from page 1 so the list is replaced rather than appended to.
        pageIndex = 1;
        getData();
    }

    @Override
    protected void init() {
        SmartRefreshLayout = findViewById(R.id.qbc_ydddzq_SmartRefreshLayout);
        qbc_wl_RecyclerView = findViewById(R.id.qbc_wl_RecyclerView);
        qbcDaiGoui_presenter = new QBCDaiGoui_Presenter(this);
        // The adapter starts with no rows; every row comes from getData.
        qingAdapter = new DaiGouShenQingAdapter(null);
        qbc_wl_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // noDataView is shown whenever the adapter holds no rows, for example after page 1 comes
        // back empty.
        qingAdapter.setEmptyView(noDataView);
        qbc_wl_RecyclerView.setAdapter(qingAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        qingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // position indexes the adapter's current rows, so the tapped row's id is passed to
                // the H5 page as its "id" parameter.
                map.put("id",qingAdapter.getData().get(position).getId());

                QBCUrlH5Config.toBrowser(DaiGouShenQingActivity.this, "/qbc/apply-gouyao", map);
            }
        });
        SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request and is stepped back if the
                // request fails.
                pageIndex++;
                getData();
            }
        });
        SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
    }

    private void getData() {
        // The same callback serves refresh, load-more and resume, so it reads the shared pageIndex
        // when the response arrives to decide whether to replace or append.
        qbcDaiGoui_presenter.getDaiGouList(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The callback cannot tell which gesture started the request, so it stops both the
                // refresh and the load-more spinner.
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
                String datajson = o.toString();
                QBCDaiGouBean getYAOListBean = GsonUtils.getGson().fromJson(datajson, QBCDaiGouBean.class);
                // Page 1 swaps the rows so a refresh or resume does not duplicate entries; other
                // pages are added after the rows already shown.
                if (pageIndex == 1) {
                    qingAdapter.setNewData(getYAOListBean.getList());
                } else {
                    qingAdapter.addData(getYAOListBean.getList());
                }
                // Disable loading more once the last page has been reached
                int page = (int) Math.ceil(getYAOListBean.getCount() * 1.0 / PAGE_SIZE);
                if (pageIndex >= page) {
                    SmartRefreshLayout.setEnableLoadMore(false);
                } else {
                    SmartRefreshLayout.setEnableLoadMore(true);
                }
                qingAdapter.notifyDataSetChanged();
            }

            @Override
            public void showErrorInfo(String errorInfo) {
                // On error the list keeps its current rows. The spinners are stopped and a failed
                // load-more page is stepped back so it is requested again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dismissProgressDialog();
                SmartRefreshLayout.finishRefresh();
                SmartRefreshLayout.finishLoadMore();
            }
        });
    }
}
