/*
 * One QBCRySQaddBody is the shared state of the admission form: pickers and chooser results write
 * into it, setData renders it as sections of rows in mList, and save sends it through
 * QBCRySq_Presenter. Rows are identified by their Chinese label, which choose, showOptions and
 * setRow all compare against, so each label must be the same string everywhere and unique across
 * sections. The two yes/no switches are the only values kept in row objects rather than in the
 * body, and save copies them over just before sending. In the saved-request mode getData replaces
 * the body wholesale and the form is rebuilt from it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCGetdialogueBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 入院申请, opened from the chat. "Type" 1 with "data" (QBCGetdialogueBean): a new request filled
 * from the dialogue's patient and submitted with RySQadd. "Type" 0 with "id": the saved request,
 * loaded with getRySQ, read-only, and the doctor can cancel it with CancelRySQ.
 */
public class QBCRuYuanShenQingActivity extends QBCCommonAppCompatActivity {
    int Type = 1;//1  申请  0  详情

    /**
     * Stays "" only until onCreate, because getStringExtra returns null when no "id" was sent; it
     * is the key for both getRySQ and CancelRySQ.
     */
    String ID = "";

    /**
     * Only read in initData for Type 1, without a null check, so that mode requires the "data"
     * extra.
     */
    QBCGetdialogueBean qbcGetdialogueBean;
    QBCRySq_Presenter qbcRySq_presenter;
    /**
     * In Type 1 it starts empty and is filled field by field; in Type 0 getData swaps in a new
     * instance parsed from the server.
     */
    QBCRySQaddBody mQBCRySQaddBody;

    QBCTitleView qbcTitleView;
    RecyclerView mRecyclerView;
    TextView tv_submit;
    TextView tv_cancel;
    QBCRuayuanShenQingAdapter qbcRuayuanShenQingAdapter;
    /**
     * The same list instance is given to the adapter and is cleared and refilled by setData, so
     * the indexes from the adapter callback point into it.
     */
    List<QBCRuayuanShenQingBean> mList = new ArrayList<>();

