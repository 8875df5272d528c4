/*
 * Shows the details of one patient record, chosen by the ID, orgCode, visitNo, Type and dataType
 * extras that toActivity writes and init reads. Each onResume calls getdata, which shows a
 * progress dialog and sends one of two presenter requests depending on whether dataType is "3".
 * The JSON reply is parsed into a QBCjzhzxqBean that fills the header views and the data_1 to
 * data_7 rows. The onv button then does one of two things. For a signed resident it opens the
 * patient info screen, but only for the signing doctor, after two more requests. Otherwise it
 * starts signing: it either hands the record back to the caller with result code 1015 (when Type
 * is "0") or opens the web signing page.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.QBCJiaQian_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiankandanan.QBCQianYueDataBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class QBCJiuZhenHuanZheActivity extends QBCCommonAppCompatActivity {


    /**
     * ID, orgCode and visitNo are sent unchanged to both detail requests. Type only decides what
     * the sign button does.
     */
    String ID;
    String orgCode;
    String Type;
    String visitNo;
    TextView name;
    TextView xb;
    TextView nl;
    TextView lx;
    TextView onv;

    /**
     * "3" selects the zcyhdetail request and the registered-user field layout. Any other value
     * selects the detail request. init replaces this initial value with the intent extra.
     */
    String dataType = "";

    /**
     * What each row shows depends on the getdata branch. In the "3" branch data_5 is cleared and
     * data_6 and data_7 are hidden.
     */
    TextView data_1, data_2, data_3, data_4, data_5, data_6, data_7;

    /**
     * Built in init with this activity. getdata uses it for both detail requests.
     */
    QBCJiaQian_Presenter qbcJiaQian_presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qbcjiu_zhen_huan_zhe);
        initCreate();
    }

    @Override
    protected void init() {
        // The keys here must match the ones toActivity writes.
        orgCode = getIntent().getStringExtra("orgCode");
        ID = getIntent().getStringExtra("ID");
        Type = getIntent().getStringExtra("Type");
        try {
            visitNo = getIntent().getStringExtra("visitNo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            dataType = getIntent().getStringExtra("dataType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        qbcJiaQian_presenter = new QBCJiaQian_Presenter(this);
    }

    @Override
    protected void initView() {
        name = (TextView) findViewById(R.id.name);
        xb = (TextView) findViewById(R.id.xb);
        nl = (TextView) findViewById(R.id.nl);
        lx = (TextView) findViewById(R.id.lx);
        onv = (TextView) findViewById(R.id.onv);
        data_1 = (TextView) findViewById(R.id.data_1);
        data_2 = (TextView) findViewById(R.id.data_2);
        data_3 = (TextView) findViewById(R.id.data_3);
        data_4 = (TextView) findViewById(R.id.data_4);
        data_5 = (TextView) findViewById(R.id.data_5);
        data_6 = (TextView) findViewById(R.id.data_6);
        data_7 = (TextView) findViewById(R.id.data_7);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts cls, which need not be this class, with the five extras that init reads back. It
     * calls startActivity, so the 1015 result set by the sign button reaches only a caller that
     * launched the screen for a result by some other route.
     */
    public static void toActivity(@NonNull Context context, @NonNull Class<?> cls, String ID, String Type, String orgCode, String visitNo, String dataType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("ID", ID);
        intent.putExtra("orgCode", orgCode);
        intent.putExtra("Type", Type);
        intent.putExtra("visitNo", visitNo);
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header and the onv label and listener after
        // returning from the signing page or the patient info screen.
        getdata();
    }

    private void getdata() {
        // Each callback of the request below dismisses this dialog, on success and on error.
        showProgressDialog();
        if (dataType.equals("3")) {
            qbcJiaQian_presenter.zcyhdetail(ID, orgCode, visitNo, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object entity) throws JSONException {
                    dismissProgressDialog();
                    // The reply object is turned back into JSON text with toString and then parsed
                    // into the bean.
                    String datajson = entity.toString();
                    final QBCjzhzxqBean mQBCjzhzxqBean = GsonUtils.getGson().fromJson(datajson, QBCjzhzxqBean.class);

                    // This branch reads getIdCardNo and getMobile. The other branch reads
                    // get_idCardNo and get_mobile.
                    data_1.setText("身份证号：" + mQBCjzhzxqBean.getIdCardNo() + "");
                    data_2.setText("联系方式：" + mQBCjzhzxqBean.getMobile() + "");
                    // The bare label is set first, so the row still shows it if parsing the area
                    // text below throws.
                    data_3.setText("现住址：");
                    try {
                        // paAreaText holds a nested JSON string. Its areaName entries are joined
                        // with no separator, so ["A","B"] gives "现住址：AB". Any exception here, such
                        // as a null text, bad JSON or a null list, is caught and leaves the label
                        // alone.
                        QBCQuhuaBean mQBCQuhuaBean = GsonUtils.getGson().fromJson(mQBCjzhzxqBean.paAreaText, QBCQuhuaBean.class);
                        String adress = "现住址：";
                        for (int i = 0; i < mQBCQuhuaBean.getAreaName().size(); i++) {
                            adress += mQBCQuhuaBean.getAreaName().get(i);
                        }
                        data_3.setText(adress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    data_4.setText("详细地址：" + mQBCjzhzxqBean.getDetailedAddress() + "");
                    // Registered-user records have no visit fields, so data_5 is blanked and the
                    // hospital and department rows are hidden.
                    data_5.setText("");
                    data_6.setVisibility(View.GONE);
                    data_7.setVisibility(View.GONE);

                    name.setText(mQBCjzhzxqBean.getPatientName());
                    xb.setText(QBCUserUtil.getsex(mQBCjzhzxqBean.getGender()));
                    nl.setText(QBCUserUtil.getage(mQBCjzhzxqBean.getPatientAge()));


                    // signFlag 1 makes the button open the resident's details. Any other value,
                    // including 0 when the key is missing, makes it a sign button.
                    if (1 == mQBCjzhzxqBean.getSignFlag()) {
                        onv.setText("居民详情");
                        onv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The ID card number is read when the button is clicked. Both
                                // nested requests use it.
                                final String idCardNo = mQBCjzhzxqBean.getIdCardNo();


                                // Every callback in the chain below dismisses the dialog. The
                                // branch that only shows a toast for a different doctor also runs
                                // after the dismiss.
                                showProgressDialog();
                                QBCPatientInfo_Presenter qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(QBCJiuZhenHuanZheActivity.this);
                                qbcPatientInfo_presenter.getjiaqianInfo(idCardNo, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        ToastCenterUtils.toastCentershow(errorInfo);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object entity) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = entity.toString();

                                        // An empty reply is treated as "no signing record". The
                                        // method shows a toast and stops without parsing.
                                        if (TextUtils.isEmpty(datajson)) {
                                            ToastCenterUtils.toastCentershow("未获取到签约信息");
                                            return;
                                        }

                                        // This nested reply is parsed with the blankj GsonUtils,
                                        // not the commonlibrary GsonUtils used for the outer
                                        // reply.
                                        QBCQianYueDataBean mQBCQianYueDataBean = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(datajson, QBCQianYueDataBean.class);

                                        // The resident's details open only when the signing
                                        // doctor's uid equals the logged-in user's uid. Any other
                                        // doctor gets a toast naming the patient and the signing
                                        // team.
                                        if (QBCUserInfoBean.getQBCUserInfoBean(QBCJiuZhenHuanZheActivity.this).getUid().equals(mQBCQianYueDataBean.getDoctorUid())) {
                                            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCJiuZhenHuanZheActivity.this);
                                            // The second request turns the ID card number into a
                                            // patient record. The id from that record is what
                                            // opens QBCPatientInfoActivity.
                                            mQBCPatientInfo_Presenter.cardinfoget(idCardNo, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorInfo) {
                                                    ToastCenterUtils.toastCentershow(errorInfo);
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object entity) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = entity.toString();
                                                    QBCPatientsimplegetBean mQBCPatientsimplegetBean = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);

                                                    QBCPatientInfoActivity.toActivitywithid(QBCJiuZhenHuanZheActivity.this, mQBCPatientsimplegetBean.getId());
                                                }
                                            });
                                        } else {
                                            ToastCenterUtils.toastCentershow("居民" + mQBCQianYueDataBean.getPatientName() + "已被" + mQBCQianYueDataBean.getTeamName() + "机构签约");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        onv.setText("签约");
                        onv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When Type is "0", the whole bean is serialised to JSON under
                                // "DATA", set as result 1015, and the screen finishes so the
                                // caller can use the record. Any other Type opens the web signing
                                // page and this screen stays open.
                                if ("0".equals(Type)) {
                                    Intent mIntent = new Intent();
                                    String Data = com.blankj.utilcode.util.GsonUtils.getGson().toJson(mQBCjzhzxqBean);
                                    mIntent.putExtra("DATA", Data);
                                    setResult(1015, mIntent);
                                    finish();
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("residentName", mQBCjzhzxqBean.getPatientName());
                                    map.put("residentCardNo", mQBCjzhzxqBean.getIdCardNo());
                                    map.put("residentAddress", mQBCjzhzxqBean.getDetailedAddress());
                                    map.put("residentMobile", mQBCjzhzxqBean.getMobile());
                                    // The map of resident name, ID card, address and mobile is
                                    // passed to toBrowser along with the signing page path that
                                    // carries takeOverFlag=1.
                                    QBCUrlH5Config.toBrowser(QBCJiuZhenHuanZheActivity.this, "/doctor/sign-family-home?takeOverFlag=1", map);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // Every dataType other than "3" comes here, and so do any caller values not handled
            // elsewhere.
            qbcJiaQian_presenter.detail(ID, orgCode, visitNo, new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String errorInfo) {
                    ToastCenterUtils.toastCentershow(errorInfo);
                    dismissProgressDialog();
                }

                @Override
                public void showNetResult(Object entity) throws JSONException {
                    dismissProgressDialog();
                    String datajson = entity.toString();
                    final QBCjzhzxqBean mQBCjzhzxqBean = GsonUtils.getGson().fromJson(datajson, QBCjzhzxqBean.class);

                    // Outpatient and inpatient records fill data_1 and data_2 from the underscore
                    // getters. The "3" branch uses getIdCardNo and getMobile.
                    data_1.setText("身份证号：" + mQBCjzhzxqBean.get_idCardNo() + "");
                    data_2.setText("手机号码：" + mQBCjzhzxqBean.get_mobile() + "");
                    data_3.setText("家庭住址：" + mQBCjzhzxqBean.getDetailedAddress() + "");
                    data_4.setText("诊断：" + mQBCjzhzxqBean.getDiagnoseName() + "");
                    data_6.setText("医院：" + mQBCjzhzxqBean.getOrgName() + "");
                    data_7.setText("科室：" + mQBCjzhzxqBean.getDeptName() + "");

                    name.setText(mQBCjzhzxqBean.getPatientName());
                    xb.setText(QBCUserUtil.getsex(mQBCjzhzxqBean.getGender()));
                    nl.setText(QBCUserUtil.getage(mQBCjzhzxqBean.getPatientAge()));

                    // A dataType of 1 in the reply labels the record as outpatient and shows
                    // visitTime as the visit date. Any other value labels it as inpatient and
                    // shows the same visitTime as the discharge date.
                    if (1 == mQBCjzhzxqBean.getDataType()) {
                        data_5.setText("就诊日期：" + mQBCjzhzxqBean.getVisitTime() + "");
                        lx.setText("门诊");
                    } else {
                        lx.setText("住院");
                        data_5.setText("出院日期：" + mQBCjzhzxqBean.getVisitTime() + "");
                    }

                    // The button logic matches the registered-user branch, with the same signFlag
                    // test, the same doctor check and the same two Type outcomes.
                    if (1 == mQBCjzhzxqBean.getSignFlag()) {
                        onv.setText("居民详情");
                        onv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // As in the other branch, the details lookup uses getIdCardNo even
                                // though the rows above were filled from get_idCardNo.
                                final String idCardNo = mQBCjzhzxqBean.getIdCardNo();


                                showProgressDialog();
                                QBCPatientInfo_Presenter qbcPatientInfo_presenter = new QBCPatientInfo_Presenter(QBCJiuZhenHuanZheActivity.this);
                                qbcPatientInfo_presenter.getjiaqianInfo(idCardNo, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String errorInfo) {
                                        ToastCenterUtils.toastCentershow(errorInfo);
                                        dismissProgressDialog();
                                    }

                                    @Override
                                    public void showNetResult(Object entity) throws JSONException {
                                        dismissProgressDialog();
                                        String datajson = entity.toString();

                                        if (TextUtils.isEmpty(datajson)) {
                                            ToastCenterUtils.toastCentershow("未获取到签约信息");
                                            return;
                                        }

                                        QBCQianYueDataBean mQBCQianYueDataBean = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(datajson, QBCQianYueDataBean.class);

                                        // The uid comparison works as in the "3" branch. Only the
                                        // signing doctor continues on to the patient info screen.
                                        if (QBCUserInfoBean.getQBCUserInfoBean(QBCJiuZhenHuanZheActivity.this).getUid().equals(mQBCQianYueDataBean.getDoctorUid())) {
                                            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCJiuZhenHuanZheActivity.this);
                                            mQBCPatientInfo_Presenter.cardinfoget(idCardNo, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errorInfo) {
                                                    ToastCenterUtils.toastCentershow(errorInfo);
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object entity) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = entity.toString();
                                                    QBCPatientsimplegetBean mQBCPatientsimplegetBean = com.ak.commonlibrary.rxandroid.GsonUtils.getGson().fromJson(datajson, QBCPatientsimplegetBean.class);

                                                    QBCPatientInfoActivity.toActivitywithid(QBCJiuZhenHuanZheActivity.this, mQBCPatientsimplegetBean.getId());
                                                }
                                            });
                                        } else {
                                            ToastCenterUtils.toastCentershow("居民" + mQBCQianYueDataBean.getPatientName() + "已被" + mQBCQianYueDataBean.getTeamName() + "机构签约");
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        onv.setText("签约");
                        onv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The result code 1015 and the "DATA" key must match what the
                                // caller expects. The web page branch uses the same four resident
                                // fields as the "3" branch.
                                if ("0".equals(Type)) {
                                    Intent mIntent = new Intent();
                                    String Data = com.blankj.utilcode.util.GsonUtils.getGson().toJson(mQBCjzhzxqBean);
                                    mIntent.putExtra("DATA", Data);
                                    setResult(1015, mIntent);
                                    finish();
                                } else {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("residentName", mQBCjzhzxqBean.getPatientName());
                                    map.put("residentCardNo", mQBCjzhzxqBean.getIdCardNo());
                                    map.put("residentAddress", mQBCjzhzxqBean.getDetailedAddress());
                                    map.put("residentMobile", mQBCjzhzxqBean.getMobile());
                                    QBCUrlH5Config.toBrowser(QBCJiuZhenHuanZheActivity.this, "/doctor/sign-family-home?takeOverFlag=1", map);

                                }
                            }
                        });
                    }


                }
            });
        }

    }
}
