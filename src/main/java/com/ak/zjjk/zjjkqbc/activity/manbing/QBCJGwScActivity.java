/*
 * Lists one patient's 高危筛查 records page by page, with pull-to-refresh and load-more. init reads
 * the patient id from the intent, a refresh resets pageIndex to 1 and a load-more raises it.
 * getData then calls QBCManBing_Presenter.MB_GetGwLIst for that page. showList parses the reply,
 * replaces or appends adapter rows and enables load-more only while pages remain. A failed
 * load-more lowers pageIndex again, and toActivityQBCJGwScActivity is the static starter that
 * packs the id, type and labels into the intent.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCJsonListAdapter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 高危筛查 records of one patient (extras id, type; the labels passed by the caller are kept as JSON).
 */
public class QBCJGwScActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    LinearLayout top_ly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView recycleview;
    QBCJsonListAdapter adapter;
    QBCManBing_Presenter presenter;
    /**
     * Starts as an empty string, so a screen opened without an id still sends a non-null
     * patientId.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_json_list);
        title_view = findViewById(R.id.title_view);
        top_ly = findViewById(R.id.top_ly);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = findViewById(R.id.recycleview);
        presenter = new QBCManBing_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("id") != null) {
            id = getIntent().getStringExtra("id");
        }
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("高危筛查");
        adapter = new QBCJsonListAdapter(null, "screenName|name", "result|resultName", "screenTime|createTime");
        // noDataView from the base class shows when a page-1 reply has no rows.
        adapter.setEmptyView(noDataView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                JSONObject item = adapter.getData().get(position);

            }
        });

    }

    @Override
    protected void initData() {
        // Triggers the refresh listener set in initListener, which loads page 1 for the id read in
        // init.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });
    }

    private void getData() {
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // A failed load-more steps back, so pageIndex 4 failing returns to 3 and the next
                // load-more asks for 4 again; page 1 is never lowered.
                if (pageIndex > 1) pageIndex--;
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // A reply whose text starts with neither [ nor { is shown as an empty page.
                showList(o.toString());
            }
        };
        // id is the value from init, possibly the empty string; PAGE_SIZE and pageIndex come from
        // the base activity.
        presenter.MB_GetGwLIst(id, pageIndex, PAGE_SIZE, subscriber);
    }

    /**
     * The result is either a JSON array or a page object with "list" and "count".
     */
    private void showList(String datajson) {
        List<JSONObject> list = new ArrayList<>();
        int count = 0;
        String text = datajson == null ? "" : datajson.trim();
        // A bare array has no total, so its length stands in for count; with a page size of 10, an
        // array of 8 gives 1 page and load-more is turned off.
        if (text.startsWith("[")) {
            JSONArray array = JSON.parseArray(text);
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
            count = list.size();
        } else if (text.startsWith("{")) {
            JSONObject page = JSON.parseObject(text);
            JSONArray array = page.getJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.getJSONObject(i));
                }
            }
            // getIntValue returns 0 for a missing count, which leaves 0 pages and load-more off.
            count = page.getIntValue("count");
        }
        // Page 1 replaces the rows, so a refresh drops old data; later pages append.
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Rounded up: count 21 with PAGE_SIZE 10 gives ceil(2.1) = 3, so load-more stays on until
        // pageIndex reaches 3.
        int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
        qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
    }

    /**
     * The labels list is turned into one JSON String with Gson and put in the biaoqian extra; cls
     * lets the caller choose the target screen, and init reads the patient id back from the id
     * extra.
     */
    public static void toActivityQBCJGwScActivity(@NonNull Context context, @NonNull Class<?> cls, String id, String type, List<QBCPatientBiaoqian> biaoqians) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("biaoqian", GsonUtils.getGson().toJson(biaoqians));
        context.startActivity(intent);
    }
}
