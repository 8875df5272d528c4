/*
 * Shows one patient's record and lets the user change two fields of it. init takes the patient
 * bean from the Intent, or makes an empty one. initView binds the title bar and six fields,
 * initData fills them, and a tap on the title's right-hand text starts the save. The bean is the
 * one piece of shared state: the read-only labels only display it, and the two EditTexts write
 * back into it just before the request. initData reads both the bean set in init and the views
 * bound in initView, so it relies on those having run first.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * A patient's basic information ("编辑信息"). Name, sex, birthday and ID card are shown; the
 * phone number and address can be changed and are saved with patientmodify, which posts the whole
 * patient bean. Extra: "patientInfo".
 */
public class QBCPatientBaseInfoActivity extends QBCCommonAppCompatActivity {

    QBCTitleView qbcTitleView;
    TextView tv_name, tv_sex, tv_birthday, tv_idcard;
    EditText et_mobile, et_address;
    /**
     * Never null after init, because a missing extra is replaced by an empty bean, so initData and
     * the save handler call its getters without a null check.
     */
    QBCPatientsimplegetBean mQBCPatientsimplegetBean;
    QBCPatientInfo_Presenter mQBCPatientInfo_Presenter;

    /**
     * The bean goes in as a Serializable extra under the same "patientInfo" key that init reads
     * back with getSerializableExtra.
     */
    public static void toActivitywithinfo(@NonNull Context context, QBCPatientsimplegetBean patientInfo) {
        Intent intent = new Intent(context, QBCPatientBaseInfoActivity.class);
        intent.putExtra("patientInfo", patientInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_patient_baseinfo);
        // The layout is set before initCreate so that the findViewById calls in initView can find
        // these views.
        initCreate();
    }

    @Override
    protected void init() {
        mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
        mQBCPatientsimplegetBean = (QBCPatientsimplegetBean) getIntent().getSerializableExtra("patientInfo");
        // A missing extra gives null here; with an empty bean in its place, a save would post a
        // bean that has only mobile and address set.
        if (mQBCPatientsimplegetBean == null) {
            mQBCPatientsimplegetBean = new QBCPatientsimplegetBean();
        }
    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        // The right-hand text of the title bar is made visible and serves as the save button wired
        // in initListener.
        qbcTitleView.getTvTitle().setText("基本信息");
        qbcTitleView.getRightTv().setText("保存");
        qbcTitleView.getRightTv().setVisibility(View.VISIBLE);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_idcard = (TextView) findViewById(R.id.tv_idcard);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_address = (EditText) findViewById(R.id.et_address);
    }

    @Override
    protected void initData() {
        // Only phone and address get EditTexts; the other four values are labels with a fixed
        // prefix, so they cannot be changed on this screen.
        tv_name.setText("姓名：" + QBCBeanUtil.getString(mQBCPatientsimplegetBean.getPatientName()));
        // The stored gender is a code, and QBCUserUtil.getsex turns it into display text.
        tv_sex.setText("性别：" + QBCUserUtil.getsex(mQBCPatientsimplegetBean.getGender()));
        tv_birthday.setText("出生日期：" + QBCBeanUtil.getString(mQBCPatientsimplegetBean.getBirthday()));
        tv_idcard.setText("身份证号：" + QBCBeanUtil.getString(mQBCPatientsimplegetBean.getIdCardNo()));
        // Prefilling the editable fields means that saving without any edit resubmits what was
        // shown.
        et_mobile.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.getMobile()));
        et_address.setText(QBCBeanUtil.getString(mQBCPatientsimplegetBean.getDetailedAddress()));
    }

    @Override
    protected void initListener() {
        qbcTitleView.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed and written into the shared bean before the call; if the
                // request fails, these edits stay in the bean, so a retry sends them again.
                mQBCPatientsimplegetBean.setMobile(et_mobile.getText().toString().trim());
                mQBCPatientsimplegetBean.setDetailedAddress(et_address.getText().toString().trim());
                // The dialog is dismissed in both callbacks, so it is cleared whatever the
                // request's outcome.
                showProgressDialog();
                // The whole bean, not only the two edited fields, is handed to the presenter.
                mQBCPatientInfo_Presenter.patientmodify(mQBCPatientsimplegetBean, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        // Shows the message of the failed request and leaves the screen open for
                        // another try.
                        ToastCenterUtils.toastCentershow(s);
                    }

                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow("保存成功");
                        // Posted before finish so that any subscriber to UpdateHZ_List hears of
                        // the change; the empty string is the event's only argument.
                        EventBus.getDefault().post(new QBCEvent.UpdateHZ_List(""));
                        finish();
                    }
                });
            }
        });
    }
}
