/*
 * Shows one collaboration record read-only. init takes the record id from the launching intent's
 * "id" extra. initView binds the text views and picks titles by tenant flag. initData asks the
 * presenter for the record. On success the JSON result is parsed into QBCcoopDiagnosisRecgetBean
 * and every text view is filled from it. On failure only a toast appears, and the views keep their
 * layout defaults.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import org.json.JSONException;

/**
 * 协作建议详情：按协作记录 id 取记录（coopDiagnosisRecget），只读显示患者、申请原因与协作建议。
 */
public class QBCXiezuoJianyiDetialActivity extends QBCCommonAppCompatActivity {
    /**
     * The presenter is assigned in onCreate before initCreate() runs, so it already exists when
     * getData issues the request.
     */
    QBCXiezuo_workplat_Presenter qbcXiezuo_workplat_presenter;
    QBCTitleView title_view;
    TextView xzjy_name, xzjy_nl, xzjy_xb, xzjy_sqyy, xzjy_jy, xzjy_ysxx, xzjy_time, xzjy_jytitle;
    /**
     * The record id from the "id" extra; if the extra is absent it is null and is sent unchanged
     * in the request body.
     */
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_xiezuo_jianyi_detial);
        qbcXiezuo_workplat_presenter = new QBCXiezuo_workplat_Presenter(this);
        initCreate();
    }

    @Override
    protected void init() {
        ID = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        title_view = findViewById(R.id.title_view);
        xzjy_name = findViewById(R.id.xzjy_name);
        xzjy_nl = findViewById(R.id.xzjy_nl);
        xzjy_xb = findViewById(R.id.xzjy_xb);
        xzjy_sqyy = findViewById(R.id.xzjy_sqyy);
        xzjy_jytitle = findViewById(R.id.xzjy_jytitle);
        xzjy_jy = findViewById(R.id.xzjy_jy);
        xzjy_ysxx = findViewById(R.id.xzjy_ysxx);
        // The title bar and the proposal heading always get the same text, so the two labels stay
        // in step for either tenant.
        xzjy_time = findViewById(R.id.xzjy_time);
        // 与协作小结页同一租户判断：石人民显示为远程会诊
        if (QBCAppConfig.is_shirenmin_zuhu) {
            title_view.getTvTitle().setText("远程会诊建议");
            xzjy_jytitle.setText("远程会诊建议");
        } else {
            title_view.getTvTitle().setText("协作建议");
            xzjy_jytitle.setText("协作建议");
        }
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {

    }

    private void getData() {
        // The dialog is dismissed at the start of both callbacks, so every outcome of the request
        // closes it.
        showProgressDialog();
        qbcXiezuo_workplat_presenter.coopDiagnosisRecget(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object ret) throws JSONException {
                dismissProgressDialog();
                // The result object is turned back into JSON text through toString() and parsed
                // again into the record bean.
                QBCcoopDiagnosisRecgetBean bean = GsonUtils.getGson().fromJson(ret.toString(), QBCcoopDiagnosisRecgetBean.class);
                // Each value is passed through QBCBeanUtil.getString before display; age and
                // gender are also formatted by QBCUserUtil.
                xzjy_name.setText(QBCBeanUtil.getString(bean.getPatientName()));
                xzjy_nl.setText(QBCUserUtil.getage(QBCBeanUtil.getString(bean.getPatientAge())));
                xzjy_xb.setText(QBCUserUtil.getsex(QBCBeanUtil.getString(bean.getPatientGender())));
                // The reason is prefixed with a fixed label, so the row keeps its "申请原因：" caption
                // even when the reason is empty.
                xzjy_sqyy.setText("申请原因：" + QBCBeanUtil.getString(bean.getReason()));
                xzjy_jy.setText(QBCBeanUtil.getString(bean.getDiagnosisProposal()));
                // The accepting side is joined as organisation, department and doctor with one
                // space between each, e.g. "A B C".
                xzjy_ysxx.setText(QBCBeanUtil.getString(bean.getAcceptOrgName()) + " "
                        + QBCBeanUtil.getString(bean.getAcceptDeptName()) + " "
                        + QBCBeanUtil.getString(bean.getAcceptDoctorName()));
                xzjy_time.setText(QBCBeanUtil.getString(bean.getCreateTime()));
            }

            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                // The server message is shown as it arrives and no retry is made; the screen stays
                // blank apart from layout text.
                ToastCenterUtils.toastCentershow(msg);
            }
        });
    }

    /**
     * Opens the given activity with the collaboration record id as extra "id".
     */
    public static void toActivityQBCXiezuoJianyiDetialActivity(@NonNull Context context, @NonNull Class<?> aClass, String id) {
        // The caller chooses the target class, so any activity that reads the "id" extra can be
        // opened through this helper.
        Intent intent = new Intent(context, aClass);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
