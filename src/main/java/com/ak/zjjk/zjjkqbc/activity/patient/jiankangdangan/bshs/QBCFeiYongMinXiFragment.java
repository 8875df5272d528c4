/*
 * Shows a fee breakdown for one patient visit as a list of rows, each pairing an item name with
 * its cost. onCreateView reads the patient and visit keys from the arguments, binds the views and
 * builds the presenter. The load then depends on TYPE: "0" sends an outpatient request, and
 * anything else sends an inpatient request. Either way, every returned item is copied into a
 * QBCMZZYAllBean and the adapter's whole list is replaced. Pull-to-refresh resets pageIndex and
 * runs the same load again; load-more is turned off.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZZYAllBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMZZyDataAdapter;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCMzData_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set.QBCZhuYUanData_SetBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QBCFeiYongMinXiFragment extends QBCCommonFragment {
    String TYPE;
    String idCardNo;
    QBCPatientInfo_Presenter qbcPatientInfo_presenter ;
    TextView tv_jzsj;
    RecyclerView recyclerView ;
    String jzsj;
    QBCMZZyDataAdapter qbcmzZyDataAdapter ;
    String visitNo  ;
    String patientId;
    SmartRefreshLayout qbc_SmartRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fei_yong_min_xi, container, false);
        idCardNo = getArguments().getString("ID");
        TYPE = getArguments().getString("TYPE");
        jzsj = getArguments().getString("sta");
        visitNo = getArguments().getString("visitNo") ;
        patientId = getArguments().getString("patientId") ;

        tv_jzsj = (TextView) view.findViewById(R.id.tv_jzsj);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleview);
        qbc_SmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.qbc_SmartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(qbcmzZyDataAdapter);
        // This tenant flag hides the visit-time header. Otherwise the header shows the "sta"
        // argument after the visit-time label.
        if (QBCAppConfig.is_hengshuisiyuan_zuhu) {
            tv_jzsj.setVisibility(View.GONE);
        }else {
            tv_jzsj.setText("就诊时间:" + jzsj);
        }
        // Built after the argument fields are filled and before initCreate, so it is set by the
        // time getMz or getZY use it.
        qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(getContext()) ;
        initCreate();
        return view;
    }

    @Override
    protected void init() {
        // Starts with no data, so noDataView (from the base fragment) shows until a response calls
        // setNewData.
        qbcmzZyDataAdapter = new QBCMZZyDataAdapter(null);
        qbcmzZyDataAdapter.setEmptyView(noDataView) ;
        recyclerView.setAdapter(qbcmzZyDataAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Calling equals on the literal means a null TYPE needs no null check and falls through to
        // the inpatient request.
        if ("0".equals(TYPE)) {
            getMz();
        }else {
            getZY() ;
        }
    }

    @Override
    protected void initListener() {
        qbc_SmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With load-more disabled, only the first page of PAGE_SIZE items is ever
                // requested, so a refresh always reloads that page.
                pageIndex = 1 ; 
                initData();
            }
        });
        qbc_SmartRefreshLayout.setEnableLoadMore(false);
    }


    private void getMz() {
        // Both callbacks below dismiss this dialog. getZY shows no dialog at all.
        showProgressDialog() ;
        qbcPatientInfo_presenter.getMenZhenData_Set(idCardNo,patientId, visitNo, pageIndex, PAGE_SIZE, new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog() ;
                // Both the refresh and load-more indicators are finished on error too, so the pull
                // spinner never stays stuck.
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                dismissProgressDialog() ;
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                // Item name goes to tv_1 and cost to tv_2, one row per entry. For example, a list
                // of three entries gives three rows, replacing whatever was shown before.
                QBCMzData_SetBean qbcMzData_setBean = GsonUtils.getGson().fromJson(result.toString(), QBCMzData_SetBean.class);
                List<QBCMZZYAllBean> qbcmzzyAllBeanList = new ArrayList<>();
                for (int i = 0; i < qbcMzData_setBean.getList().size(); i++) {
                    QBCMZZYAllBean qbcmzzyAllBean = new QBCMZZYAllBean();
                    qbcmzzyAllBean.setTv_1(qbcMzData_setBean.getList().get(i).getItemName());
                    qbcmzzyAllBean.setTv_2(qbcMzData_setBean.getList().get(i).getCost());
                    qbcmzzyAllBeanList.add(qbcmzzyAllBean);
                }
                qbcmzZyDataAdapter.setNewData(qbcmzzyAllBeanList);
            }
        });
    }

    private void getZY() {
        qbcPatientInfo_presenter.getZuYuanData_Set(idCardNo,patientId,pageIndex,PAGE_SIZE,visitNo,new SubscriberNetWork() {
            @Override
            public void showErrorInfo(String errorInfo) {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object result) throws JSONException {
                qbc_SmartRefreshLayout.finishLoadMore();
                qbc_SmartRefreshLayout.finishRefresh();
                // The inpatient response nests its items one level deeper, under
                // getListRespList(), but they map to rows the same way as outpatient items.
                QBCZhuYUanData_SetBean qbcZhuYUanData_setBean = GsonUtils.getGson().fromJson(result.toString(), QBCZhuYUanData_SetBean.class);
                List<QBCMZZYAllBean> qbcmzzyAllBeanList = new ArrayList<>();
                for (int i = 0; i < qbcZhuYUanData_setBean.getListRespList().getList().size(); i++) {
                    QBCMZZYAllBean qbcmzzyAllBean = new QBCMZZYAllBean();
                    qbcmzzyAllBean.setTv_1(qbcZhuYUanData_setBean.getListRespList().getList().get(i).getItemName());
                    qbcmzzyAllBean.setTv_2(qbcZhuYUanData_setBean.getListRespList().getList().get(i).getCost());
                    qbcmzzyAllBeanList.add(qbcmzzyAllBean);
                }
                qbcmzZyDataAdapter.setNewData(qbcmzzyAllBeanList);
            }
        });
    }


}
