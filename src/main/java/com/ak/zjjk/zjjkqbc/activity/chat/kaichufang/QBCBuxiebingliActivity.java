/*
 * Shows the consultations of one conversation that still need a record, and turns a tapped one
 * into the record-writing screen. initData loads the list once by dialogueId. A tap runs a
 * two-step chain in getwenzhen: it first fetches the consultation's visit data, then the
 * organization settings. Only after both succeed does it set global values in QBCAppConfig and
 * open QBCKaichufangActivity in mode 4. A progress dialog covers each request and is dismissed on
 * every error branch and on the final result.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatPresenter;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.List;

/**
 * 补写病历：列出该会话中还没写病历的问诊（fwdlist），选一次问诊后取其就诊信息，
 * 读机构配置（处方租户）再进入写病历（QBCKaichufangActivity，pagetType 4）。extra "dialogueId" 为会话 id。
 */
public class QBCBuxiebingliActivity extends QBCCommonAppCompatActivity {
    QBCTitleView title_view;
    RecyclerView qbc_RecyclerView;
    QBCBuxiebingliAdapter mQBCBuxiebingliAdapter;
    /**
     * Conversation id read from the extra in init; it is used both to load the list and to pass on
     * to the record screen.
     */
    String dialogueId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_buxiebingli);
        initCreate();
    }

    @Override
    protected void init() {
        dialogueId = getIntent().getStringExtra("dialogueId");
    }

    @Override
    protected void initView() {
        title_view = (QBCTitleView) findViewById(R.id.title_view);
        title_view.getTvTitle().setText("补写病历");
        qbc_RecyclerView = (RecyclerView) findViewById(R.id.qbc_RecyclerView);
        // The adapter starts with no data, so the inherited noDataView shows until setNewData
        // fills the list.
        mQBCBuxiebingliAdapter = new QBCBuxiebingliAdapter(null);
        mQBCBuxiebingliAdapter.setEmptyView(noDataView);
        qbc_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        qbc_RecyclerView.setAdapter(mQBCBuxiebingliAdapter);
    }

    @Override
    protected void initData() {
        showProgressDialog();
        new QBCChatPresenter(this).fwdlist(dialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // The response is a bare JSON array, so a TypeToken supplies the generic element
                // type that a plain Class argument cannot carry.
                List<QBCWenzhenlistBean.ListBean> list = GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                }.getType());
                // setNewData replaces any previous rows rather than appending to them.
                mQBCBuxiebingliAdapter.setNewData(list);
            }
        });
    }

    @Override
    protected void initListener() {
        mQBCBuxiebingliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id comes from the adapter's current data at the tapped position.
                getwenzhen(mQBCBuxiebingliAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * 取这次问诊的就诊信息，再读机构配置后进入写病历。
     */
    private void getwenzhen(String id) {
        // The dialog stays up through the first call's success. It is dismissed only on an error,
        // on a null visit record, or after the second call returns.
        showProgressDialog();
        new QBCStudio_Presenter(this).wenzhengetData(id, "", new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                // Declared final so the nested callback below can capture it and hand it to the
                // record screen.
                final QBCGetdialogueBean mQBCGetdialogueBean = GsonUtils.getGson().fromJson(result.toString(), QBCGetdialogueBean.class);
                if (mQBCGetdialogueBean == null) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow("就诊信息不允许为空");
                    return;
                }
                new QBCKaichufang_Presenter(QBCBuxiebingliActivity.this).orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(errorInfo);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(o.toString(), QBCorgmanagegetBean.class);
                        // If the config or its sysStdOrgDictResp part is missing,
                        // QBC_Xufang_preTenantId keeps whatever static value it held before, and
                        // that value is shared across screens.
                        if (mQBCorgmanagegetBean != null && mQBCorgmanagegetBean.sysStdOrgDictResp != null) {
                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        }
                        // writeFlag is set to "1" on every successful path, whether or not the
                        // tenant id was updated.
                        QBCAppConfig.writeFlag = "1";
                        QBCKaichufangActivity.toActivitywithdata(QBCBuxiebingliActivity.this, dialogueId, mQBCGetdialogueBean, 4);
                        // Finishing this list means back navigation from the record screen skips
                        // past it.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The target class is passed in rather than fixed, so the caller chooses the activity; the
     * extra key must match the one init reads.
     */
    public static void toActivity(@NonNull Context context, String dialogueId, @NonNull Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("dialogueId", dialogueId);
        context.startActivity(intent);
    }
}
