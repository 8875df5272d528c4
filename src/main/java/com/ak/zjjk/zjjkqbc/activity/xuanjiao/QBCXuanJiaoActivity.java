/*
 * Shows a paged 健康宣教 list and routes taps by how the screen was opened. The pull-to-refresh layout
 * drives paging: refresh resets pageIndex to 1, load more advances it, and getData asks
 * QBCXuanJiao_Presenter for that page, rolling the index back on failure. showList accepts either
 * response shape, replaces or appends rows, and turns the total into a page count that switches
 * load more on or off. An EventBus subscription lets the article page close the list after
 * sending.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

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
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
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
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 健康宣教 list. A tap opens the article's page (/render-article) with pageType = the list's type, whose bottom bar sends it:
 * "0" (工作室) 选择发送 to picked patients; "1" with extra data (a chat's dialogue, or a web page's with appPage) 发送 into that chat or back to that page.
 * Opened by 群发 with extra ISQF, a tap hands the row back as JSON in "Data" (request 1601).
 */
public class QBCXuanJiaoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    LinearLayout top_ly;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView recycleview;
    QBCJsonListAdapter adapter;
    QBCXuanJiao_Presenter presenter;
    /**
     * Defaults to "0" when no "type" extra arrives, as with toActivityQBCXuanJiaoActivity; the
     * value is sent as pageType.
     */
    String type = "0";
    /**
     * Null unless the caller put a "data" extra; it reaches the article page only when type is
     * "1".
     */
    QBCGetdialogueBean qbcGetdialogueBean;
    /**
     * Only the exact value "ISQF" makes taps return a result; null or any other value opens the
     * article page.
     */
    String ISQF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_json_list);
        title_view = findViewById(R.id.title_view);
        top_ly = findViewById(R.id.top_ly);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = findViewById(R.id.recycleview);
        presenter = new QBCXuanJiao_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        qbcGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("data");
        ISQF = getIntent().getStringExtra("ISQF");
        eventBusRegister();
    }

    @Override
    protected void initView() {
        title_view.getTvTitle().setText("健康宣教");
        // Starts with no data; showList fills it with fastjson JSONObject rows.
        adapter = new QBCJsonListAdapter(null, "title|name", "summary|remark", "createTime");
        adapter.setEmptyView(noDataView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                JSONObject item = adapter.getData().get(position);
                if ("ISQF".equals(ISQF)) {
                    // The row travels as its JSON text, so the caller parses "Data" itself; finish
                    // then delivers the result.
                    setResult(RESULT_OK, new Intent().putExtra("Data", item.toJSONString()));
                    finish();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", item.getString("id"));
                    map.put("editType", "0");
                    map.put("pageType", type);
                    map.put("Data", item.toJSONString());
                    // For any type other than "1", the dialogue bean is left out even when one was
                    // passed.
                    if ("1".equals(type)) {
                        map.put("qbcGetdialogueBean", qbcGetdialogueBean);
                    }
                    QBCUrlH5Config.toBrowser(QBCXuanJiaoActivity.this, "/render-article", map);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener, which sets pageIndex to 1.
        qbc_SmartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes showList replace the rows instead of appending to them.
                pageIndex = 1;
                getData();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; showErrorInfo steps it back if the load fails.
                pageIndex++;
                getData();
            }
        });
    }

    private void getData() {
        SubscriberNetWork<Object> subscriber = new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // A failed load more steps back to the last loaded page, so the next pull retries
                // that page; page 1 never goes lower.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // One subscriber serves both refresh and load more, so both indicators are ended
                // on every outcome.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                showList(o.toString());
            }
        };
        // An empty title asks for the unfiltered list; pageIndex and PAGE_SIZE come from the base
        // activity.
        presenter.getXJlistData("", pageIndex, PAGE_SIZE, subscriber);
    }

    /**
     * The result is either a JSON array or a page object with "list" and "count".
     */
    private void showList(String datajson) {
        List<JSONObject> list = new ArrayList<>();
        int count = 0;
        // Null, or text starting with neither bracket, yields no rows and a count of 0.
        String text = datajson == null ? "" : datajson.trim();
        if (text.startsWith("[")) {
            JSONArray array = JSON.parseArray(text);
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
            // A bare array carries no total, so its own size stands in for it; e.g. 8 rows with a
            // page size of 10 gives one page, and load more stays off.
            count = list.size();
        } else if (text.startsWith("{")) {
            JSONObject page = JSON.parseObject(text);
            JSONArray array = page.getJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.getJSONObject(i));
                }
            }
            // getIntValue gives 0 when "count" is absent, which turns load more off.
            count = page.getIntValue("count");
        }
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Rounds partial pages up, e.g. count 25 with a page size of 10 gives 3; loading stops
        // once pageIndex reaches 3.
        int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
        qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
    }

    /**
     * The page's bottom bar posts this once it has sent the item (pageType "1"): the list closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateXuanJiao(QBCEvent.UpdateXuanJiao event) {
        finish();
    }

    /**
     * Starts the list with no extras, so type stays "0" and taps open the article page without a
     * dialogue bean.
     */
    public static void toActivityQBCXuanJiaoActivity(@NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * Puts the type and dialogue bean that init reads; pass "1" for the bean to reach the article
     * page.
     */
    public static void toActivityQBCXuanJiaoActivity_QBCChatActivity(QBCGetdialogueBean bean, String type, @NonNull Context context, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("type", type);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }
}
