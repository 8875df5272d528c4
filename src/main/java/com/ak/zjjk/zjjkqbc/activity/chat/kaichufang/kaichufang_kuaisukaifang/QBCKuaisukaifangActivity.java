/*
 * Shows the doctor's common prescriptions as a paged, searchable list and opens the medicines of
 * the prescription that is tapped. Four triggers set pageIndex and call getData: first data,
 * pull-to-refresh, load-more and every edit of the search text. getData asks
 * QBCKaichufang_Presenter.getcycf for a page. Each response is checked against the page number and
 * search text it was requested for before it replaces or extends the adapter rows. The reported
 * total decides whether load-more stays on. A tapped row's medicine list is copied and handed to
 * QBCKuaisukaifang_ChufangYaopinActivity.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCMoban_XiyaoAdapter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速开方：列出医生的常用处方（西药页为 A 类，中成药页为 B 类），可按名称或首字母搜索；
 * 点一张处方进入其药品列表（QBCKuaisukaifang_ChufangYaopinActivity），逐个加入当前处方。
 */
public class QBCKuaisukaifangActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    EditText et_search;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCMoban_XiyaoAdapter mQBCMoban_XiyaoAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang);
        initCreate();
    }

    @Override
    protected void init() {
        // The presenter is created first because getData depends on it.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("快速开方");
        et_search = (EditText) findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // The adapter starts with no data. Rows arrive later through setNewData or addData in
        // getData.
        mQBCMoban_XiyaoAdapter = new QBCMoban_XiyaoAdapter(null);
        mQBCMoban_XiyaoAdapter.setShowcaozuo(false);
        // noDataView appears whenever the adapter's list is empty, including after a search that
        // matches nothing.
        mQBCMoban_XiyaoAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCMoban_XiyaoAdapter);
    }

    @Override
    protected void initData() {
        // Every fresh query starts from page 1, so the first response replaces the list instead of
        // appending to it.
        pageIndex = 1;
        getData();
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
                // pageIndex is advanced before the request is sent. If the request fails,
                // showErrorInfo moves it back.
                pageIndex++;
                getData();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deleting the last character, restarts at page 1 with the
                // new text. The stale-response check in getData drops any replies for older text.
                pageIndex = 1;
                getData();
            }
        });
        mQBCMoban_XiyaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QBCgetcycfBean.ListBean listBean = mQBCMoban_XiyaoAdapter.getData().get(position);
                // getMedicines is preferred, and getRecipeDetailRecOneRespList is used only when
                // getMedicines returns null. An empty but non-null getMedicines list is kept as it
                // is and then caught by the check below.
                List<QBCgetcyypBean.ListBean> medicines = listBean.getMedicines() != null ? listBean.getMedicines() : listBean.getRecipeDetailRecOneRespList();
                if (medicines == null || medicines.size() == 0) {
                    ToastCenterUtils.toastCentershow("该处方没有药品");
                    return;
                }
                // The list is copied into a new ArrayList of Serializable ListBean items so it can
                // be handed to the next screen.
                QBCKuaisukaifang_ChufangYaopinActivity.toActivitywithdata(QBCKuaisukaifangActivity.this, new ArrayList<>(medicines));
            }
        });
    }

    /**
     * 按搜索词（同时作模板名与首字母）分页查询常用处方；第 1 页替换列表，取满总数后不再加载。
     */
    private void getData() {
        // QBCAppConfig.pagetType 7 selects recipe class "B". Any other value selects "A".
        String recipeClass = QBCAppConfig.pagetType == 7 ? "B" : "A";
        final String key = et_search.getText().toString().trim();
        // The page number is captured now because pageIndex can change before the reply arrives,
        // for example when a refresh resets it to 1.
        final int requestPage = pageIndex;
        qbcKaichufang_presenter.getcycf("", recipeClass, "", key, key, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // The rollback happens only for a failed load-more whose page is still current.
                // For example, if page 3 fails while pageIndex is still 3, it goes back to 2 so
                // the next load-more asks for page 3 again. If a refresh has since set it to 1, it
                // is left alone.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                }
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A reply for search text that no longer matches the box is dropped after the
                // spinners stop, so it cannot overwrite the results for the current text.
                if (!key.equals(et_search.getText().toString().trim())) {
                    return;
                }
                QBCgetcycfBean mQBCgetcycfBean = GsonUtils.getGson().fromJson(o.toString(), QBCgetcycfBean.class);
                List<QBCgetcycfBean.ListBean> list = new ArrayList<>();
                int count = 0;
                // A null body or a null list falls back to an empty list with count 0. Page 1 then
                // clears the rows, and load-more is turned off.
                if (mQBCgetcycfBean != null && mQBCgetcycfBean.getList() != null) {
                    list = mQBCgetcycfBean.getList();
                    count = mQBCgetcycfBean.getCount();
                }
                if (requestPage == 1) {
                    mQBCMoban_XiyaoAdapter.setNewData(list);
                } else {
                    mQBCMoban_XiyaoAdapter.addData(list);
                }
                // The total count is turned into a page count, rounding up. For example, with
                // PAGE_SIZE 20 and count 45, ceil(2.25) = 3. Load-more stays on through page 2 and
                // is disabled once page 3 arrives. A count of 0 gives 0 pages.
                int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(requestPage < page);
            }
        });
    }

    /**
     * Starts the activity class that is passed in, which need not be this one.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
