package com.ak.zjjk.zjjkqbc.activity.chat;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCDialogueListBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    /**
     * Picker options. Rebuilt on every click before the picker is shown.
     */
    List<String> mlist = new ArrayList<>();

    /**
     * Opens the western-drug prescribing screen for the current dialogue. It needs
     * mQBCGetdialogueBean and a non-null service code.
     */
    private void click_kaixiyao() {

        if (mQBCGetdialogueBean != null) {

            // QUICK_PRESCRIPTION goes straight to prescribing with the previous order's data.
            // Other codes go through the org lookup, which sets the prescription type.
            if (mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")) {
                QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                // Reset before the quick path so no bean set earlier is passed into the new
                // prescription.
                QBCAppConfig.appQBCGYSQBean = null;

                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            // If sysStdOrgDictResp is null, the exception is caught and the tenant
                            // id stays unchanged.
                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        } catch (Exception e) {

                        } finally {
                            QBCAppConfig.QBC_Kaifang_Type = "1";

                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean;

                            try {
                                // Converts previousDrugOrgResp to JSON and back to copy it into a
                                // QBCJiwangyongyaoBean. If that fails, an empty bean is used, so
                                // navigation still happens.
                                curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGetdialogueBean.previousDrugOrgResp), QBCJiwangyongyaoBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                curQBCJiwangyongyaoBean = new QBCJiwangyongyaoBean();
                            }

                            // The drug list is always emptied before the bean is passed on. Only
                            // the other fields of the previous order are carried into the new
                            // prescription.
                            curQBCJiwangyongyaoBean.drugList = new ArrayList<>();
                            String jsoncontent = GsonUtils.getGson().toJson(curQBCJiwangyongyaoBean);
                            QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);

                        }
                    }
                });
            } else {
                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        // Any exception here, such as a null sysStdOrgDictResp, is swallowed. The
                        // progress dialog is already closed, so the click then ends with no screen
                        // and no message.
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                            // For this tenant flag the flow-type lookup and the picker are
                            // skipped, and type "1" is always used.
                            if (QBCAppConfig.is_baodingshidiyizhongxinyiyuan_zuhu) {
                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                            } else {
                                // Flow codes: "0" lets the user choose, "1" only shows a
                                // configuration toast, "2" forces type "1", and "3" forces type
                                // "2". Any other value does nothing.
                                String getchufangliuzhuanType = QBCAppConfig.getchufangliuzhuanType(mQBCorgmanagegetBean);
                                if (getchufangliuzhuanType.equals("0")) {
                                    // Cleared before refilling so repeated clicks do not stack
                                    // duplicate options. The picker index options1 points into
                                    // this list.
                                    mlist.clear();
                                    mlist.add("院内处方");
                                    mlist.add("外购处方");

                                    OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(QBCChatActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                            // The choice is matched by its label text. These
                                            // strings must stay identical to the ones added to
                                            // mlist above.
                                            if (mlist.get(options1).equals("院内处方")) {
                                                QBCAppConfig.QBC_Kaifang_Type = "1";
                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                            }

                                            if (mlist.get(options1).equals("外购处方")) {
                                                QBCAppConfig.QBC_Kaifang_Type = "2";
                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                            }
                                        }
                                    }).build();
                                    optionsPickerView.setPicker(mlist);
                                    optionsPickerView.show();
                                } else if (getchufangliuzhuanType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("请配置处方流转方式");
                                } else if (getchufangliuzhuanType.equals("2")) {
                                    QBCAppConfig.QBC_Kaifang_Type = "1";
                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                } else if (getchufangliuzhuanType.equals("3")) {
                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                                }
                            }

                        } catch (Exception e) {
                        }
                    }
                });


            }


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    /**
     * Same as click_kaixiyao for QUICK_PRESCRIPTION. Otherwise it skips the flow-type lookup and
     * always uses type "2".
     */
    private void click_kaixiyao_yuanwai() {

        if (mQBCGetdialogueBean != null) {

            if (mQBCGetdialogueBean.getServiceCode().equals("QUICK_PRESCRIPTION")) {
                QBCAppConfig.QBC_Kaifang_sourceType = "1000";

                QBCAppConfig.appQBCGYSQBean = null;

                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        } catch (Exception e) {

                        } finally {
                            QBCAppConfig.QBC_Kaifang_Type = "1";

                            QBCJiwangyongyaoBean curQBCJiwangyongyaoBean;

                            try {
                                curQBCJiwangyongyaoBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGetdialogueBean.previousDrugOrgResp), QBCJiwangyongyaoBean.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                                curQBCJiwangyongyaoBean = new QBCJiwangyongyaoBean();
                            }

                            curQBCJiwangyongyaoBean.drugList = new ArrayList<>();
                            String jsoncontent = GsonUtils.getGson().toJson(curQBCJiwangyongyaoBean);
                            QBCKaichufangActivity.toActivitywithdatajiwangyongyao(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, jsoncontent);
                        }
                    }
                });
            } else {
                showProgressDialog();
                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String message) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(message.toString());
                    }

                    @Override
                    public void showNetResult(Object data) throws JSONException {
                        dismissProgressDialog();
                        String datajson = data.toString();
                        try {
                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                            // This overwrites the "1" set two lines above, so this entry always
                            // opens with type "2" and never shows a picker.
                            QBCAppConfig.QBC_Kaifang_Type = "2";
                            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                        } catch (Exception e) {
                        }
                    }
                });


            }


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    private void click_kaizhongchengyao() {

        if (mQBCGetdialogueBean != null) {
            // Cleared here because this entry does no org lookup. Otherwise a tenant id from an
            // earlier lookup would carry over.
            QBCAppConfig.QBC_Xufang_preTenantId = "";
            QBCAppConfig.QBC_Kaifang_Type = "1";
            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
            // The last argument picks the screen. This file uses 0 for the western-drug entries,
            // and 1, 2, 3, 4, 6 and 7 for the other entries. Each entry must keep its own code.
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    private void click_kaixiyao_shuangtongdao() {
        // Set before the null check, so it stays "1" even when the click is rejected.
        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
        if (mQBCGetdialogueBean != null) {
            showProgressDialog();
            QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(this);
            mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                @Override
                public void showErrorInfo(String message) {
                    dismissProgressDialog();
                    ToastCenterUtils.toastCentershow(message.toString());
                }

                @Override
                public void showNetResult(Object data) throws JSONException {
                    dismissProgressDialog();
                    String datajson = data.toString();
                    try {
                        QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);

                        QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
                        // Defaults to "2" and switches to "1" only when useShuangtongdaoyuannei()
                        // returns true.
                        QBCAppConfig.QBC_Kaifang_Type = "2";
                        if (QBCAppConfig.useShuangtongdaoyuannei()) {
                            QBCAppConfig.QBC_Kaifang_Type = "1";
                        }

                        QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0);
                    } catch (Exception e) {
                    }
                }
            });


        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }


    }


    private void click_kaizhongyao() {

        if (mQBCGetdialogueBean != null) {
            QBCAppConfig.QBC_Xufang_preTenantId = "";
            QBCAppConfig.QBC_Kaifang_Type = "1";
            QBCAppConfig.QBC_Kaifang_sourceType = "1000";
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_jinbingli() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 4);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_kaijiancha() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 1);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }


    private void click_kaijianyan() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 2);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    private void click_kaizhiliao() {

        if (mQBCGetdialogueBean != null) {
            QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 6);
        } else {
            ToastCenterUtils.toastCentershow("就诊信息不允许为空");
        }

    }

    QBCChatAdapter QBCChatAdapter;

    /**
     * Accepts the consultation, then registers the dialogue with the IM layer and reopens the chat
     * on it.
     */
    private void setwzOk(String curid, String curdialogueId) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid, curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                // An error whose message contains "26518" is handled exactly like success: list
                // refresh, IM registration and chat reopen. Any other error is only shown as a
                // toast.
                if (message.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(), curdialogueId, new ImSingleBean.ImDataCallbackInterface() {
                        @Override
                        public void success(String params) {
                            toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                        }

                        @Override
                        public void fail(String params) {
                            try {
                                toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    ToastCenterUtils.toastCentershow(message.toString());
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                QBCImSingleBean.getInstance().addDialogue(QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid(), curdialogueId, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                    }

                    @Override
                    public void fail(String params) {
                        try {
                            toChatActivityWithDialoguleIdsendmsg(curdialogueId, QBCChatActivity.this, QBCChatActivity.class, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Variant that stays on this screen and reloads the dialogue with getdialogue() instead of
     * reopening the chat. "26518" is treated as success here as well.
     */
    private void setwzOk(String curid, String curdialogueId, boolean shuaxin) {
        showProgressDialog();
        QBCStudio_Presenter qbcWenZhen_presenter = new QBCStudio_Presenter(this);
        qbcWenZhen_presenter.admissions(curid, curdialogueId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String message) {
                dismissProgressDialog();
                if (message.toString().contains("26518")) {
                    EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                    getdialogue();
                } else {
                    ToastCenterUtils.toastCentershow(message.toString());
                }
            }

            @Override
            public void showNetResult(Object data) throws JSONException {
                dismissProgressDialog();
                EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                getdialogue();
            }
        });
    }

    /**
     * Turns a finished recording at mAmrPathName into an outgoing voice message. It is shown
     * immediately in a sending state and then uploaded.
     */
    protected void doProcesOperationRecordOver() throws IOException {

        File amrPathFile = new File(mAmrPathName);

        double mVoiceRecodeTime = QBCStrUtil.getAmrDuration(mAmrPathName);
        // Recordings shorter than 0.5, as measured by getAmrDuration, are rejected with a toast
        // and not added to the list.
        if (mVoiceRecodeTime >= 0.5) {

            // Message type 2 with the file's absolute path as content, stamped with the current
            // time and the local user's uid.
            QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), amrPathFile.getAbsolutePath(), QBCUserInfoBean.getQBCUserInfoBean(this).getUid());
            dialoguleListItemBean.setContent(amrPathFile.getAbsolutePath());
            // Keeps the recording path so a failed send can be retried from the same file.
            dialoguleListItemBean.Luyinchongfaurl = mAmrPathName;

            dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
            dialoguleListItemBean.styleJo.styleCode = "3";
            // Marked local and sending so the adapter shows the file until the upload finishes.
            dialoguleListItemBean.setLocalImage(true);
            dialoguleListItemBean.setSending(true);
            // The duration is stored as its string form. For example, 1.5 becomes "1.5".
            dialoguleListItemBean.setExtendData(mVoiceRecodeTime + "");
            // Must run before sendVoice. The position passed there is size() - 1, which points at
            // this item only after it has been added.
            adapterAdd(dialoguleListItemBean);
            sendVoice(amrPathFile.getAbsolutePath(), QBCChatAdapter.getData().size() - 1);
        } else {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "录制时间太短，请重新录制！");
        }

    }

    String mAmrPathName;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCDialogueListBean oneDialogue;
}