    // The two yes/no rows; their aBoolean is flipped by the adapter and read in save().
    QBCRuayuanShenQingBean.Bean preInBean;
    QBCRuayuanShenQingBean.Bean operatBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qbc_activity_ruyuanshenqing);
        // Each extra is read in its own try, so one failing read leaves the defaults of the others
        // in place.
        try {
            Type = getIntent().getIntExtra("Type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ID = getIntent().getStringExtra("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            qbcGetdialogueBean = (QBCGetdialogueBean) getIntent().getSerializableExtra("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        qbcRySq_presenter = new QBCRySq_Presenter(this);
        // With an empty body every value row first shows "" through str.
        mQBCRySQaddBody = new QBCRySQaddBody();
        initCreate();
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView() {
        qbcTitleView = (QBCTitleView) findViewById(R.id.title_view);
        qbcTitleView.getTvTitle().setText("入院申请");
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The callback reports a section index and a row index; the row's label, not its position,
        // decides which chooser choose opens.
        qbcRuayuanShenQingAdapter = new QBCRuayuanShenQingAdapter(mList, Type, new QBCRuayuanShenQingAdapter.AdapterOn() {
            @Override
            public void OnData(int ParentPosition, int Position) {
                choose(mList.get(ParentPosition).getBeanList().get(Position).getString_Name());
            }
        });
        mRecyclerView.setAdapter(qbcRuayuanShenQingAdapter);
    }

    @Override
    protected void initData() {
        if (Type == 1) {
            // Patient details come only from the dialogue; the admission fields stay empty until
            // the doctor picks them.
            mQBCRySQaddBody.consultId = qbcGetdialogueBean.getId();
            mQBCRySQaddBody.patientName = qbcGetdialogueBean.getPatientName();
            mQBCRySQaddBody.patientGender = qbcGetdialogueBean.getPatientGender();
            mQBCRySQaddBody.patientAge = qbcGetdialogueBean.getPatientAge();
            mQBCRySQaddBody.patientIdCardNo = qbcGetdialogueBean.getPatientIdCardNo();
            setData();
            tv_submit.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
        } else {
            // The cancel button is not made visible here; only a successful load in getData shows
            // it.
            tv_submit.setVisibility(View.GONE);
            getData();
        }
    }

    @Override
    protected void initListener() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup hands back the typed reason, which becomes the voidDsc of the cancel
                // request.
                QBC_EuyuanPoP qbc_euyuanPoP = new QBC_EuyuanPoP(QBCRuYuanShenQingActivity.this, new QBC_EuyuanPoP.IonStrData() {
                    @Override
                    public void getData(String data) {
                        cancel(data);
                    }
                });
                qbc_euyuanPoP.showPopupWindow();
            }
        });
    }

    /**
     * Maps null to "" so no row shows null; setData passes every text value it puts into a value
     * row through it.
     */
    private String str(String s) {
        return s == null ? "" : s;
    }

    /**
     * setData uses type 1 for the patient header, 2 for a label-and-value row and 3 for a yes/no
     * row; name is the label and value goes into string_1.
     */
    private QBCRuayuanShenQingBean.Bean newBean(int type, String name, String value) {
        QBCRuayuanShenQingBean.Bean bean = new QBCRuayuanShenQingBean.Bean();
        bean.setType(type);
        bean.setString_Name(name);
        bean.setString_1(value);
        return bean;
    }

    /**
     * Rebuilds the sections from mQBCRySQaddBody: the patient header, the admission rows (the five
     * picker rows and the two yes/no rows) and, for a new request, the applying doctor.
     */
    private void setData() {
        // Cleared first so that rebuilding after getData does not stack a second copy of the
        // sections.
        mList.clear();

        QBCRuayuanShenQingBean huanzhe = new QBCRuayuanShenQingBean();
        huanzhe.setTitle("");
        List<QBCRuayuanShenQingBean.Bean> huanzheList = new ArrayList<>();
        // The header puts the patient name in string_Name, the sex text from QBCUserUtil in
        // string_1 and the age text in string_2.
        QBCRuayuanShenQingBean.Bean head = newBean(1, str(mQBCRySQaddBody.patientName),
                QBCUserUtil.getsex(mQBCRySQaddBody.patientGender));
        head.setString_2(QBCUserUtil.getage(mQBCRySQaddBody.patientAge));
        huanzheList.add(head);
        huanzhe.setBeanList(huanzheList);
        mList.add(huanzhe);

        QBCRuayuanShenQingBean ruyuan = new QBCRuayuanShenQingBean();
        ruyuan.setTitle("入院信息");
        List<QBCRuayuanShenQingBean.Bean> ruyuanList = new ArrayList<>();
        ruyuanList.add(newBean(2, "入院科室", str(mQBCRySQaddBody.admissionDeptName)));
        ruyuanList.add(newBean(2, "临床诊断", str(mQBCRySQaddBody.diagnoseName)));
        ruyuanList.add(newBean(2, "医疗类别", str(mQBCRySQaddBody.medTypeDesc)));
        ruyuanList.add(newBean(2, "入院方式", str(mQBCRySQaddBody.sickClassDesc)));
        ruyuanList.add(newBean(2, "入院病情", str(mQBCRySQaddBody.admissionConditionDesc)));
        // preInBean and operatBean are reassigned to the new row objects on each rebuild, so save
        // always reads the rows on screen; a flag of "1" turns the switch on and any other value,
        // null included, leaves it off.
        preInBean = newBean(3, "是否预住院", "");
        preInBean.setaBoolean("1".equals(mQBCRySQaddBody.preInFlag));
        ruyuanList.add(preInBean);
        operatBean = newBean(3, "是否手术", "");
        operatBean.setaBoolean("1".equals(mQBCRySQaddBody.operatFlag));
        ruyuanList.add(operatBean);
        ruyuan.setBeanList(ruyuanList);
        mList.add(ruyuan);

        // Only a new request shows the applying doctor, taken from the logged-in user's real name;
        // a loaded request ends after the admission section.
        if (Type == 1) {
            QBCRuayuanShenQingBean yisheng = new QBCRuayuanShenQingBean();
            yisheng.setTitle("");
            List<QBCRuayuanShenQingBean.Bean> yishengList = new ArrayList<>();
            yishengList.add(newBean(2, "申请医生", str(QBCUserInfoBean.getQBCUserInfoBean(this).getRealName())));
            yisheng.setBeanList(yishengList);
            mList.add(yisheng);
        }

        // Hands the adapter the rebuilt mList, so the picker rows show the body's current
        // descriptions.
        qbcRuayuanShenQingAdapter.setNewData(mList);
    }

    /**
     * Writes a picked value into the body and into the row that shows it.
     */
    private void setRow(String name, String value) {
        // Scans every row of every section and writes value into string_1 of each row whose label
        // equals name. The callers set the body fields themselves before calling this, and name
        // must not be null.
        for (int i = 0; i < mList.size(); i++) {
            for (int j = 0; j < mList.get(i).getBeanList().size(); j++) {
                if (name.equals(mList.get(i).getBeanList().get(j).getString_Name())) {
                    mList.get(i).getBeanList().get(j).setString_1(value);
                }
            }
        }
        qbcRuayuanShenQingAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the chooser of the tapped row (only reached in Type 1, where the arrows show).
     */
    private void choose(String name) {
        // The department and diagnosis launches differ only in their "Type" extra and request
        // code; onActivityResult tells the two results apart by the request code.
        if ("入院科室".equals(name)) {
            Intent intent = new Intent(QBCRuYuanShenQingActivity.this, QBCZhenDuanBinQvActivity.class);
            intent.putExtra("Type", "1");
            startActivityForResult(intent, 1538);
        } else if ("临床诊断".equals(name)) {
            Intent intent = new Intent(QBCRuYuanShenQingActivity.this, QBCZhenDuanBinQvActivity.class);
            intent.putExtra("Type", "2");
            startActivityForResult(intent, 1618);
        } else if ("医疗类别".equals(name)) {
            // Each QBCCancel_listBean pairs a display text with a code; showOptions shows
            // getDictValue and stores getDictCode together with it.
            List<QBCCancel_listBean> listBeans = new ArrayList<>();
            listBeans.add(new QBCCancel_listBean("自费", "0"));
            listBeans.add(new QBCCancel_listBean("医保", "1"));
            showOptions(name, listBeans);
        } else if ("入院方式".equals(name)) {
            List<QBCCancel_listBean> listBeans = new ArrayList<>();
            listBeans.add(new QBCCancel_listBean("急诊", "1"));
            listBeans.add(new QBCCancel_listBean("门诊", "2"));
            listBeans.add(new QBCCancel_listBean("其他医疗机构转入", "3"));
            listBeans.add(new QBCCancel_listBean("其他", "9"));
            showOptions(name, listBeans);
        } else if ("入院病情".equals(name)) {
            List<QBCCancel_listBean> listBeans = new ArrayList<>();
            listBeans.add(new QBCCancel_listBean("危", "1"));
            listBeans.add(new QBCCancel_listBean("急", "2"));
            listBeans.add(new QBCCancel_listBean("一般", "3"));
            showOptions(name, listBeans);
        }
    }

    private void showOptions(final String name, final List<QBCCancel_listBean> listBeans) {
        // list holds the display texts in the same order as listBeans, so the picker's options1
        // index selects the matching entry in both.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            list.add(listBeans.get(i).getDictValue());
        }
        OptionsPickerView pvOptions = new OptionsPickerView<>(new OptionsPickerView.Builder(QBCRuYuanShenQingActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: in the four-entry 入院方式 list, options1 = 2 takes the third bean, and its
                // code and text land in sickClassCode and sickClassDesc.
                String code = listBeans.get(options1).getDictCode();
                String value = list.get(options1);
                if ("医疗类别".equals(name)) {
                    mQBCRySQaddBody.medTypeCode = code;
                    mQBCRySQaddBody.medTypeDesc = value;
                } else if ("入院方式".equals(name)) {
                    mQBCRySQaddBody.sickClassCode = code;
                    mQBCRySQaddBody.sickClassDesc = value;
                } else if ("入院病情".equals(name)) {
                    mQBCRySQaddBody.admissionConditionCode = code;
                    mQBCRySQaddBody.admissionConditionDesc = value;
                }
                // The row is updated after the body, so the screen shows the value that save will
                // check.
                setRow(name, value);
            }
        }));
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the chooser returns without data, leaves the body unchanged;
        // resultCode is not consulted.
        if (requestCode == 1538 && data != null && data.getStringExtra("data") != null) {
            // A QBCGetKeShiBean as JSON (QBCZhenDuanBinQvActivity, Type "1").
            try {
                JSONObject keshi = new JSONObject(data.getStringExtra("data"));
                // optString yields "" for a missing key, so an incomplete object clears the
                // department; a parse failure leaves both fields as they were.
                mQBCRySQaddBody.admissionDeptCode = keshi.optString("deptCode");
                mQBCRySQaddBody.admissionDeptName = keshi.optString("deptName");
                setRow("入院科室", mQBCRySQaddBody.admissionDeptName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1618 && data != null && data.getStringExtra("data") != null) {
            // The diagnosis arrives as a QBCDictlistBean.ListBean in JSON, and its ICD-10 code and
            // name fill diagnoseCode and diagnoseName.
            QBCDictlistBean.ListBean ZhenDuan = GsonUtils.getGson().fromJson(data.getStringExtra("data"), QBCDictlistBean.ListBean.class);
            mQBCRySQaddBody.diagnoseCode = ZhenDuan.getIcd10Code();
            mQBCRySQaddBody.diagnoseName = ZhenDuan.getIcd10Name();
            setRow("临床诊断", mQBCRySQaddBody.diagnoseName);
        }
    }

    private void getData() {
        showProgressDialog();
        qbcRySq_presenter.getRySQ(ID, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                // Replaces the body with the parsed record; fields absent from the JSON stay null
                // and show as "" after setData.
                mQBCRySQaddBody = GsonUtils.getGson().fromJson(o.toString(), QBCRySQaddBody.class);
                setData();
                // Cancelling is offered only after the record has loaded; on error the form stays
                // empty and this code shows no cancel button.
                tv_cancel.setVisibility(View.VISIBLE);
            }
        });
    }

    private void save() {
        // Checks run in form order and stop at the first gap, so only one toast appears;
        // department and diagnosis are checked by name, the three picker fields by code.
        if (StringUtils.isEmpty(mQBCRySQaddBody.admissionDeptName)) {
            ToastCenterUtils.toastCentershow("请选择入院科室");
            return;
        } else if (StringUtils.isEmpty(mQBCRySQaddBody.diagnoseName)) {
            ToastCenterUtils.toastCentershow("请选择临床诊断");
            return;
        } else if (StringUtils.isEmpty(mQBCRySQaddBody.medTypeCode)) {
            ToastCenterUtils.toastCentershow("请选择医疗类别");
            return;
        } else if (StringUtils.isEmpty(mQBCRySQaddBody.sickClassCode)) {
            ToastCenterUtils.toastCentershow("请选择入院方式");
            return;
        } else if (StringUtils.isEmpty(mQBCRySQaddBody.admissionConditionCode)) {
            ToastCenterUtils.toastCentershow("请选择入院病情");
            return;
        }
        // The switches live only in the row objects, so they are copied into the body here, as "1"
        // or "0", once validation has passed.
        mQBCRySQaddBody.preInFlag = preInBean.isaBoolean() ? "1" : "0";
        mQBCRySQaddBody.operatFlag = operatBean.isaBoolean() ? "1" : "0";

        showProgressDialog();
        qbcRySq_presenter.RySQadd(mQBCRySQaddBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("提交成功");
                // The screen closes only on success; a failed submit keeps the form so it can be
                // sent again.
                finish();
            }
        });
    }

    /**
     * Cancels the loaded request with the reason typed into QBC_EuyuanPoP.
     */
    private void cancel(String voidDsc) {
        showProgressDialog();
        // Uses the ID from the Intent, not a field of the loaded body; on success the screen
        // closes.
        qbcRySq_presenter.CancelRySQ(ID, voidDsc, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(errorInfo);
            }

            @Override
            public void showNetResult(Object o) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("撤销成功");
                finish();
            }
        });
    }
}
