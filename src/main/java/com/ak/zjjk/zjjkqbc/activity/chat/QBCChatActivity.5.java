package com.ak.zjjk.zjjkqbc.activity.chat;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPmdprelationshipBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.GetDanAnBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCfuwuzhongxin_Presenter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    TextView zixuntime;

    QBCChatPresenter presenter;
    String dialoguleId = "";

    QBCGetdialogueBean mQBCGetdialogueBean;

    /**
     * Created up front so menu2 can store the archive id into it.
     */
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();

    QBCfuwuzhongxin_Presenter   qbCfuwuzhongxin_presenter;
    public String jiedanorjiezhen="接单";
    public String zixunorjiuzhen="咨询";
    List<QBCWenzhenlistBean.ListBean> buxielist;
    String
            chatpatientName="";
    String
            patient_uid="";
    /**
     * True only when the rewrite list loaded and is non-empty.
     */
    boolean canbuxie = false;


    List<QBCWyyBean> curlist =new  ArrayList<>();

    /**
     * Milliseconds left in the consultation, set only when the status is "3".
     */
    public long diff = 0;

    public void getdialogue(){
        // Reset before each load so a rewrite list from an earlier load cannot leave it true. It
        // becomes true only when the list parses and is non-empty.
        canbuxie = false;
        showProgressDialog();
        presenter.fwdlist(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) throws JSONException {

                /**
                 * 获取补写列表
                 */
                String datajson = o.toString();
                // Parse errors are swallowed, and the finally block loads the dialogue whether or
                // not the rewrite list parsed.
                try {
                    buxielist = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWenzhenlistBean.ListBean>>() {
                    }.getType());
                    if (buxielist != null && buxielist.size() > 0){
                        canbuxie = true;
                    }
                }catch (Exception e){

                }finally {
                    /**
                     * 获取列表
                     */
                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showNetResult(Object o) throws JSONException {
                            dismissProgressDialog();
                            String datajson = o.toString();
                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                            if (mQBCGetdialogueBean != null) {
                                if (mQBCGetdialogueBean != null){
                                    // These service codes use the wording "接诊"/"问诊". Every other
                                    // code sets both labels back to "接单"/"咨询", so labels never
                                    // carry over from an earlier dialogue.
                                    if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION") || mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION") || mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                                        jiedanorjiezhen = "接诊";
                                        zixunorjiuzhen = "问诊";
                                    }else{
                                        jiedanorjiezhen = "接单";
                                        zixunorjiuzhen = "咨询";
                                    }
                                    // This service code forces status "4", shows view "null" and
                                    // returns before the status checks, so there is no countdown
                                    // and no accept popup.
                                    if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS")) {
                                        mQBCGetdialogueBean.setConsultStatus("4");
                                        setChatShowView("null");
                                        return;
                                    }
                                }

                                if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                    // The patient uid is the dialogue's applicant, and the
                                    // relationship and archive lookups use it.
                                    patient_uid = mQBCGetdialogueBean.getApplyUid();
                                    setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                                    setChatShowView("0");
                                    try {
                                        // remaining time = end time minus server timestamp
                                        diff = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        diff = 0;
                                    }
                                    // Only status "3" with time left shows view "0" and runs the
                                    // countdown. A zero or negative remainder shows 0, stops the
                                    // timer and switches to view "1".
                                    if (diff > 0) {
                                        zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(diff));
                                        startTime();
                                    } else {
                                        zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(Long.valueOf(0)));
                                        stopTime();
                                        setChatShowView("1");
                                    }
                                } else {
                                    setChatShowView("1");

                                    // Status "2" opens the accept popup, built from the dialogue
                                    // id and the record id, while the view stays "1".
                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")){
                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                        showJiezhenPop(mQBCJZHENSHIBean);
                                    }
                                }
                            } else {
                                setChatShowView("1");
                            }
                        }

                        @Override
                        public void showErrorInfo(String errorInfo) {
                            dismissProgressDialog();
                            setChatShowView("1");
                        }
                    });
                }
            }

            // If the rewrite list request fails, the dialogue is still loaded, and canbuxie stays
            // false from the reset above.
            @Override
            public void showErrorInfo(String errorInfo) {
            /**
             * 获取列表
             */
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object o) throws JSONException {
                        dismissProgressDialog();
                        String datajson = o.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        if (mQBCGetdialogueBean != null) {
                            if (mQBCGetdialogueBean != null){
                                if (mQBCGetdialogueBean.getServiceCode().equals("GRAPHIC_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("CONTINUATION_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VIDEO_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("VOICE_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("FAMILY_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("ONLINE_CONSULTION") || mQBCGetdialogueBean.getServiceCode().equals("FREE_MEDICAL_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION") || mQBCGetdialogueBean.getServiceCode().equals("TEAM_CONSULT") || mQBCGetdialogueBean.getServiceCode().equals("NHS_CONSULT")){
                                    jiedanorjiezhen = "接诊";
                                    zixunorjiuzhen = "问诊";
                                }else{
                                    jiedanorjiezhen = "接单";
                                    zixunorjiuzhen = "咨询";
                                }
                            }
                            if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                patient_uid = mQBCGetdialogueBean.getApplyUid();
                                setmQBCChatPatientBean_WJ_XJ(patient_uid, chatpatientName);
                                setChatShowView("0");
                                try {
                                    // remaining time = end time minus server timestamp
                                    diff = DateUtils.stringToDate(mQBCGetdialogueBean.getEndTime()).getTime() - Long.parseLong(mQBCTimeQBCGetdialogueBean.timestamp);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    diff = 0;
                                }
                                if (diff > 0) {
                                    zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(diff));
                                    startTime();
                                } else {
                                    zixuntime.setText(com.ak.commonlibrary.utils.DateUtils.formatLongToTimeStr(Long.valueOf(0)));
                                    stopTime();
                                    setChatShowView("1");
                                }
                            } else {
                                setChatShowView("1");

                                if (mQBCGetdialogueBean.getConsultStatus().equals("2")){
                                    QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                    mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                    mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                    showJiezhenPop(mQBCJZHENSHIBean);
                                }
                            }
                        } else {
                            setChatShowView("1");
                        }
                    }

                    @Override
                    public void showErrorInfo(String errorInfo) {
                        dismissProgressDialog();
                        setChatShowView("1");
                    }
                });
            }
        });
    }



    /**
     * Chooses between view "2" and "null": first by the relationship flags, then by the second
     * relationship check. A blank patient_uid gives "null" without any request.
     */
    private void hasChatprelationship(){
        if (!StringUtils.isBlank(patient_uid)) {
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
            showProgressDialog();
            mQBCPatientInfo_Presenter.pmdprelationship(patient_uid, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    QBCPmdprelationshipBean mQBCPmdprelationshipBean = GsonUtils.getGson().fromJson(datajson, QBCPmdprelationshipBean.class);
                    // patient_uid is a field, so it is read again when the response arrives rather
                    // than relying on the check made before the request.
                    if (StringUtils.isBlank(patient_uid)) {
                        setChatShowView("null");
                    } else {
                        // A missing body or blank scanFlag goes straight to the second check
                        // without looking at the other two flags.
                        if (mQBCPmdprelationshipBean == null || StringUtils.isBlank(mQBCPmdprelationshipBean.scanFlag)) {
                            hasChatprelationship_jiaqian();
                        } else {
                            // Any one of the three flags grants view "2". Only the spellings
                            // "true" and "True" count, so values such as "TRUE" fall through to
                            // the second check.
                            if ("true".equals(mQBCPmdprelationshipBean.scanFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.scanFlag)
                                    ||
                                    "true".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.servicePlanFlag)
                                    ||
                                    "true".equals(mQBCPmdprelationshipBean.adminDoctorFlag)
                                    ||
                                    "True".equals(mQBCPmdprelationshipBean.adminDoctorFlag)) {
                                setChatShowView("2");
                            } else {
                                hasChatprelationship_jiaqian();
                            }
                        }
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    // On failure the view falls back to "null", never to "2".
                    setChatShowView("null");
                    dismissProgressDialog();
                }
            });
        } else {
            setChatShowView("null");
        }
    }

    private void hasChatprelationship_jiaqian(){
        if (!StringUtils.isBlank(patient_uid)) {
            QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(this);
            showProgressDialog();
            mQBCPatientInfo_Presenter.jiaqianserviceRelationship(patient_uid, new SubscriberNetWork<Object>() {
                @Override
                public void showNetResult(Object o) throws JSONException {
                    dismissProgressDialog();
                    String datajson = o.toString();
                    // The raw body is compared as text. Anything other than "true" or "True",
                    // including an empty body, gives view "null".
                    if ("true".equals(datajson) || "True".equals(datajson)){
                        setChatShowView("2");
                    }else {
                        setChatShowView("null");
                    }
                }

                @Override
                public void showErrorInfo(String errorInfo) {
                    setChatShowView("null");
                    dismissProgressDialog();
                }
            });
        } else {
            setChatShowView("null");
        }
    }

    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<QBCMenuItemBean>();

    QBCChatMenuAdapter menuAdapter;


    private void setmenu(){
        getweiyingyong();
    }

    /**
     * Appends to QBCMenuItemBeans without clearing it, so each call adds the entries again. The
     * mini-app entry comes first and only when curlist is non-empty.
     */
    private  void  menu2(){
        if(curlist!=null&&curlist.size()>0) {
            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_icon_im_weiyingyong,"微应用","WEIYINGYONG"));
        }
        // Without a stored service object id, the archive id is fetched by patient_uid. The three
        // health entries are added only if that id is non-blank, and the menu is refreshed on
        // success and on error alike.
        if (mQBCChatPatientBean_WJ_XJ == null || StringUtils.isBlank(mQBCChatPatientBean_WJ_XJ.getServiceObjectId())) {
            qbCfuwuzhongxin_presenter.getDanAnId(patient_uid, new SubscriberNetWork<Object>() {

                @Override
                public void showErrorInfo(String errorInfo) {
                    if (menuAdapter != null && QBCMenuItemBeans != null) {
                        menuAdapter.setNewData(QBCMenuItemBeans);
                    }
                }

                @Override
                public void showNetResult(Object o) throws JSONException {
                    String datajson = o.toString();
                    if (!StringUtils.isBlank(datajson)) {
                        GetDanAnBean getDanAnBean = GsonUtils.getGson().fromJson(datajson, GetDanAnBean.class);
                        if (menuAdapter != null && QBCMenuItemBeans != null && !StringUtils.isBlank(getDanAnBean.getId())) {

                            // Storing the archive id lets later calls take the branch below
                            // without a request. A failure here is only logged and the entries are
                            // still added.
                            try {
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(getDanAnBean.getId());
                            }catch (Exception eee){
                                eee.printStackTrace();
                            }

                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao, "健康问卷","JIANKANGWENJUAN"));
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao, "健康宣教","JIANKANGXUANJIAO"));
                            QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing, "健康提醒","JIANKANGTIXING"));
                        }
                    }
                    if (menuAdapter != null && QBCMenuItemBeans != null) {
                        menuAdapter.setNewData(QBCMenuItemBeans);
                    }
                }
            });
        } else {
            // The entries are added only when the adapter exists, so nothing is appended before
            // the menu is set up.
            if (menuAdapter != null && QBCMenuItemBeans != null) {
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_wenzhenbiao,"健康问卷","JIANKANGWENJUAN"));
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangxuanjiao,"健康宣教","JIANKANGXUANJIAO"));
                QBCMenuItemBeans.add(new QBCMenuItemBean(R.mipmap.qbc_im_icon_jiankangtixing,"健康提醒","JIANKANGTIXING"));
                menuAdapter.setNewData(QBCMenuItemBeans);
            }
        }
    }

}
