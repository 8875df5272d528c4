/*
 * Runs a paged search over the doctor's favorite medicines and acts on a row's two tap targets.
 * getData is driven by first data, refresh, load-more and text edits through the shared pageIndex,
 * and it fills the adapter. Tapping the row body calls getypdata, which looks the medicine up
 * again by name and code through physiclistone before opening the detail screen. Tapping the right
 * part calls removedrug, which drops the favorite. Both single-item calls show the progress dialog
 * and dismiss it on success and on error.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCYaopinxiangqingBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索收藏药品：按药名或首字母分页搜索医生收藏的药品；点药品进入用药详情（加入处方），
 * 点“取消收藏”移出收藏并通知收藏列表刷新。
 */
public class QBCKuaisukaifang_SCYPSearchActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    EditText et_search;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCShoucangCehuayaopinAdapter mQBCShoucangCehuayaopinAdapter;
    QBCKaichufang_Presenter qbcKaichufang_presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_kuaisukaifang_scypsearch);
        initCreate();
    }

    @Override
    protected void init() {
        // The presenter must exist before the first getData call.
        qbcKaichufang_presenter = new QBCKaichufang_Presenter(this);
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("搜索收藏药品");
        et_search = (EditText) findViewById(R.id.et_search);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // The adapter starts empty and is filled by getData. noDataView covers an empty result.
        mQBCShoucangCehuayaopinAdapter = new QBCShoucangCehuayaopinAdapter(null);
        mQBCShoucangCehuayaopinAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCShoucangCehuayaopinAdapter);
    }

    @Override
    protected void initData() {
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
                // pageIndex is advanced before the request. A failure for the same search text
                // moves it back in showErrorInfo.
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
                // Each edit sends a new page-1 request. Replies for older text are dropped in
                // showNetResult.
                pageIndex = 1;
                getData();
            }
        });
        // The child ids content and right are registered in QBCShoucangCehuayaopinAdapter.convert.
        // Without that registration this listener never fires.
        mQBCShoucangCehuayaopinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's own list, so removedrug later removes this
                // exact object.
                QBCgetcyypBean.ListBean listBean = mQBCShoucangCehuayaopinAdapter.getData().get(position);
                if (view.getId() == R.id.right) {
                    removedrug(listBean);
                } else if (view.getId() == R.id.content) {
                    // Only the name and code are passed on. getypdata fetches current data for the
                    // detail screen instead of using the saved row.
                    getypdata(listBean.getItemName(), listBean.getItemCode());
                }
            }
        });
    }

    /**
     * 按药名分页搜索收藏药品；第 1 页替换列表，取满总数后不再加载。
     */
    private void getData() {
        final String key = et_search.getText().toString().trim();
        // The search text is sent in two parameter positions, and the middle parameter is empty.
        qbcKaichufang_presenter.getscyp(key, "", key, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // The page goes back only when the failed request was a load-more and the box
                // still holds the same text. A failure for text that has since changed leaves
                // pageIndex alone.
                if (pageIndex > 1 && key.equals(et_search.getText().toString().trim())) {
                    pageIndex--;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                // A reply for outdated text returns before the spinners are stopped. The request
                // for the current text is the one that finishes them.
                if (!key.equals(et_search.getText().toString().trim())) {
                    return;
                }
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCgetcyypBean mQBCgetcyypBean = GsonUtils.getGson().fromJson(o.toString(), QBCgetcyypBean.class);
                List<QBCgetcyypBean.ListBean> list = new ArrayList<>();
                int count = 0;
                // A null body or list leaves an empty page with count 0, so page 1 clears the list
                // and load-more is turned off.
                if (mQBCgetcyypBean != null && mQBCgetcyypBean.getList() != null) {
                    list = mQBCgetcyypBean.getList();
                    count = mQBCgetcyypBean.getCount();
                }
                // This reads pageIndex at reply time, not at request time. Page 1 replaces the
                // rows, and any later page appends.
                if (pageIndex == 1) {
                    mQBCShoucangCehuayaopinAdapter.setNewData(list);
                } else {
                    mQBCShoucangCehuayaopinAdapter.addData(list);
                }
                // The page count is the total rounded up. For example, with PAGE_SIZE 20 and count
                // 40, there are 2 pages, so load-more turns off when page 2 arrives.
                int page = (int) Math.ceil(count * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
            }
        });
    }

    /**
     * 重新查询药品的当前信息，再进入用药详情；查不到时提示已下架。
     */
    private void getypdata(String ypname, String ypcode) {
        // The dialog blocks further taps until the lookup answers. Both callbacks dismiss it.
        showProgressDialog();
        qbcKaichufang_presenter.physiclistone(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String desc) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(desc);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                QBCPhysiclistBean mQBCPhysiclistBean = GsonUtils.getGson().fromJson(data.toString(), QBCPhysiclistBean.class);
                // A null body, a null list or an empty list all count as the medicine no longer
                // being available.
                if (mQBCPhysiclistBean != null && mQBCPhysiclistBean.getList() != null && mQBCPhysiclistBean.getList().size() != 0) {
                    // Only the first match is used, and it becomes the detail screen's medicine
                    // data.
                    QBCPhysiclistBean.ListBean listBean = mQBCPhysiclistBean.getList().get(0);
                    QBCYaopinxiangqingBean mQBCPhysicInfoABean = new QBCYaopinxiangqingBean();
                    mQBCPhysicInfoABean.setMyaopindata(listBean);
                    // The dose field is prefilled with the medicine's outpatient default dosage.
                    mQBCPhysicInfoABean.setPhysicCijiliang(listBean.getOutpatientDefaultDosage());
                    QBCKaichufang_yaopinxiangqingActivity.toActivitywithData(QBCKuaisukaifang_SCYPSearchActivity.this, mQBCPhysicInfoABean);
                } else {
                    ToastCenterUtils.toastCentershow("该药品已经下架，请重新选择");
                }
            }
        }, ypname, ypcode, 1, 1);
    }

    /**
     * 取消收藏，成功后从列表移除并通知收藏列表刷新。
     */
    private void removedrug(final QBCgetcyypBean.ListBean mdata) {
        showProgressDialog();
        // The row stays in the list until the server confirms the removal. On error only a toast
        // is shown.
        qbcKaichufang_presenter.removedrug(mdata, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String desc) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(desc);
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                // ListBean does not override equals, so remove(Object) matches by identity. It
                // finds mdata because mdata came from this same list.
                mQBCShoucangCehuayaopinAdapter.getData().remove(mdata);
                mQBCShoucangCehuayaopinAdapter.notifyDataSetChanged();
                ToastCenterUtils.toastCentershow("已取消收藏");
                // The event tells other screens showing the favorites that the list has changed.
                EventBus.getDefault().post(new QBCEvent.UpdateShoucangyaopin(""));
            }
        });
    }

    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
