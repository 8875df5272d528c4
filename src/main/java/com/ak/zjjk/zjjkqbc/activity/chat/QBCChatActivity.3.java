package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    String dialoguleId = "";
    String cursence = "";
    TextView contentText;

    RemovableView mRemovableView;
    QBCChatPresenter presenter;

    TextView qunliaotime;
    TextView zixuntime;
    QBCDialogueListBean oneDialogue;
    AutoLinearLayout qunliaotitlely;
    QBCChatAdapter QBCChatAdapter;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;

    /**工作台获取会话列表**/
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;

    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<QBCMenuItemBean>();

    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();


    public  String jiedanorjiezhen="接单";
    public  String zixunorjiuzhen="咨询";
    String chatName="";
    String chatpatientName="";
    String patient_uid="";

    List<QBCWenzhenlistBean.ListBean> buxielist;
    boolean canbuxie=false;
    QBCGetdialogueBean mQBCGetdialogueBean;

    public long diff=0;

    // Reads the current dialogue's name and scene, then loads the scene's data and sets the chat view state.
    private void updateQunliao_ChatData() {

        // With no current dialogue this method changes nothing.
        if (oneDialogue!=null) {
            if (!StringUtils.isBlank(oneDialogue.getScene())) {
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())) {
                chatName=oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())) {


                    // A comma-separated name keeps only its first part; for example "A,B" becomes
                    // "A".
                    if (oneDialogue.getName().contains(",")) {
                        chatName = oneDialogue.getName().split(",")[0];
                    }



                    // When the name parses as a JSON chat-name object, chatName becomes patient
                    // followed by label, and chatpatientName is set. A parse failure is ignored
                    // and leaves the plain or comma-split name in place. chatpatientName then
                    // keeps its previous value.
                    try {
                        QBCChatNameBean   mQBCChatNameBean =
                                GsonUtils.getGson().fromJson(oneDialogue.getName(),
                                        QBCChatNameBean.class);
                        chatName=QBCBeanUtil.getString(mQBCChatNameBean.patient)+
                                QBCBeanUtil.getString(mQBCChatNameBean.label);
                        chatpatientName=mQBCChatNameBean.patient;
                    } catch (Exception e) {

                    }



                }
            }

            // The scene decides the branch: SERVICE_SCHEME, COOP_CONSULT, or everything else
            // treated as a consult dialogue. A blank scene skips all of them.
            if (!StringUtils.isBlank(cursence)) {

                if (oneDialogue.getScene().equals("SERVICE_SCHEME")) {
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String msg) {
                            setChatShowView("4");

                        }

                        @Override
                        public void showNetResult(Object model) throws JSONException {
                            String datajson = model.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson,
                                    QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);

                            boolean inChat=false;
                            // inChat is true when any doctor-team entry carries the logged-in
                            // user's uid. The loop does not stop early, and an empty team list
                            // leaves it false.
                            for (int i = 0; i <mQBCPlanuserlistbdBean.getDoctorTeamList().size() ; i++) {

                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(
                                        QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this)
                                                .getUid()
                                      )) {
                                    inChat=true;
                                }
                            }

                            // Chat view "3" needs both chatFlag "1" and membership in the doctor
                            // team. Every other case, including a failed request, ends in view
                            // "4".
                            if (mQBCPlanuserlistbdBean!=null &&
                                    mQBCPlanuserlistbdBean.getChatFlag().equals("1") &&
                                    inChat) {
                                patient_uid=mQBCPlanuserlistbdBean.getUid();

                                setChatShowView("3");
                            } else {
                                setChatShowView("4");
                            }

                            if (mQBCPlanuserlistbdBean != null ) {
                                qunliaotime.setText(QBCBeanUtil.getString(
                                        mQBCPlanuserlistbdBean.getExpireTime()));
                                // patient_uid and the patient bean are filled whenever the bean
                                // exists, even in the view "4" case. The header click below
                                // therefore works for non-members too.
                                patient_uid=mQBCPlanuserlistbdBean.getUid();
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,mQBCPlanuserlistbdBean.getServiceObjectName());

                                // The listener is set again on every successful response,
                                // replacing any earlier one. A click loads the patient's basic
                                // info by service object id, then opens the service-scheme screen.
                                // The progress dialog is dismissed on both success and failure.
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        showProgressDialog();
                                                QBCPatientInfo_Presenter mQBCPatientInfo_Presenter=new QBCPatientInfo_Presenter(QBCChatActivity.this);

                                                mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(), new SubscriberNetWork<Object>(){

                                                    @Override
                                                    public void showErrorInfo(String msg) {
                                                        dismissProgressDialog();
                                                    }

                                                    @Override
                                                    public void showNetResult(Object model) throws JSONException {

                                                        // The scheme id is read from the field when the
                                                        // patient info arrives, not when the click happened.
                                                        // A newer planuserlistbd result stored in between is
                                                        // the one used.
                                                        String fanganid = mQBCPlanuserlistbdBean.getId();

                                                        dismissProgressDialog();

                                                        String datajson = model.toString();
                                            QBCPatientsimplegetBean       mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson,
                                                    QBCPatientsimplegetBean.class);

                                                        QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this,
                                                                mQBCPatientsimplegetBean,fanganid);
                                                    }
                                                });

                                    }

                                });
                            }

                        }
                    });
                }
                else if (oneDialogue.getScene().equals("COOP_CONSULT")) {

                    // Only the first record of the returned list is used.
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {

                        @Override
                        public void showNetResult(Object model) throws JSONException {
                            mRemovableView.setVisibility(View.VISIBLE);

                            String datajson = model.toString();


                            try {
                                // The view is set to "null" first and switched to "5" only when
                                // the first record has status "1". The button text and background
                                // follow the same rule. An empty list or a parse error leaves view
                                // "null" with the view-summary look. A failed request leaves the
                                // screen as it was.
                                setChatShowView("null");
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans =
                                        GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);

                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                                if (list != null && list.size() > 0) {

                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);

                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));


                                    if (listBean.getStatus().equals("1")) {

                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));


                                    }

                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void showErrorInfo(String msg) {

                        }
                    });

                }
                else {

                    QBCMenuItemBeans.clear();

                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null) {
                        // patient_uid ends up as the last member whose uid differs from the
                        // logged-in user. If no such member exists, or the list is null, it keeps
                        // its earlier value.
                        for (int i = 0; i < dialogueMembers.size(); i++) {
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())) {
                                patient_uid=dialogueMembers.get(i).getUid();

                            }
                        }
                    }

                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                    {


                        // This is reset before each request so that a true value left from an
                        // earlier load does not survive. It becomes true again only when the
                        // fetched list parses and is non-empty.
                        canbuxie=false;

                        // The dialogue is fetched whether fwdlist succeeds or fails. On failure it
                        // is requested here. On success it is requested in the finally block, so
                        // even a list that fails to parse still loads it. Only this failure path
                        // dismisses the progress dialog.
                        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {

                                    @Override
                                    public void showErrorInfo(String msg) {

                                        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {

                                            @Override
                                            public void showNetResult(Object model) throws JSONException {

                                                dismissProgressDialog();

                                                String datajson = model.toString();
                                                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson,
                                                        QBCTimeQBCGetdialogueBean.class);
                                                mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                                                if (mQBCGetdialogueBean != null) {
                                                    if (mQBCGetdialogueBean != null) {
                                                        // The service codes listed here switch the public
                                                        // labels to the "接诊"/"问诊" wording. Any other code,
                                                        // including FAMOUS_FORMULAS, resets them to
                                                        // "接单"/"咨询".
                                                        if (mQBCGetdialogueBean.getServiceCode().equals(
                                                                "GRAPHIC_CONSULT") ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")
                                                                ||
                                                                mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")

                                                                ) {
                                                            jiedanorjiezhen = "接诊";
                                                            zixunorjiuzhen = "问诊";
                                                        } else {
                                                            jiedanorjiezhen = "接单";
                                                            zixunorjiuzhen = "咨询";
                                                        }

                                                    }
                                                    // Status "3" takes the patient from the applicant
                                                    // uid and starts the countdown. Any other status
                                                    // shows view "1", and status "2" also opens the
                                                    // pop-up that uses the dialogue id and record id.
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {

                                                        patient_uid = mQBCGetdialogueBean.getApplyUid();

                                                        setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);
                                                        // View "0" is only provisional. If diff comes out at
                                                        // zero or less, the else branch below replaces it
                                                        // with "1".
                                                        setChatShowView("0");

                                                        try {
                            // The remaining time is the end time minus the server timestamp that
                            // came back with the same response, not the device clock. Example: end
                            // 10:30:00 with timestamp 10:00:00 gives diff = 1,800,000 ms, which is
                            // shown and counted down by startTime(). An unparsable date or
                            // timestamp sets diff to 0, which leads to the expired branch.
                            diff = (DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() -
                                    Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp));


                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                            diff = 0;
                                                        }

                                                        if (diff > 0) {
                                                            zixuntime.setText(DateUtils.
                                                                    formatLongToTimeStr(

                                                                            diff));
                                                            startTime();

                                                        } else {
                                                            // When no time is left, the display shows zero, the
                                                            // timer is stopped and the view falls back to "1".
                                                            zixuntime.setText(DateUtils
                                                                    .formatLongToTimeStr(0L));
                                                            stopTime();
                                                            setChatShowView("1");
                                                        }

                                                    } else {
                                                        setChatShowView("1");

                                                        if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                            QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                            mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                            mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                            showJiezhenPop(mQBCJZHENSHIBean);

                                                        }

                                                    }

                                                } else {

                                                    // A response without a data object is treated like a
                                                    // finished consult and shows view "1".
                                                    setChatShowView("1");


                                                }


                                            }

                                            @Override
                                            public void showErrorInfo(String msg) {
                                                dismissProgressDialog();
                                                // A failed dialogue request dismisses the progress
                                                // dialog and shows view "1".
                                                setChatShowView("1");

                                            }

                                        });




                            }


                            @Override
                            public void showNetResult(Object model) throws JSONException {

                                String datajson = model.toString();


                                try {
                                    buxielist = GsonUtils.getGson().fromJson(datajson,
                                            new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                                            }.getType());

                                    if (buxielist!=null && buxielist.size()>0) {


                                        canbuxie = true;
                                    }


                                } catch (Exception e) {


                                } finally {
                                    // Because this sits in finally, the dialogue is requested even
                                    // when parsing buxielist throws. canbuxie then stays false.
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String msg) {
                                            // A failed dialogue request shows view "1".
                                            setChatShowView("1");

                                        }

                                        @Override
                                        public void showNetResult(Object model) throws JSONException {

                                            String datajson = model.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson,
                                                    QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                                            if (mQBCGetdialogueBean != null) {
                                                if (mQBCGetdialogueBean != null) {
                                                    // The same service-code list as in the failure path
                                                    // switches the labels to "接诊"/"问诊". Other codes
                                                    // reset them to "接单"/"咨询".
                                                    if (mQBCGetdialogueBean.getServiceCode().equals(
                                                            "GRAPHIC_CONSULT") ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT")
                                                            ||
                                                            mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")

                                                            ) {
                                                        jiedanorjiezhen = "接诊";
                                                        zixunorjiuzhen = "问诊";
                                                    } else {
                                                        jiedanorjiezhen = "接单";
                                                        zixunorjiuzhen = "咨询";
                                                    }
                                                    // This check runs only when the fwdlist call
                                                    // succeeded; the failure path has no such check.
                                                    // FAMOUS_FORMULAS overwrites the fetched consult
                                                    // status with "4" on the local bean and sets view
                                                    // "null". The return then skips the consult-status
                                                    // handling below, so no countdown starts and no
                                                    // pop-up is shown.
                                                    if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS")) {
                                                        mQBCGetdialogueBean.setConsultStatus("4");
                                                        setChatShowView("null");
                                                        return;
                                                    }

                                                }
                                                // Status "3" takes the patient from the applicant
                                                // uid and runs the countdown. Every other status
                                                // shows view "1", and "2" additionally opens the
                                                // pop-up built from the dialogue id and record id.
                                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {

                                                    patient_uid = mQBCGetdialogueBean.getApplyUid();

                                                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);

                                                    // View "0" is replaced by "1" below when the end
                                                    // time has already passed or could not be worked
                                                    // out.
                                                    setChatShowView("0");


                                                    try {
                            // The remaining time is the end time minus the server timestamp from
                            // this response. Example: end 10:30:00 with timestamp 10:00:00 gives
                            // 1,800,000 ms. A parse failure sets diff to 0, so the zero time,
                            // stopTime() and view "1" below apply.
                            diff = (DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() -
                                    Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp));


                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                        diff = 0;
                                                    }

                                                    if (diff > 0) {
                                                        zixuntime.setText(DateUtils.
                                                                formatLongToTimeStr(

                                                                        diff));
                                                        startTime();

                                                    } else {
                                                        zixuntime.setText(DateUtils
                                                                .formatLongToTimeStr(0L));
                                                        stopTime();
                                                        setChatShowView("1");
                                                    }


                                                } else {
                                                    setChatShowView("1");
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);

                                                    }
                                                }
                                            } else {

                                                // A response without a data object falls back to
                                                // view "1".
                                                setChatShowView("1");


                                            }


                                        }

                                    });


                                }
                            }
                        });

                    }
                }
            }

        }
    }

}
