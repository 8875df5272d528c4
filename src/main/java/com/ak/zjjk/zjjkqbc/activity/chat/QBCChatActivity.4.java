package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_xiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCTitleView;
import com.ak.zjjk.zjjkqbc.utils.RemovableView;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMembersBean;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    QBCChatAdapter QBCChatAdapter;
    QBCChatPresenter presenter;
    String dialoguleId = "";
    String cursence = "";
    QBCDialogueListBean oneDialogue;
    QBCTitleView titleView;
    EditText etInput;
    ImageView ivFunction;
    List<QBCMenuItemBean> QBCMenuItemBeans = new ArrayList<>();
    protected boolean isIconSend = false;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    QBCPlanuserlistbdBean mQBCPlanuserlistbdBean;
    QBCGetdialogueBean mQBCChatPatientBean_WJ_XJ = new QBCGetdialogueBean();
    TextView qunliaotime;
    AutoLinearLayout qunliaotitlely;
    TextView contentText;
    RemovableView mRemovableView;
    String chatName = "";
    String chatpatientName = "";
    String patient_uid = "";

    /**
     * Loads the dialogue for dialoguleId, fills the title and adapter, and prefills any pending
     * message. It then configures the page by scene. Network results arrive later in callbacks, so
     * the fields they set are not ready when this method returns.
     */
    private void setDialogueChatData(){
        oneDialogue = QBCImSingleBean.getInstance().getOneDialogue(dialoguleId);
        if (oneDialogue != null){
            if (!StringUtils.isBlank(oneDialogue.getScene())){
                cursence = oneDialogue.getScene();
            }
            if (!StringUtils.isBlank(oneDialogue.getName())){
                chatName = oneDialogue.getName();
                if (!StringUtils.isBlank(oneDialogue.getName())){
                    if (oneDialogue.getName().contains(",")){
                        chatName = oneDialogue.getName().split(",")[0];
                    }
                    // If the name parses as QBCChatNameBean JSON, the title becomes patient
                    // followed by label, replacing the comma result. If parsing throws, the plain
                    // or comma-split name stays. For example, "A,B" that is not JSON gives "A".
                    try {
                        QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                        chatName = mQBCChatNameBean.patient+mQBCChatNameBean.label;
                        chatpatientName = mQBCChatNameBean.patient;
                    }catch (Exception e){
                    }
                }
            }
            titleView.getTvTitle().setText(chatName);
            String myurl = QBCUserInfoBean.getQBCUserInfoBean(this).getAvatar();
            // The patient name from the JSON form is preferred. Plain names fall back to chatName.
            // COOP_CONSULT overrides this below.
            QBCChatAdapter.setReceiveName(StringUtils.isBlank(chatpatientName)?chatName:chatpatientName);
            if ("COOP_CONSULT".equals(oneDialogue.getScene())){//会诊设置发送者和接收者名字
                String applyDoctorName = "";
                String acceptDoctorName = "";
                try {
                    QBCChatNameBean mQBCChatNameBean = GsonUtils.getGson().fromJson(oneDialogue.getName(), QBCChatNameBean.class);
                    applyDoctorName = mQBCChatNameBean.applyDoctorName;
                    acceptDoctorName = mQBCChatNameBean.acceptDoctorName;
                }catch (Exception e){
                }
                // The other doctor is shown. When the current user's real name equals
                // applyDoctorName, the accepting doctor is shown; otherwise the applying doctor
                // is. If parsing threw, both names stay empty.
                String showname = applyDoctorName;
                if (applyDoctorName.equals(QBCUserInfoBean.getQBCUserInfoBean(QBCThridInitBean.mContext).getRealName())){
                    showname  =acceptDoctorName; //重新定义我发送之后 聊天框里显示的名字
                }
                QBCChatAdapter.setReceiveName(showname);
            }
            QBCChatAdapter.setSendHeadIcon(QBCFileUrlUtil.getUrl(myurl));
            QBCChatAdapter.setDialogueMembers(oneDialogue.getDialogueMembers());
            //处理它的附言 方便发送过去
            if (!StringUtils.isEmpty(oneDialogue.getNeedSendMsg())){
                etInput.setText(oneDialogue.getNeedSendMsg());
                etInput.setSelection(oneDialogue.getNeedSendMsg().length());
                isIconSend= true;
                ivFunction.setImageResource(R.mipmap.online_sendout);
            }
            // cursence is copied from getScene() only when that is non-blank, so getScene() is
            // non-null in the comparisons below. Scene "SERVICE_SCHEME" loads the plan list,
            // "COOP_CONSULT" loads the consult record, and any other scene is handled as an
            // ordinary chat.
            if(!StringUtils.isBlank(cursence)){
                if (oneDialogue.getScene().equals("SERVICE_SCHEME")){//去群聊页面
                    // Every scene branch clears the menu items before its own setup.
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    presenter.planuserlistbd(dialoguleId, new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String code) {
                            dismissProgressDialog();
                            setChatShowView("4");
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            dismissProgressDialog();
                            String datajson = obj.toString();
                            mQBCPlanuserlistbdBean = GsonUtils.getGson().fromJson(datajson,QBCPlanuserlistbdBean.class);
                            QBCChatAdapter.setmQBCPlanuserlistbdBean(mQBCPlanuserlistbdBean);
                            boolean inChat = false;
                            // inChat stays true once any team entry's doctorId matches the current
                            // uid. Later entries cannot clear it.
                            for (int i=0;i<mQBCPlanuserlistbdBean.getDoctorTeamList().size();i++){
                                if (mQBCPlanuserlistbdBean.getDoctorTeamList().get(i).getDoctorId().equals(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())){
                                    inChat = true;
                                }
                            }
                            // The chat is shown as view "3" only when chatFlag is "1" and the
                            // current uid is in the doctor team list. Every other case, including
                            // a failed request, ends in view "4".
                            if (mQBCPlanuserlistbdBean != null && mQBCPlanuserlistbdBean.getChatFlag().equals("1")&&inChat){
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                setChatShowView("3");
                                recyclerScrollToBottom();
                            }else {
                                setChatShowView("4");
                            }
                            if (mQBCPlanuserlistbdBean != null){
                                qunliaotime.setText(QBCBeanUtil.getString(mQBCPlanuserlistbdBean.getExpireTime()));
                                patient_uid = mQBCPlanuserlistbdBean.getUid();
                                // The click listener below reads the service object id from
                                // mQBCChatPatientBean_WJ_XJ when clicked, so the id must be stored
                                // here first.
                                mQBCChatPatientBean_WJ_XJ.setServiceObjectId(mQBCPlanuserlistbdBean.getServiceObjectId());
                                setmQBCChatPatientBean_WJ_XJ(patient_uid,mQBCPlanuserlistbdBean.getServiceObjectName());
                                qunliaotitlely.setOnClickListener(new View.OnClickListener() {//点击进入操作界面
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog();
                                        QBCPatientInfo_Presenter mQBCPatientInfo_Presenter = new QBCPatientInfo_Presenter(QBCChatActivity.this);
                                        mQBCPatientInfo_Presenter.patientsimpleget(mQBCChatPatientBean_WJ_XJ.getServiceObjectId(),new SubscriberNetWork<Object>() {
                                            @Override
                                            public void showErrorInfo(String code) {
                                                dismissProgressDialog();
                                            }

                                            @Override
                                            public void showNetResult(Object obj) throws JSONException {
                                                dismissProgressDialog();
                                                String datajson = obj.toString();
                                                QBCPatientsimplegetBean mQBCPatientsimplegetBean = GsonUtils.getGson().fromJson(datajson,QBCPatientsimplegetBean.class);
                                                // The plan id is read from mQBCPlanuserlistbdBean as
                                                // it stands when the click response arrives, not
                                                // from the patient response.
                                                String fanganid = mQBCPlanuserlistbdBean.getId();
                                                QBCPatientFuwufanganActivity.toActivitywithinfo(QBCChatActivity.this,mQBCPatientsimplegetBean,fanganid);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }else if(oneDialogue.getScene().equals("COOP_CONSULT")){//去会诊会商界面
                    QBCMenuItemBeans.clear();
                    showProgressDialog();
                    // This is set before the request, so the view stays in the "null" state until
                    // the record's status is known. It also stays there if the list is empty.
                    setChatShowView("null");
                    mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String code) {
                            dismissProgressDialog();
                        }

                        @Override
                        public void showNetResult(Object obj) throws JSONException {
                            // mRemovableView is made visible as soon as a result arrives, even
                            // when the list is empty or fails to parse. A failed request leaves it
                            // as it was.
                            mRemovableView.setVisibility(View.VISIBLE);
                            dismissProgressDialog();
                            String datajson = obj.toString();
                            try {
                                QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson,QBCcoopDiagnosisReclistBean.class);
                                List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                if (list != null && list.size()>0){
                                    QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                    // These are the default label and background. They are
                                    // replaced below when status is "1".
                                    contentText.setText("查看\n问诊小结");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                    if (listBean.getStatus().equals("1")){
                                        setChatShowView("5");
                                        contentText.setText("返回\n工作台");
                                        contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));

                                    }
                                    mRemovableView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showProgressDialog();
                                            // The record is fetched again on each click, so its
                                            // status at click time decides the target. Status "1"
                                            // opens the detail page; any other status opens the
                                            // summary page.
                                            mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1,1,"",dialoguleId,new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String code) {
                                                    dismissProgressDialog();
                                                }

                                                @Override
                                                public void showNetResult(Object obj) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = obj.toString();
                                                    try {
                                                        setChatShowView("null");
                                                        QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson,QBCcoopDiagnosisReclistBean.class);
                                                        List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();
                                                        if (list != null && list.size()>0){
                                                            QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);
                                                            contentText.setText("查看\n问诊小结");
                                                            contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                                            if (listBean.getStatus().equals("1")){
                                                                setChatShowView("5");
                                                                contentText.setText("返回\n工作台");
                                                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                                                QBCXiezuo_workplat_detialActivity.toActivityQBCXiezuo_workplat_detialActivity(QBCChatActivity.this,QBCXiezuo_workplat_detialActivity.class,listBean.getId());
                                                            }else {
                                                                QBCXiezuo_workplat_xiaojieActivity.QBCXiezuo_workplat_xiaojieActivitytoActivity(listBean.getId(),listBean.getRecipeMasterId(),QBCChatActivity.this,QBCXiezuo_workplat_xiaojieActivity.class);
                                                            }
                                                        }
                                                    }catch (Exception e){

                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }catch (Exception e){

                            }
                        }
                    });
                }else {//普通群聊
                    QBCMenuItemBeans.clear();
                    List<QBCDialogueMembersBean> dialogueMembers = oneDialogue.getDialogueMembers();
                    if (dialogueMembers != null){
                        // patient_uid ends as the last member whose uid differs from the current
                        // user, so with several other members the last one wins. With no other
                        // member it keeps its earlier value.
                        for (int i=0;i<dialogueMembers.size();i++){
                            if (!dialogueMembers.get(i).getUid().equals(QBCUserInfoBean.getQBCUserInfoBean(this).getUid())){
                                patient_uid = dialogueMembers.get(i).getUid();
                            }
                        }
                    }
                    setmQBCChatPatientBean_WJ_XJ(patient_uid,chatpatientName);
                    getdialogue();
                }
            }
        }else {
            // A dialogue that QBCImSingleBean does not return gets a placeholder holding only the
            // id, so later uses of oneDialogue are not null. Title, adapter and scene setup are
            // all skipped in that case.
            oneDialogue = new QBCDialogueListBean();
            oneDialogue.setDialogueId(""+dialoguleId);
        }
    }
}
