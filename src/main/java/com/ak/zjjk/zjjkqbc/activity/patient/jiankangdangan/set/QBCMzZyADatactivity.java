/*
 * Shows the cost items of one visit as a two-column list of name and amount. toActivity puts the
 * ID card number, patient id, visit time, type and visit number into the Intent, and onCreate
 * reads them back before initCreate, because initView and initData both depend on TYPE. A TYPE of
 * "0" calls getMenZhenData_Set and reads the top-level list of QBCMzData_SetBean; any other value,
 * null included, calls getZuYuanData_Set and reads listRespList.list of QBCZhuYUanData_SetBean.
 * Both paths build QBCMZZYAllBean rows and replace the adapter's data.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Cost details of one outpatient ("0") or inpatient (any other type) visit for the shengertong
 * tenant, by ID card, HIS patient id and visit number.
 */
public class QBCMzZyADatactivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    TextView tv_jzsj;
    RecyclerView recyclerView;
    QBCMZZyDataAdapter qbcmzZyDataAdapter;
    QBCPatientInfo_Presenter qbcPatientInfo_presenter;
    String idCardNo;
    String patientId;
    String time;
    /**
     * Chooses both the title and the request: "0" means outpatient, and any other value means
     * inpatient.
     */
    String TYPE;
    String visitNo;

    /**
     * cls is the activity to start, normally this one. The keys written here must match the ones
     * onCreate reads; otherwise that field arrives as null.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String p_crad, String patientId, String time, String type, String visitNo) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", p_crad);
        intent.putExtra("patientId", patientId);
        intent.putExtra("time", time);
        intent.putExtra("TYPE", type);
        intent.putExtra("visitNo", visitNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mz_zy_data);
        idCardNo = getIntent().getStringExtra("ID");
        patientId = getIntent().getStringExtra("patientId");
        time = getIntent().getStringExtra("time");
        TYPE = getIntent().getStringExtra("TYPE");
        visitNo = getIntent().getStringExtra("visitNo");
        // Created before initCreate because initData sends its request through it.
        qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        // Uses the same "0" test as initData, so the title and the request always agree: "0" gives
        // the outpatient cost title, and anything else gives the inpatient one.
        qbcTitleView.getTvTitle().setText("0".equals(TYPE) ? "门诊费用明细" : "住院费用明细");
        tv_jzsj = (TextView) findViewById(R.id.tv_jzsj);
        tv_jzsj.setText("就诊时间:" + time);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        // Starts empty, so noDataView shows until a response supplies rows, and shows again if the
        // response yields none.
        qbcmzZyDataAdapter = new QBCMZZyDataAdapter(null);
        qbcmzZyDataAdapter.setEmptyView(noDataView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(qbcmzZyDataAdapter);
    }

    @Override
    protected void initData() {
        // Both callbacks dismiss this dialog first, so it closes on error as well as on success.
        showProgressDialog();
        if ("0".equals(TYPE)) {
            // Fetches page 1 with ALL_PAGE_SIZE in a single call, and no later page is requested.
            // In this call visitNo comes before page and size, while the inpatient call takes it
            // last.
            qbcPatientInfo_presenter.getMenZhenData_Set(idCardNo, patientId, visitNo, 1, ALL_PAGE_SIZE, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    // The result is turned back into JSON text and mapped; this branch reads only
                    // the top-level list.
                    QBCMzData_SetBean bean = GsonUtils.getGson().fromJson(result.toString(), QBCMzData_SetBean.class);
                    List<QBCMZZYAllBean> rows = new ArrayList<>();
                    // A null bean or list leaves rows empty, so the adapter is cleared and the
                    // empty view shows. For example, {"list":[{"itemName":"B","cost":"3.00"}]}
                    // yields one row, B / 3.00.
                    if (bean != null && bean.getList() != null) {
                        for (int i = 0; i < bean.getList().size(); i++) {
                            QBCMZZYAllBean row = new QBCMZZYAllBean();
                            row.setTv_1(bean.getList().get(i).getItemName());
                            row.setTv_2(bean.getList().get(i).getCost());
                            rows.add(row);
                        }
                    }
                    qbcmzZyDataAdapter.setNewData(rows);
                }
            });
        } else {
            qbcPatientInfo_presenter.getZuYuanData_Set(idCardNo, patientId, 1, ALL_PAGE_SIZE, visitNo, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(errorInfo);
                }

                @Override
                public void showNetResult(Object result) throws JSONException {
                    dismissProgressDialog();
                    QBCZhuYUanData_SetBean bean = GsonUtils.getGson().fromJson(result.toString(), QBCZhuYUanData_SetBean.class);
                    List<QBCMZZYAllBean> rows = new ArrayList<>();
                    // Each level is checked because the inpatient rows sit two objects deep; a
                    // top-level list is ignored here. For example,
                    // {"listRespList":{"list":[{"itemName":"A","cost":"8"}]}} yields one row, A /
                    // 8.
                    if (bean != null && bean.getListRespList() != null && bean.getListRespList().getList() != null) {
                        for (int i = 0; i < bean.getListRespList().getList().size(); i++) {
                            QBCMZZYAllBean row = new QBCMZZYAllBean();
                            row.setTv_1(bean.getListRespList().getList().get(i).getItemName());
                            row.setTv_2(bean.getListRespList().getList().get(i).getCost());
                            rows.add(row);
                        }
                    }
                    qbcmzZyDataAdapter.setNewData(rows);
                }
            });
        }
    }

    @Override
    protected void initListener() {
    }
}
