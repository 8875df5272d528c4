/*
 * Reuses the parent service-centre list and adds selection plus a send action. Selection state
 * lives in the adapter's own data, as each group's check flag and each patient's check flag. The
 * two click listeners flip these flags, and send() later reads them. send() gathers the checked
 * patients once per archive id, builds a QBCAddMassBody from the stored extras and the login info,
 * and calls the parent's presenter. On success it posts UpdateOff and closes.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * "选择发送" from the browser: the service-centre patient groups with selection, and a send
 * button that mass-sends one education article (sendType "1") or questionnaire (sendType "2")
 * to the chosen patients. "Data" is the item's JSON; its "id" is sent as eduId.
 */
public class QBCFuwuzhongxinListallActivity extends QBCFuwuzhongxinListActivity {

    TextView fasong_tv;
    /**
     * Empty unless the "Data" extra is present; send() parses it as JSON.
     */
    String data = "";
    /**
     * Copied unchanged into messageType when sending.
     */
    String sendType = "";

    /**
     * "Data" and "sendType" are read back in init below.
     */
    public static void toActivitywithType(@NonNull Context context, String type, String data, String sendType) {
        Intent intent = new Intent(context, QBCFuwuzhongxinListallActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("Data", data);
        intent.putExtra("sendType", sendType);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The parent's setup runs first; each extra is then read only if present, so the ""
        // defaults survive a missing extra.
        super.init();
        if (getIntent().getStringExtra("Data") != null) {
            data = getIntent().getStringExtra("Data");
        }
        if (getIntent().getStringExtra("sendType") != null) {
            sendType = getIntent().getStringExtra("sendType");
        }
    }

    @Override
    protected void initView() {
        // The send button is looked up after the parent has bound its views, and it is made
        // visible here.
        super.initView();
        fasong_tv = (TextView) findViewById(R.id.fasong_tv);
        fasong_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Parent listeners are set first, so the item-child listener set below replaces any that
        // the parent put on the same adapter.
        super.initListener();
        // A patient tap toggles that patient instead of opening the record.
        mQBCFuwuzhongxinAdapter.setOnTwoSelClickListener(new QBCFuwuzhongxinAdapter.OnTwoSelClickListener() {
            @Override
            public void OnTwoSelClickListener(int postion, int partentpostion, View view) {
                // partentpostion picks the group, and postion picks the patient within that
                // group's mdatas.
                List<QBCPatientInfo> patients = mQBCFuwuzhongxinAdapter.getData().get(partentpostion).getMdatas();
                // Taps with a null list or an index past its end are ignored.
                if (patients != null && postion < patients.size()) {
                    // Only the patient's flag flips; the group's check flag is not updated to
                    // match.
                    patients.get(postion).check = !patients.get(postion).check;
                    // Redraws every row so the new flag is shown.
                    mQBCFuwuzhongxinAdapter.notifyDataSetChanged();
                }
            }
        });
        // The group's icon selects or clears every patient of the group.
        mQBCFuwuzhongxinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the row's other child views are ignored here.
                if (view.getId() == R.id.sel_iv) {
                    com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCUserservicelistBean group = mQBCFuwuzhongxinAdapter.getData().get(position);
                    // Example: a group with check false and three patients, one of them checked,
                    // becomes check true with all three checked; a second tap clears all three.
                    group.check = !group.check;
                    // A group without a patient list still toggles its own flag.
                    if (group.getMdatas() != null) {
                        for (int i = 0; i < group.getMdatas().size(); i++) {
                            group.getMdatas().get(i).check = group.check;
                        }
                    }
                    mQBCFuwuzhongxinAdapter.notifyDataSetChanged();
                }
            }
        });
        fasong_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /**
     * Builds the receivers in group order and then patient order, and sends one request; it
     * returns early with a prompt when nothing is checked.
     */
    private void send() {
        List<QBCAddMassBody.bean> receivers = new ArrayList<>();
        // Archive ids already taken; contains scans the list, and two checked patients that both
        // lack an archive id count as one, because contains(null) matches the first null added.
        List<String> added = new ArrayList<>();
        for (int i = 0; i < mQBCFuwuzhongxinAdapter.getData().size(); i++) {
            List<QBCPatientInfo> patients = mQBCFuwuzhongxinAdapter.getData().get(i).getMdatas();
            // Groups without a member list are skipped.
            if (patients == null) {
                continue;
            }
            for (int j = 0; j < patients.size(); j++) {
                QBCPatientInfo patient = patients.get(j);
                // A patient in several groups is sent to once.
                if (patient.check && !added.contains(patient.getPatientArchiveId())) {
                    added.add(patient.getPatientArchiveId());
                    QBCAddMassBody.bean bean = new QBCAddMassBody.bean();
                    bean.receiverName = patient.getPatientName();
                    bean.receiverUid = patient.getPatientUid();
                    bean.archiveId = patient.getPatientArchiveId();
                    receivers.add(bean);
                }
            }
        }
        // With no checked patient, no request is made and the screen stays open.
        if (receivers.size() == 0) {
            ToastCenterUtils.toastCentershow("请选择患者");
            return;
        }
        QBCAddMassBody qbcAddMassBody = new QBCAddMassBody();
        // If parseObject returns null, eduId is left empty; otherwise eduId is the object's "id"
        // string, which is null when the key is absent.
        JSONObject dataObject = JSON.parseObject(data);
        qbcAddMassBody.eduId = dataObject == null ? "" : dataObject.getString("id");
        qbcAddMassBody.messageType = sendType;
        // The sender's name and uid are read from QBCUserInfoBean for this context.
        qbcAddMassBody.doctorName = QBCUserInfoBean.getQBCUserInfoBean(this).getRealName();
        qbcAddMassBody.sendUid = QBCUserInfoBean.getQBCUserInfoBean(this).getUid();
        // content is always empty; the item travels only as eduId and messageType.
        qbcAddMassBody.content = "";
        qbcAddMassBody.receivers = receivers;
        // Dismissed in both callbacks.
        showProgressDialog();
        // mQBCfuwuzhongxin_Presenter is a field of the parent class.
        mQBCfuwuzhongxin_Presenter.addmass(qbcAddMassBody, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String errorMsg) {
                dismissProgressDialog();
                // On failure the selection is kept, so the user can send again.
                ToastCenterUtils.toastCentershow(errorMsg);
            }

            @Override
            public void showNetResult(Object object) throws JSONException {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow("发送成功");
                // UpdateOff is posted before finish so its subscribers hear of the send.
                EventBus.getDefault().post(new QBCEvent.UpdateOff(""));
                finish();
            }
        });
    }
}
