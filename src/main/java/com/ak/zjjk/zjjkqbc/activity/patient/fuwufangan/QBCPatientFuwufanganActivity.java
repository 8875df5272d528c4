/*
 * Lists one patient's service plans page by page in a SmartRefreshLayout and lets each row expand
 * to show its tasks. getdata loads the page named by the inherited pageIndex. Refresh, initData
 * and the UpdateFangan event reset pageIndex to 1 first, load-more increments it first, and a
 * failed load undoes the increment. The first response carrying a list also consumes fanganid,
 * expanding the matching row. getitemdata fetches a row's tasks only when none are cached on it;
 * otherwise it just redraws the row.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * All service plans (服务方案) of one patient, paged. A row expands to its tasks
 * (planuserget), and the chat button opens the plan's dialogue. Extras: "patientInfo" (the
 * patient) and optionally "fanganid", the plan to expand when the list arrives. The title-bar
 * button adds a plan.
 */
public class QBCPatientFuwufanganActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    RecyclerView qbc_RecyclerView;
    QBCGuanlifanganAdapter mQBCGuanlifanganAdapter;
    QBCFuwufangan_Presenter mQBCFuwufangan_Presenter;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    /**
     * Id of a plan to expand when the list arrives, where "" means none. getdata resets it to ""
     * after the first response that carries a list.
     */
    String fanganid = "";

    /**
     * Opens the list without a plan to expand.
     */
    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean patientInfo) {
        toActivitywithinfo(context, patientInfo, "");
    }

    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean patientInfo, String fanganid) {
        Intent intent = new Intent(context, QBCPatientFuwufanganActivity.class);
        intent.putExtra("patientInfo", patientInfo);
        intent.putExtra("fanganid", fanganid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_fuwufangan);
        eventBusRegister();
        initCreate();
    }

    @Override
    protected void init() {
        mQBCFuwufangan_Presenter = new QBCFuwufangan_Presenter(this);
        // May be null when the extra is missing, in which case getdata and the add button send an
        // empty archiveId.
        mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        // Keeps "" unless a non-null id was passed, so TextUtils.isEmpty later decides whether to
        // auto-expand a row.
        if (getIntent().hasExtra("fanganid") && getIntent().getStringExtra("fanganid") != null) {
            fanganid = getIntent().getStringExtra("fanganid");
        }
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("服务方案");
        qbcTitleView.getRightTv().setText("添加方案");
        qbcTitleView.getRightTv().setVisibility(View.VISIBLE);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.qbc_SmartRefreshLayout);
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        mQBCGuanlifanganAdapter = new QBCGuanlifanganAdapter(null);
        mQBCGuanlifanganAdapter.setmQBCPatientsimplegetBean(mQBCPatientsimplegetBean);
        mQBCGuanlifanganAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCGuanlifanganAdapter);
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        getdata();
    }

    private void getdata() {
        String archiveId = mQBCPatientsimplegetBean == null ? "" : mQBCPatientsimplegetBean.getId();
        mQBCFuwufangan_Presenter.planusersimplelist(archiveId, pageIndex, PAGE_SIZE, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                // Load-more raised pageIndex before the request, so a failure steps it back and
                // the next swipe asks for the same page again. Page 1 has nothing to undo.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                // Either gesture may have started this load, so both indicators are stopped.
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                qbc_SmartRefreshLayout.finishRefresh();
                qbc_SmartRefreshLayout.finishLoadMore();
                QBCPlanusersimplelistBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCPlanusersimplelistBean.class);
                // A missing body or list leaves the rows and load-more state as they were, and
                // fanganid is kept for the next load.
                if (bean == null || bean.getList() == null) {
                    return;
                }
                // Page 1 replaces the rows, dropping any expanded state and cached tasks; later
                // pages are appended.
                if (pageIndex == 1) {
                    mQBCGuanlifanganAdapter.setNewData(bean.getList());
                } else {
                    mQBCGuanlifanganAdapter.addData(bean.getList());
                }
                // Total pages come from the server's count. For example, count 23 at 10 per page
                // gives ceil(2.3) = 3, so load-more stays on for pages 1 and 2 and turns off on
                // page 3. A count of 0 turns it off at once.
                int page = (int) Math.ceil(bean.getCount() * 1.0 / PAGE_SIZE);
                qbc_SmartRefreshLayout.setEnableLoadMore(pageIndex < page);
                // Only rows loaded so far are searched. fanganid is cleared whether or not a row
                // matched, so a plan on a later page is not opened automatically.
                if (!TextUtils.isEmpty(fanganid)) {
                    for (int i = 0; i < mQBCGuanlifanganAdapter.getData().size(); i++) {
                        if (fanganid.equals(mQBCGuanlifanganAdapter.getData().get(i).getId())) {
                            mQBCGuanlifanganAdapter.getData().get(i).setIszhankai(true);
                            // Marks the row expanded before getitemdata, which either redraws it
                            // from cached tasks or fetches them.
                            getitemdata(i);
                        }
                    }
                    fanganid = "";
                }
            }
        });
    }

    /**
     * Loads a plan's tasks the first time its row is expanded.
     */
    private void getitemdata(final int postion) {
        // Serves both expanding and collapsing, because the caller has already flipped iszhankai.
        QBCPlanusersimplelistBean.ListBean listBean = mQBCGuanlifanganAdapter.getData().get(postion);
        // Cached tasks mean only a redraw is needed to show the new expanded state. A null or
        // empty list counts as not loaded, so such a row requests again on every toggle.
        if (listBean.getJihuaList() != null && listBean.getJihuaList().size() > 0) {
            mQBCGuanlifanganAdapter.notifyItemChanged(postion);
            return;
        }
        showProgressDialog();
        mQBCFuwufangan_Presenter.planuserget(listBean.getId(), new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(s);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                QBCPlanusergetBean bean = GsonUtils.getGson().fromJson(o.toString(), QBCPlanusergetBean.class);
                // postion was captured when the request started and indexes the adapter's data as
                // it is when the response arrives.
                mQBCGuanlifanganAdapter.getData().get(postion).setJihuaList(bean.planUserTaskList);
                mQBCGuanlifanganAdapter.notifyItemChanged(postion);
            }
        });
    }

    @Override
    protected void initListener() {
        qbcTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String archiveId = mQBCPatientsimplegetBean == null ? "" : mQBCPatientsimplegetBean.getId();
                // type is sent empty, and archiveId is the patient's id, or "" when no patient was
                // passed.
                QBCTianjiaFuwufanganActivity.toActivitywithinfotype(QBCPatientFuwufanganActivity.this, mQBCPatientsimplegetBean, "", archiveId);
            }
        });
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, replacing the list.
                pageIndex = 1;
                getdata();
            }
        });
        qbc_SmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; getdata's error path decrements it again.
                pageIndex++;
                getdata();
            }
        });
        mQBCGuanlifanganAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final QBCPlanusersimplelistBean.ListBean listBean = mQBCGuanlifanganAdapter.getData().get(position);
                // Flips the row's flag and lets getitemdata either fetch the tasks or just redraw
                // the row.
                if (view.getId() == R.id.qbc_cfsh_zhedi) {//展开折叠
                    listBean.setIszhankai(!listBean.isIszhankai());
                    getitemdata(position);
                }
                if (view.getId() == R.id.faxiaoxily) {//发消息
                    showProgressDialog();
                    // uid and dialogueId pass through QBCBeanUtil.getString. The success and fail
                    // callbacks below open the same chat and both dismiss the progress dialog, so
                    // the chat opens whether or not addDialogue succeeds.
                    QBCImSingleBean.getInstance().addDialogue(QBCBeanUtil.getString(listBean.getUid()), QBCBeanUtil.getString(listBean.getDialogueId()), new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientFuwufanganActivity.this, QBCChatActivity.class, 1);
                        }

                        @Override
                        public void fail(String params) {
                            dismissProgressDialog();
                            QBCChatActivity.toChatActivityWithDialoguleIdsendmsg(QBCBeanUtil.getString(listBean.getDialogueId()), QBCPatientFuwufanganActivity.this, QBCChatActivity.class, 1);
                        }
                    });
                }
            }
        });
    }

    /**
     * Posted by QBCTianjiaFuwufanganActivity after a plan is added. It runs on the main thread and
     * reloads from page 1 so the new plan appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QBCEvent.UpdateFangan event) {
        pageIndex = 1;
        getdata();
    }
}
