package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCJianCaBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import org.json.JSONException;

/**
 * Examination report detail. Started with a raw Intent: "DATA" (one QBCJianCaBean.ListBean as
 * JSON), or for the nanpi tenant "reportId", "visitNo" and "patientId"; "HuanZhe" is the patient
 * (QBCPatientsimplegetBean JSON) shown in the header.
 */
public class QBCJianChaDataActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    TextView tv_name, tv_title, tv_time, tv_dept, tv_content, tv_result;
    QBCBdHs_Presenter qbcBdHs_presenter;
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjian_cha_data);
        initCreate();
    }

    @Override
    protected void init() {
        qbcBdHs_presenter = new QBCBdHs_Presenter(this);
        if (getIntent().hasExtra("HuanZhe")) {
            mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(getIntent().getStringExtra("HuanZhe"), QBCPatientsimplegetBean.class);
        }
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("检查报告");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_dept = (TextView) findViewById(R.id.tv_dept);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_result = (TextView) findViewById(R.id.tv_result);
        if (mQBCPatientsimplegetBean != null) {
            tv_name.setText(mQBCPatientsimplegetBean.getPatientName() + "  " + QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender())
                    + "  " + QBCUserUtil.getage(mQBCPatientsimplegetBean.getPatientAge()));
        }
    }

    @Override
    protected void initData() {
        if (QBCAppConfig.is_nanpi_zuhu && getIntent().hasExtra("reportId")) {
            showProgressDialog();
            qbcBdHs_presenter.JianChan_Np(getIntent().getStringExtra("visitNo"), getIntent().getStringExtra("patientId"),
                    getIntent().getStringExtra("reportId"), subscriber());
            return;
        }
        String data = getIntent().getStringExtra("DATA");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        QBCJianCaBean.ListBean listBean = GsonUtils.getGson().fromJson(data, QBCJianCaBean.ListBean.class);
        if (QBCAppConfig.isPxDangan()) {
            showProgressDialog();
            qbcBdHs_presenter.JianChan_px(listBean, subscriber());
        } else {
            show(listBean);
        }
    }

    private SubscriberNetWork<Object> subscriber() {
        return new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                String s = o.toString().trim();
                QBCJianCaBean.ListBean listBean = null;
                if (s.startsWith("{")) {
                    QBCJianCaBean bean = GsonUtils.getGson().fromJson(s, QBCJianCaBean.class);
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        listBean = bean.getList().get(0);
                    } else {
                        listBean = GsonUtils.getGson().fromJson(s, QBCJianCaBean.ListBean.class);
                    }
                }
                show(listBean);
            }
        };
    }

    private void show(QBCJianCaBean.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        QBCJianCaBean.ListBean.DynamicContentBean content = listBean.getDynamicContent();
        tv_title.setText(TextUtils.isEmpty(listBean.examClinicName) && content != null ? content.getReportTitle() : listBean.examClinicName);
        if (content != null) {
            tv_time.setText("报告时间：" + content.getReportTime());
            tv_dept.setText("申请科室：" + content.getApplyDept());
            tv_content.setText("检查所见：" + content.getReportContent());
            tv_result.setText("报告医生：" + content.getReportOperator());
        }
    }

    @Override
    protected void initListener() {
    }
}
