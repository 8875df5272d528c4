/*
 * Shows the members of one team, picked by the "teamId" intent extra, and hands the tapped member
 * back to the calling screen. The presenter loads the list into the adapter on start and again on
 * each pull-to-refresh. A tap's effect depends on the "TYPE" extra. With "1" the member is
 * returned at once. With "2" the member's signature is checked first, and the member is returned
 * only if a signature image URL exists. In both cases the member is returned as JSON under "data".
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCDoctorTeamItemBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena.QBCISQianMingBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONException;

public class QBCLIGongRenTenYuanActivity extends QBCCommonAppCompatActivity {
    /**
     * Built in init() and used for two requests: the member list in getdata() and the signature
     * check on tap.
     */
    QBCJiaQian_Presenter qbcJiaQian_presenter;
    RecyclerView rv_content;
    QBCLIGongRenYuanAdapter qbcliGongRenYuanAdapter;
    SmartRefreshLayout qbc_SmartRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcligong_ren_ten_yuan);
        initCreate();
    }

    @Override
    protected void init() {
        qbcJiaQian_presenter=new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));

        // Starts with no data, so noDataView shows until getdata() supplies a list; an empty
        // response shows it again.
        qbcliGongRenYuanAdapter = new QBCLIGongRenYuanAdapter(null);
        qbcliGongRenYuanAdapter.setEmptyView(noDataView);
        qbcliGongRenYuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // TYPE "1" returns the tapped member with result code 10132 and no checks. A TYPE
                // that is neither "1" nor "2" makes the tap do nothing.
                if("1".equals(getIntent().getStringExtra("TYPE"))){
                    Intent mIntent = new Intent();
                    String Data = GsonUtils.getGson().toJson(qbcliGongRenYuanAdapter.getData().get(position));
                    mIntent.putExtra("data", Data);
                    setResult(10132, mIntent);
                    finish();
                }else{
                    // TYPE "2" asks the server whether the tapped member's doctorUid has a
                    // signature before allowing the selection.
                    if("2".equals(getIntent().getStringExtra("TYPE"))){
                        showProgressDialog();
                        qbcJiaQian_presenter. IS_QianMing(qbcliGongRenYuanAdapter.getData().get(position).getDoctorUid(), new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errorInfo) {
                                dismissProgressDialog();
                                ToastCenterUtils. toastCentershow(errorInfo);
                            }

                            @Override
                            public void showNetResult(Object o) throws JSONException {
                                dismissProgressDialog();
                           QBCISQianMingBean  qbcisQianMingBean =  GsonUtils.getGson().fromJson(o.toString(),QBCISQianMingBean.class);
                                // A null or empty sign image URL blocks the selection, so the
                                // screen stays open with a toast.
                                if(TextUtils.isEmpty(qbcisQianMingBean.getDoctorSignImageUrl())){
                                    ToastCenterUtils. toastCentershow("该医生暂未设置签名，无法转介！");
                                }else{
                                    Intent mIntent = new Intent();
                                    // The position comes from the tap, so the same member is
                                    // serialized as in the TYPE "1" branch, but it is returned
                                    // with result code 10243.
                                    String Data = GsonUtils.getGson().toJson(qbcliGongRenYuanAdapter.getData().get(position));
                                    mIntent.putExtra("data", Data);
                                    setResult(10243, mIntent);
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        });
        rv_content.setAdapter(qbcliGongRenYuanAdapter);
    }

    @Override
    protected void initData() {
        getdata();
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout = findViewById(R.id.qbc_SmartRefreshLayout);
        // Only pull-to-refresh is enabled, and each refresh reloads the whole list through
        // getdata().
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getdata();
            }
        });

    }
    /**
     * Reads teamId from the intent on every call. If it is null or empty, no request is sent and a
     * toast asks the user to choose a team first.
     */
    private void getdata() {
        String teamId=getIntent().getStringExtra("teamId");
        if(!TextUtils.isEmpty(teamId)){
            showProgressDialog();
            qbcJiaQian_presenter.getMemberList(teamId, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    // Both finish calls run on error as well as on success, so the refresh
                    // indicator stops either way.
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    qbc_SmartRefreshLayout.finishRefresh();
                    qbc_SmartRefreshLayout.finishLoadMore();
                    // Parses the response as a JSON array of ListBean; setNewData then replaces
                    // the adapter's list as a whole instead of appending to it.
                    List<QBCDoctorTeamItemBean.ListBean> list=      GsonUtils.getGson().fromJson(o.toString(), new TypeToken<List<QBCDoctorTeamItemBean.ListBean>>() {
                    }.getType());
                    qbcliGongRenYuanAdapter.setNewData(list);
                    qbcliGongRenYuanAdapter.notifyDataSetChanged();
                }
            });

        }else{
            ToastCenterUtils. toastCentershow("请先选择团队");
        }
    }
}
