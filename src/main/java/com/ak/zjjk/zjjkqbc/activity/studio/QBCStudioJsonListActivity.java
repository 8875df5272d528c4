/*
 * Subclasses supply the title, the three row keys and the request for one page; this base wires
 * them into a QBCJsonListAdapter and the SmartRefreshLayout. pageIndex is shared state. The first
 * load and a refresh set it to 1, load-more increments it before the request, and a failure rolls
 * it back. showList then uses pageIndex to choose between replacing and appending rows. showList
 * accepts either a bare array or a page object, and keeps load-more on only while pages remain.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared shape of the plain server list screens of the studio menu: a title, a pull-to-refresh
 * paged list (rows: title / second line / time read from the keys the screen names) and an
 * optional tap. The result may be a JSON array or a page object with "list" and "count".
 */
public abstract class QBCStudioJsonListActivity extends QBCCommonAppCompatActivity {

    public QBCTitleView title_view;
    public LinearLayout top_ly;
    public SmartRefreshLayout qbc_SmartRefreshLayout;
    public RecyclerView recycleview;
    public QBCJsonListAdapter adapter;

    /**
     * Starts the class passed in. cls must be a concrete subclass, since this class is abstract.
     */
    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** 标题 */
    protected abstract String getTitleText();

    /** 行的三个字段（可用 "|" 给多个候选字段） */
    protected abstract String[] getKeys();

    /** 取第 pageIndex 页 */
    protected abstract void loadPage(int pageIndex, int pageSize, SubscriberNetWork<Object> subscriberNetWork);

    /** 点一行，默认不做事 */
    protected void onItemClick(JSONObject item) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_json_list);
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        top_ly = findViewById(R.id.top_ly);
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        recycleview = findViewById(R.id.recycleview);
        title_view.getTvTitle().setText(getTitleText());
        String[] keys = getKeys();
        // getKeys must return at least three entries: fewer throws ArrayIndexOutOfBoundsException
        // here, and extra ones are ignored.
        adapter = new QBCJsonListAdapter(null, keys[0], keys[1], keys[2]);
        // Shown whenever the adapter holds no rows, including after a first page that parsed to
        // nothing.
        adapter.setEmptyView(noDataView);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Always starts from the first page, so showList replaces the rows instead of appending.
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
                // Advanced before the request so loadPage asks for the next page; showErrorInfo
                // undoes this if the request fails.
                pageIndex++;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the tapped row's parsed JSONObject to the subclass hook.
                QBCStudioJsonListActivity.this.onItemClick(adapter.getData().get(position));
            }
        });
    }

    public void getData() {
        showProgressDialog();
        loadPage(pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                // Rolls back the load-more increment so the next attempt repeats the same page.
                // Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both finish calls run whichever gesture started the request, so the active
                // spinner always stops.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                // Relies on the result's toString being JSON text.
                showList(o.toString());
            }
        });
    }

    private void showList(String datajson) {
        List<JSONObject> list = new ArrayList<>();
        int count = 0;
        // A null result becomes empty text. So does any text not starting with "[" or "{": it
        // falls through both branches, giving no rows and a count of 0.
        String text = datajson == null ? "" : datajson.trim();
        // For a bare array, this response's row count doubles as the total. Example: with
        // PAGE_SIZE 10, a first response of 10 rows gives 1 page and turns load-more off.
        if (text.startsWith("[")) {
            JSONArray array = JSON.parseArray(text);
            for (int i = 0; i < array.size(); i++) {
                list.add(array.getJSONObject(i));
            }
            count = list.size();
        } else if (text.startsWith("{")) {
            JSONObject page = JSON.parseObject(text);
            // If the "list" key is missing the page adds no rows, but count is still read from the
            // object.
            JSONArray array = page.getJSONArray("list");
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    list.add(array.getJSONObject(i));
                }
            }
            // getIntValue yields 0 when "count" is absent, which makes the page count 0 and turns
            // load-more off.
            count = page.getIntValue("count");
        }
        // The first page replaces the rows; later pages are appended after the existing ones.
        if (pageIndex == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // Multiplying by 1.0 forces floating-point division before rounding up. Example: count 45
        // with PAGE_SIZE 20 gives 3 pages, so load-more stays on after pages 1 and 2 and turns off
        // on page 3; integer division would have given 2.
        int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
        qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
    }
}
