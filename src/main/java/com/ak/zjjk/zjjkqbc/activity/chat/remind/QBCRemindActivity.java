/*
 * Lists health reminders page by page and sends the tapped one to the chat. getdata builds a paged
 * request from the shared pageIndex and fills the adapter. initData and pull-to-refresh reset
 * pageIndex to 1, load-more raises it by one before calling getdata, and a failed request steps it
 * back. A tap serializes the reminder to JSON, posts it on the default EventBus as a SendIMMSG
 * tagged "jiankangtixing" for a subscriber to handle, and closes the screen.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCJKTXBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 健康提醒: the health reminders (urm-edu/edu/alert/list, paged); a tap sends the reminder card to
 * the open chat (QBCEvent.SendIMMSG "jiankangtixing") and closes the list.
 */
public class QBCRemindActivity extends QBCCommonAppCompatActivity {

    QBCTitleView titleView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    BaseQuickAdapter<QBCJKTXBean, BaseViewHolder> mAdapter;

    /**
     * Starts whichever activity class is passed in; no extras are added.
     */
    public static void toActivityQBCRemindActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_remind);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.title_view);
        titleView.getTvTitle().setText("健康提醒");
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = findViewById(R.id.qbc_RecyclerView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<QBCJKTXBean, BaseViewHolder>(R.layout.qbc_item_remind, new ArrayList<QBCJKTXBean>()) {
            @Override
            protected void convert(BaseViewHolder helper, QBCJKTXBean item) {
                helper.setText(R.id.remind_title, item.getAlertName());
                helper.setText(R.id.remind_content, item.getAlertDetails());
            }
        };
        // noDataView is inherited from the base activity and is shown while the adapter holds no
        // rows.
        mAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // pageIndex and PAGE_SIZE are base-class members; pageIndex is shared by the refresh,
        // load-more and error paths below.
        pageIndex = 1;
        getdata();
    }

    private void getdata() {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(this);
        QBCGetJkTxlistBody body = new QBCGetJkTxlistBody();
        body.pageIndex = pageIndex;
        body.pageSize = PAGE_SIZE;
        QBCHttpUtil.getApiServer().getJkTxlist(body, headmap)
                .map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        // Both finish calls run on every response, since the same method serves
                        // refresh and load-more and only one of them is in progress.
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        JSONObject jsonObject = new JSONObject(o.toString());
                        List<QBCJKTXBean> list = new ArrayList<>();
                        // A response without a "list" key yields an empty list, which on page 1
                        // clears the rows and counts below as a short page.
                        if (jsonObject.has("list")) {
                            list = GsonUtils.getGson().fromJson(jsonObject.getString("list"), new TypeToken<List<QBCJKTXBean>>() {
                            }.getType());
                        }
                        if (pageIndex == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }
                        // Load-more stays on only after a full page: if PAGE_SIZE were 10, a reply
                        // of 10 rows keeps it on and 7 rows turns it off. When the last page is
                        // exactly full, one more request returns an empty list and turns it off.
                        qbc_SmartRefreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
                    }

                    @Override
                    public void showErrorInfo(String s) {
                        // Undoes the increment made by onLoadMore so the next load-more asks for
                        // the same page again; page 1 is left as is.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        qbc_SmartRefreshLayout.finishRefresh();
                        qbc_SmartRefreshLayout.finishLoadMore();
                        // The error text from the network layer is shown to the user; rows already
                        // loaded stay in place.
                        ToastCenterUtils.toastCentershow(s);
                    }
                });
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showErrorInfo decrements it if the request
                // fails.
                pageIndex++;
                getdata();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is sent as its Gson JSON with the tag "jiankangtixing", and the list
                // closes right away whether or not any subscriber handles the event.
                QBCJKTXBean bean = mAdapter.getData().get(position);
                EventBus.getDefault().post(new QBCEvent.SendIMMSG(GsonUtils.getGson().toJson(bean), "jiankangtixing"));
                finish();
            }
        });
    }
}
