/*
 * Multi-select picker for group-send recipients. getList loads the doctor's managed patients page
 * by page into mAdapter, with refresh and load-more each changing pageIndex before calling it. A
 * row tap flips the check flag on that row's object, and the confirm button gathers every checked
 * row from all loaded pages, serializes them with Gson, and posts them on EventBus before closing.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 群发选择接收人：医生管理的患者（分页，可搜索页同一接口），点一行勾选/取消，
 * “确定”把选中的患者（JSON）用 SendMyHuanZhe 事件交给群发页并关闭。
 */
public class QBCSendPatientActivity extends QBCCommonAppCompatActivity {

    QBCTitleView title_view;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    TextView queding_tv;
    BaseQuickAdapter<QBCMyHuanZheBean.ListBean, AutoViewHolder> mAdapter;
    /**
     * Created in init and reused for every page request.
     */
    QBCfuwuzhongxin_Presenter mPresenter;

    public static void toActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_send_patient);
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
        queding_tv = findViewById(R.id.queding_tv);
        title_view.getTvTitle().setText("选择患者");
        // Starts with no data; rows appear only after the first response.
        mAdapter = new BaseQuickAdapter<QBCMyHuanZheBean.ListBean, AutoViewHolder>(R.layout.qbc_item_send_patient, null) {
            @Override
            protected void convert(AutoViewHolder helper, QBCMyHuanZheBean.ListBean item) {
                helper.setText(R.id.qbc_patient_name, QBCBeanUtil.getString(item.getPatientName()));
                helper.setText(R.id.qbc_patient_sexage, QBCUserUtil.getsex(item.getPatientGender()) + " " + QBCUserUtil.getage(item.getPatientAge()));
                // The icon is taken from item.check on every bind, so a toggled row looks right
                // after scrolling or rebinding.
                helper.setImageResource(R.id.sel_iv, item.check ? R.mipmap.qbc_kg_ok : R.mipmap.qbc_kg_off);
            }
        };
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The first load always starts at page 1.
        pageIndex = 1;
        getList();
    }

    /**
     * Uses the pageIndex field as it is, so callers set or increment it before calling.
     */
    private void getList() {
        showProgressDialog();
        mPresenter.patientmanagepage(pageIndex, PAGE_SIZE, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                // Load-more has already increased pageIndex, so on failure it is stepped back and
                // the next pull retries the same page; it never drops below 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Both calls are made because only one of the refresh or load-more indicators is
                // running, and either must be stopped.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCMyHuanZheBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCMyHuanZheBean.class);
                // Gson returns null for an empty body; the list is then cleared and the empty view
                // shown.
                if (bean == null) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(noDataView);
                    return;
                }
                // Page 1 replaces all rows, which also drops any earlier selections; later pages
                // are appended.
                if (pageIndex == 1) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.addData(bean.getList());
                }
                mAdapter.setEmptyView(noDataView);
                // Multiplying by 1.0 forces floating-point division: with count 45 and a page size
                // of 20, 45 / 20 in integers would be 2 and hide the last partial page, while
                // ceil(2.25) gives 3.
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
                // A refresh reloads from page 1 and builds new row objects, so all checks are
                // cleared.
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
                // The flag lives on the data object, not the view, so it survives recycling; only
                // that row is redrawn.
                mAdapter.getData().get(position).check = !mAdapter.getData().get(position).check;
                mAdapter.notifyItemChanged(position);
            }
        });
        queding_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<QBCMyHuanZheBean.ListBean> selected = new ArrayList<>();
                // Scans every loaded page, not just the visible rows.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).check) {
                        selected.add(mAdapter.getData().get(i));
                    }
                }
                // Nothing is posted and the screen stays open while no patient is checked.
                if (selected.size() == 0) {
                    ToastCenterUtils.toastCentershow("请选择患者");
                    return;
                }
                // The JSON carries every field of each selected row, check included; the second
                // argument is passed to the event as it is.
                EventBus.getDefault().post(new QBCEvent.SendMyHuanZhe(GsonUtils.getGson().toJson(selected), "1"));
                // Closes right after posting, so the receiving screen must already be registered
                // with EventBus to get the selection.
                finish();
            }
        });
    }
}
