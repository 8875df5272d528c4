package com.ak.zjjk.zjjkqbc.activity.chat;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.chakantupian.QBCPreviewImageActivityList;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaJIanYanListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufang_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCorgmanagegetBean;
import com.ak.zjjk.zjjkqbc.activity.chat.video.QBCLookVideoActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCBinLiBeaan;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojieActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie.QBCWenzhenxiaojie_srmActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMain_Presenter;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYuwenzhenBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCUrlH5Config;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoJianyiDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_Presenter;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXzDzBlActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCcoopDiagnosisReclistBean;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCNewYwqUtils;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCFileUrlUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCGlideUtils;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.github.lazylibrary.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class QBCChatActivity extends QBCCommonAppCompatActivity {

    QBCChatAdapter QBCChatAdapter;
    QBCChatPresenter presenter;
    /**
     * Starts empty. The collaboration lookups and dialogue fetches send whatever value it holds.
     */
    String dialoguleId = "";


    QBCDialogueListBean oneDialogue;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCMain_Presenter mQBCMain_Presenter;
    QBCXiezuo_workplat_Presenter mQBCXiezuo_workplat_Presenter;
    /**
     * Opens whatever a quoted (referenced) message points to. The quoted item's content JSON
     * carries the original message in "extendContent". That message is rebuilt through the
     * presenter's list filter and then dispatched on styleJo.styleCode. The style checks are
     * separate ifs, not else-ifs, so every matching branch runs; codes are compared as strings.
     */
    public void clickyinyong(QBCChatbean yinyongdialoguleListItemBean) {
        String extendContent = "";
        JSONObject yinyongJSONObject = null;
        try {
            // The inner try absorbs a malformed content string. That leaves yinyongJSONObject
            // null, so the outer catch only sees a failure from getString.
            try {
                yinyongJSONObject = new JSONObject(yinyongdialoguleListItemBean.content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (yinyongJSONObject != null) {
                if (yinyongJSONObject.has("extendContent")) {
                    extendContent = yinyongJSONObject.getString("extendContent");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // extendContent stays "" when the quoted content is not JSON or has no "extendContent"
        // key. In that case the parse yields no message object, and the element added below is not
        // a real message.
        QBCMessageListBean curQBCMessageListBean = (QBCMessageListBean) GsonUtils.getGson().fromJson(extendContent,
                QBCMessageListBean.class);
        List<QBCMessageListBean> messageListBeans = new ArrayList<>();
        messageListBeans.add(curQBCMessageListBean);
        List<QBCChatbean> qbcChatbeans = presenter.filterPageList(messageListBeans);
        // This assumes filterPageList returns at least one item for the single message passed in.
        // An empty result throws IndexOutOfBoundsException, and nothing in this method catches it.
        QBCChatbean dialoguleListItemBean = qbcChatbeans.get(0);
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "2")) {
            //图片
            //显示图片
            try {
                final ArrayList<String> imageItems = new ArrayList<>();
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath"))
                        fileurl = mJSONObject.getString("remotePath");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The stored path is reduced with "?" before it is resolved. The result of
                // file_transform (bean.toString()) is the address actually shown.
                final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");

                // The progress dialog is dismissed in both callbacks, so it closes whether or not
                // the address resolves.
                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                        .file_transform(accessUrl, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errMsg) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object bean) throws JSONException {
                                dismissProgressDialog();
                                // The preview receives a one-element list, so index 0 is the
                                // tapped image.
                                imageItems.add(bean.toString());
                                QBCPreviewImageActivityList.toActivitywithdata(QBCChatActivity.this, imageItems, 0);
                            }
                        });
            } catch (Exception e) {

            }
        }

        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "4")) {
            //视频
            if (dialoguleListItemBean.isLocalImage()) {
                QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
            } else {
                String fileurl = dialoguleListItemBean.getContent();
                try {
                    JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                    if (mJSONObject.has("remotePath"))
                        fileurl = mJSONObject.getString("remotePath");
                    // Prefer the remote path. Only when it is missing or blank does the local path
                    // stand in, so a video that was sent but not yet uploaded can still be opened.
                    if (StringUtils.isBlank(fileurl)) {
                        if (mJSONObject.has("localPath"))
                            fileurl = mJSONObject.getString("localPath");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");

                showProgressDialog();
                QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                        .file_transform(accessUrl, new SubscriberNetWork<Object>() {
                            @Override
                            public void showErrorInfo(String errMsg) {
                                dismissProgressDialog();
                            }

                            @Override
                            public void showNetResult(Object bean) throws JSONException {
                                dismissProgressDialog();
                                try {
                                    // The resolved address is written back into the item's own
                                    // content under "remotePath". The video screen then receives
                                    // the same bean with a playable URL, and every other key in
                                    // the content JSON is kept as it was.
                                    String oldContent = dialoguleListItemBean.getContent();
                                    JSONObject oldJSONObject = new JSONObject(oldContent);
                                    oldJSONObject.put("remotePath", bean.toString());
                                    dialoguleListItemBean.setContent(oldJSONObject.toString());
                                    QBCLookVideoActivity.toActivitywithdata(QBCChatActivity.this, dialoguleListItemBean);
                                } catch (Exception e) {
                                    try {
                                        e.printStackTrace();
                                    } catch (Exception eex) {
                                        eex.printStackTrace();
                                    }
                                }
                            }
                        });
            }

        }

        if ("3".equals(dialoguleListItemBean.styleJo.styleCode)) {
            //语音
            if (mPlayer != null) {
                mPlayer.release();


                isplaying = false;
                // isplaying ends up true only if some adapter row was flagged as playing. All
                // those row flags are cleared so the list shows no stale playing state.
                for (int i = 0; i < QBCChatAdapter.getData().size(); i++) {
                    if (QBCChatAdapter.getData().get(i).playing) {
                        QBCChatAdapter.getData().get(i).playing = false;
                        isplaying = true;
                    }
                }
            }
            dialoguleListItemBean.playing = true;
            mPlayer = new MediaPlayer();
            try {
                // A local recording plays from "localPath" in its content JSON. If that key is
                // absent, the raw content string itself is used as the data source.
                if (dialoguleListItemBean.isLocalImage()) {
                    try {
                        String fileurl = dialoguleListItemBean.getContent();
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("localPath"))
                            fileurl = mJSONObject.getString("localPath");
                        mPlayer.setDataSource(fileurl);
                        new MyThread().start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String fileurl = dialoguleListItemBean.getContent();
                    try {
                        JSONObject mJSONObject = new JSONObject(dialoguleListItemBean.getContent());
                        if (mJSONObject.has("remotePath"))
                            fileurl = mJSONObject.getString("remotePath");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final String accessUrl = QBCGlideUtils.getPreText(fileurl, "?");
                    // These callbacks read the mPlayer field when they run, not when they are
                    // created. If another voice message is tapped first, they act on the newer
                    // player.
                    QBCCosServiceCfg.instance(QBCThridInitBean.mContext)
                            .file_transform(accessUrl, new SubscriberNetWork<Object>() {

                                @Override
                                public void showErrorInfo(String errMsg) {
                                    // If resolving the address fails, playback is still attempted
                                    // with the unresolved accessUrl instead of giving up silently.
                                    try {
                                        mPlayer.setDataSource(accessUrl);
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void showNetResult(Object bean) throws JSONException {
                                    try {
                                        // A resolved address goes through QBCFileUrlUtil.getUrl
                                        // before use. The fallback above uses accessUrl without
                                        // that step.
                                        mPlayer.setDataSource(QBCFileUrlUtil.getUrl(bean.toString()));
                                        new MyThread().start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Playback starts from the prepared callback, because MyThread runs prepare() on a
            // background thread. The completion listener is set but does nothing.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                }
            });

        }
        //处方
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "26")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCChufangdanBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCChufangdanBean.class);
                // uiType "0" and "1" open prescription details. "2" and "3" open the examination
                // list with a one-element id list. Any other uiType does nothing. A missing uiType
                // throws, and the catch shows the exception text as a toast.
                if (clickQBCChufangdanBean.getUiType().equals("0") || clickQBCChufangdanBean.getUiType().equals("1")) {
                    Class c = QBCPrescriptionDetailsActivity.class;
                    String recipeId = clickQBCChufangdanBean.getRecipeMasterId();
                    String prescribeGroupNo = clickQBCChufangdanBean.getPrescribeGroupNo();
                    QBCPrescriptionDetailsActivity.toActivityQBCPrescriptionDetailsActivity(QBCChatActivity.this, c, "0", recipeId, "", prescribeGroupNo);
                } else if (clickQBCChufangdanBean.getUiType().equals("2")) {
                    // The id list is rebuilt with just this message's recipe master id, replacing
                    // whatever the content held.
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                } else if (clickQBCChufangdanBean.getUiType().equals("3")) {
                    clickQBCChufangdanBean.setRecipeMasterIds(new ArrayList<>());
                    clickQBCChufangdanBean.getRecipeMasterIds().add(clickQBCChufangdanBean.getRecipeMasterId());
                    QBCJianCaJIanYanListActivity.toActivityQBCJianCaJIanYanListActivity(QBCChatActivity.this, QBCJianCaJIanYanListActivity.class, clickQBCChufangdanBean.getUiType(), (ArrayList<String>) clickQBCChufangdanBean.getRecipeMasterIds());
                }
            } catch (Exception e) {
                ToastCenterUtils.toastCentershow(e.toString());
            }

        }
        //问诊
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "25")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCWenzhenxiaojieBean clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, QBCWenzhenxiaojieBean.class);
                wenzhenId = clickQBCChufangdanBean.getConsultUid();
                wenzhenNo= clickQBCChufangdanBean.consultNo;
            } catch (Exception e) {

            }
            // The summary screen opens even when parsing failed, and then receives empty id and
            // number.
            QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "WZ",wenzhenNo);


        }
        //协作问诊小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "42")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String dialogueId = clickQBCChufangdanBean.dialogueId;

                showProgressDialog();
                // The call asks for one record for this chat's dialoguleId. The dialogueId parsed
                // from the message above is not passed on.
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        String datajson = bean.toString();
                        try {
                            // The chat view is reset to "null" before the record is inspected. A
                            // summary whose status is "1" then switches it to state "5" and
                            // relabels the button to return to the workbench.
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                            // An empty or missing list leaves the chat view reset and opens
                            // nothing.
                            if (list != null && list.size() > 0) {
                                final QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);


                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                //问诊是否结束：0：联席问诊未结束1：联席问诊结束
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                QBCXiezuoJianyiDetialActivity.toActivityQBCXiezuoJianyiDetialActivity(QBCChatActivity.this, QBCXiezuoJianyiDetialActivity.class, listBean.getId());
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
        //协作病例文档
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "43")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                SendContentBody clickQBCChufangdanBean = GsonUtils.getGson().fromJson(jsoncontent, SendContentBody.class);
                String dialogueId = clickQBCChufangdanBean.dialogueId;

                showProgressDialog();
                mQBCXiezuo_workplat_Presenter.coopDiagnosisReclistone(1, 1, "", dialoguleId, new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        String datajson = bean.toString();
                        try {
                            setChatShowView("null");
                            QBCcoopDiagnosisReclistBean mQBCcoopDiagnosisReclistBeans = GsonUtils.getGson().fromJson(datajson, QBCcoopDiagnosisReclistBean.class);
                            List<QBCcoopDiagnosisReclistBean.ListBean> list = mQBCcoopDiagnosisReclistBeans.getList();

                            if (list != null && list.size() > 0) {
                                final QBCcoopDiagnosisReclistBean.ListBean listBean = list.get(0);

                                contentText.setText("查看\n问诊小结");
                                contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_xiaojie));
                                //问诊是否结束：0：联席问诊未结束1：联席问诊结束
                                if (listBean.getStatus().equals("1")) {
                                    setChatShowView("5");
                                    contentText.setText("返回\n工作台");
                                    contentText.setBackground(getResources().getDrawable(R.mipmap.qbc_coop_gongzuotai));
                                }
                                // In the is_shirenmin_zuhu tenant, the summary screen receives the
                                // recipe master id both as id and as number. Elsewhere the
                                // case-document screen gets a one-element id list.
                                if (QBCAppConfig.is_shirenmin_zuhu) {
                                    QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, listBean.getRecipeMasterId(), "XZ", listBean.getRecipeMasterId());
                                } else {
                                    ArrayList<String> bl_list = new ArrayList<>();
                                    bl_list.add(listBean.getRecipeMasterId());
                                    QBCXzDzBlActivity.toADZBLActivity(QBCChatActivity.this, QBCXzDzBlActivity.class, bl_list);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {

            }
        }
        //  “就诊须知”或”就医指导
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "30")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKXJBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKXJBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data", "");
                map.put("qbcGetdialogueBean", "");
                // Articles open on the "/render-article" H5 page with editType "0" and pageType
                // "2". The values passed for "Data" and "qbcGetdialogueBean" are empty.
                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-article", map);
            } catch (Exception e) {

            }
        }
        //健康量表
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "31")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJBean qbcjkwjBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJBean.class);
                // A failed lookup shows the server message and opens nothing.
                presenter.messagesreceiverget(qbcjkwjBean.getEduMessagesReceiverId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String errMsg) {
                        ToastCenterUtils.toastCentershow(errMsg);
                    }

                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        String datajson = bean.toString();
                        QBCMessagesreceivergetBean mQBCMessagesreceivergetBean = GsonUtils.getGson().fromJson(datajson, QBCMessagesreceivergetBean.class);
                        Map<String, Object> map = new HashMap<>();
                        // A write flag of "1" means the form was already filled in. It opens
                        // read-only (editType "0") on the answered record's rlatId. Otherwise it
                        // opens editable (editType "1") on the questionnaire's own id.
                        if (mQBCMessagesreceivergetBean.getWriteFlag().equals("1")) {
                            map.put("id", mQBCMessagesreceivergetBean.getRlatId());
                            map.put("editType", "0");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                        } else {
                            map.put("id", qbcjkwjBean.getId());
                            map.put("editType", "1");
                            map.put("pageType", "2");
                            map.put("Data", "");
                            map.put("QBCJKWJBean", jsoncontent);
                        }
                        QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
                    }
                });
            } catch (Exception e) {

            }
        }
        //就医大单
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "34")) {

        }
        //购药申请
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "35")) {

            // Purchase applications inside a FAMOUS_FORMULAS service are ignored on tap. When no
            // dialogue has been loaded yet, this check is skipped.
            if (mQBCGetdialogueBean != null) {
                if (mQBCGetdialogueBean.getServiceCode().equals("FAMOUS_FORMULAS"))
                    return;
            }
            // The certificate check depends on QBCAppConfig.CANSHUFENFA_CA. "0" uses
            // QBCNewYwqUtils.existsCert with a callback. Any other value asks the server through
            // cadatacheck and then checks the local certificate through YwqUtils. Prescribing
            // continues only once a certificate is confirmed.
            if (QBCAppConfig.CANSHUFENFA_CA.equals("0")) {
                showProgressDialog();
                QBCNewYwqUtils.existsCert(QBCChatActivity.this, new QBCNewYwqUtils.QBCCaCallBack() {
                            @Override
                            public void CallBack(int code, String msg) {
                                // Every callback result dismisses the progress dialog, including
                                // codes other than ok and fail.
                                if (code == QBCNewYwqUtils.fail) {
                                    ToastCenterUtils.toastCentershow(msg);
                                    dismissProgressDialog();
                                } else if (code == QBCNewYwqUtils.ok) {
                                    dismissProgressDialog();

                                    try {
                                        String jsoncontent = dialoguleListItemBean.getContent();
                                        QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);

                                        // showIMType "1" marks the conversation as ended, so no
                                        // new prescription may start from the application.
                                        if (showIMType.equals("1")) {
                                            ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                        } else {

                                            showProgressDialog();
                                            presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                                @Override
                                                public void showErrorInfo(String errMsg) {
                                                    // When the dialogue cannot be fetched, the chat view
                                                    // is switched to state "1".
                                                    dismissProgressDialog();
                                                    setChatShowView("1");
                                                }

                                                @Override
                                                public void showNetResult(Object bean) throws JSONException {
                                                    dismissProgressDialog();
                                                    String datajson = bean.toString();
                                                    QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                                    mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                                    if (mQBCGetdialogueBean != null) {

                                                        // The application applies only to the consultation
                                                        // it was raised in: the fetched dialogue's id must
                                                        // equal the application's adviceId. Otherwise the
                                                        // consultation is reported as finished.
                                                        if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                            // Consult status "2" first shows the
                                                            // visit-acceptance popup, and status "3" goes
                                                            // straight to prescribing. Any other status is
                                                            // treated as finished.
                                                            if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                                QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                                mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                                mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                                showJiezhenPop(mQBCJZHENSHIBean);

                                                            } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                                // The shared prescribing settings are cleared before
                                                                // the request. A failed or partial response then
                                                                // cannot carry over values from an earlier purchase
                                                                // application.
                                                                QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                                QBCAppConfig.appQBCGYSQBean = null;
                                                                showProgressDialog();
                                                                QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                                mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                                    @Override
                                                                    public void showErrorInfo(String errMsg) {
                                                                        dismissProgressDialog();
                                                                        ToastCenterUtils.toastCentershow(errMsg.toString());


                                                                    }

                                                                    @Override
                                                                    public void showNetResult(Object bean) throws JSONException {
                                                                        dismissProgressDialog();
                                                                        String datajson = bean.toString();
                                                                        try {
                                                                            QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                            QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                            QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                            // The prescribing type defaults to "2" and is
                                                                            // replaced only by a non-blank recipeType from the
                                                                            // application.
                                                                            if (!StringUtils.isBlank(mQBCGYSQBean.getData().recipeType)) {
                                                                                QBCAppConfig.QBC_Kaifang_Type = mQBCGYSQBean.getData().recipeType;
                                                                            }
                                                                            QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                            // The Gson write-then-read round trip stores a
                                                                            // separate object in QBCAppConfig. Later changes to
                                                                            // mQBCGYSQBean do not reach the stored copy.
                                                                            QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                            // A channel flag of "1" selects the dual-channel
                                                                            // type "1". Any other value selects "0".
                                                                            if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                                QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                            } else {
                                                                                QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                            }

                                                                        } catch (Exception e) {

                                                                        } finally {
                                                                            // This sits in finally, so the prescribing screen
                                                                            // opens even when parsing the organisation response
                                                                            // or filling the globals threw. Recipe class "C"
                                                                            // opens with mode 3, "B" with mode 7, and anything
                                                                            // else with mode 0.
                                                                            if (mQBCGYSQBean.getData().recipeClass.equals("C")) {
                                                                                QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 3, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                            } else {
                                                                                if (mQBCGYSQBean.getData().recipeClass.equals("B"))
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 7, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                                else
                                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                            }
                                                                        }


                                                                    }
                                                                });
                                                            } else {
                                                                ToastCenterUtils.toastCentershow("购药申请问诊已结束");

                                                            }
                                                        } else {
                                                            ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                                        }

                                                    } else {
                                                        ToastCenterUtils.toastCentershow("就诊信息不允许为空");

                                                    }
                                                }
                                            });
                                        }


                                    } catch (Exception e) {

                                    }


                                } else {
                                    dismissProgressDialog();
                                }
                            }
                        }
                );
            } else {
                // This route differs from the one above. It never overrides the prescribing type
                // from recipeType and always opens the prescribing screen with mode 0.
                mQBCMain_Presenter.cadatacheck(new SubscriberNetWork<Object>() {
                    @Override
                    public void showNetResult(Object bean) throws JSONException {
                        dismissProgressDialog();
                        Boolean existsCertWithDown = YwqUtils.existsCertWithDown(QBCChatActivity.this);
                        // Without a downloaded certificate the tap ends here with no message.
                        if (existsCertWithDown) {
                            dismissProgressDialog();
                            try {
                                String jsoncontent = dialoguleListItemBean.getContent();
                                QBCGYSQBean mQBCGYSQBean = GsonUtils.getGson().fromJson(jsoncontent, QBCGYSQBean.class);

                                if (showIMType.equals("1")) {
                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                } else {

                                    showProgressDialog();
                                    presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
                                        @Override
                                        public void showErrorInfo(String errMsg) {
                                            dismissProgressDialog();
                                            setChatShowView("1");
                                        }

                                        @Override
                                        public void showNetResult(Object bean) throws JSONException {
                                            dismissProgressDialog();
                                            String datajson = bean.toString();
                                            QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                                            mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                                            if (mQBCGetdialogueBean != null) {

                                                if (mQBCGetdialogueBean.getId().equals(mQBCGYSQBean.getData().getAdviceId())) {
                                                    if (mQBCGetdialogueBean.getConsultStatus().equals("2")) {
                                                        QBCJZHENSHIBean mQBCJZHENSHIBean = new QBCJZHENSHIBean();
                                                        mQBCJZHENSHIBean.setDialogueId(mQBCGetdialogueBean.getDialogueId());
                                                        mQBCJZHENSHIBean.setId(mQBCGetdialogueBean.getId());
                                                        showJiezhenPop(mQBCJZHENSHIBean);

                                                    } else if (mQBCGetdialogueBean.getConsultStatus().equals("3")) {
                                                        QBCAppConfig.QBC_Kaifang_sourceType = "";
                                                        QBCAppConfig.appQBCGYSQBean = null;
                                                        showProgressDialog();
                                                        QBCKaichufang_Presenter mQBCKaichufang_Presenter = new QBCKaichufang_Presenter(QBCChatActivity.this);
                                                        mQBCKaichufang_Presenter.orgmanageget(new SubscriberNetWork<Object>() {
                                                            @Override
                                                            public void showErrorInfo(String errMsg) {
                                                                dismissProgressDialog();
                                                                ToastCenterUtils.toastCentershow(errMsg.toString());

                                                            }

                                                            @Override
                                                            public void showNetResult(Object bean) throws JSONException {
                                                                dismissProgressDialog();
                                                                String datajson = bean.toString();
                                                                try {
                                                                    QBCorgmanagegetBean mQBCorgmanagegetBean = GsonUtils.getGson().fromJson(datajson, QBCorgmanagegetBean.class);
                                                                    QBCAppConfig.QBC_Xufang_preTenantId = mQBCorgmanagegetBean.sysStdOrgDictResp.getPreTenantId();
                                                                    QBCAppConfig.QBC_Kaifang_Type = "2";
                                                                    QBCAppConfig.QBC_Kaifang_sourceType = mQBCGYSQBean.getData().getsourceDetail();
                                                                    QBCAppConfig.appQBCGYSQBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCGYSQBean), QBCGYSQBean.class);
                                                                    if (mQBCGYSQBean.getData().miChannelFlag.equals("1")) {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "1";
                                                                    } else {
                                                                        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
                                                                    }

                                                                } catch (Exception e) {

                                                                } finally {
                                                                    // This is also in finally, so the screen opens even
                                                                    // if filling the globals threw.
                                                                    QBCKaichufangActivity.toActivitywithdata(QBCChatActivity.this, oneDialogue.getDialogueId(), mQBCGetdialogueBean, 0, mQBCGYSQBean.getData().getId(), mQBCGYSQBean.getData().getRecipeId(), mQBCGYSQBean.getData().getContinueApplyRecId(), mQBCGYSQBean.getData().getApplicationIdCardNo());
                                                                }


                                                            }
                                                        });
                                                    } else {
                                                        ToastCenterUtils.toastCentershow("购药申请问诊已结束");

                                                    }
                                                } else {
                                                    ToastCenterUtils.toastCentershow("当前购药申请问诊已结束");

                                                }

                                            } else {
                                                ToastCenterUtils.toastCentershow("就诊信息不允许为空");

                                            }
                                        }
                                    });
                                }


                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void showErrorInfo(String errMsg) {
                        ToastCenterUtils.toastCentershow(errMsg);
                        dismissProgressDialog();
                    }
                });
            }

        }
        //问诊小结展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "27")) {
            try {
                Class c = QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                // Codes 27 and 36 open the same detail screen, with "QBCChatActivity" as the
                // source tag.
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {

            }
        }
        //预问诊病例摘要展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "37")) {
            try {
                Class c = QBCYuwenzhenBlDataActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCYuwenzhenBlDataActivity.toActivitywithid(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getId());
            } catch (Exception e) {

            }
        }
        //就诊信息展示
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "36")) {
            try {
                Class c = QBCInterrogationDetailsActivity.class;
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJiuzhenxinxiBean mQBCJiuzhenxinxiBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJiuzhenxinxiBean.class);
                QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, c, mQBCJiuzhenxinxiBean.getConsultStatus(), mQBCJiuzhenxinxiBean.getId(), "QBCChatActivity",mQBCJiuzhenxinxiBean.consultNo);
            } catch (Exception e) {

            }
        }
        //就诊信息
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "33")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJZHENSHIBean mQBCJZHENSHIBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJZHENSHIBean.class);
                String patient_uid = "";
                if (mQBCJZHENSHIBean != null) {
                    if (!StringUtils.isBlank(mQBCJZHENSHIBean.getPatientUid())) {
                        patient_uid = mQBCJZHENSHIBean.getPatientUid();
                    }
                }
                // The consultation entry needs a non-blank patient uid in the message. Without
                // one, a toast is shown and the method returns.
                if (StringUtils.isBlank(patient_uid)) {
                    ToastCenterUtils.toastCentershow("未获取到患者id");
                    return;
                }
                // Only the doctor named in the message may enter the consultation room. The uid is
                // compared with the logged-in user's uid.
                if (!TextUtils.equals(mQBCJZHENSHIBean.getDoctorUid(), QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid())) {
                    ToastCenterUtils.toastCentershow("无权限进入该诊室！");
                    return;
                }
                if (QBCAppConfig.useDetailJiezhen()) {
                    // The detail-screen route takes status, id and number from the currently
                    // loaded dialogue, not from the message. The other route passes the message's
                    // own id and dialogueId to setwzOk.
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(QBCChatActivity.this, QBCInterrogationDetailsActivity.class, mQBCGetdialogueBean.getConsultStatus(), mQBCGetdialogueBean.getId(), "GRAPHIC_CONSULT", mQBCGetdialogueBean.getConsultNo());
                } else {
                    setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId());
                }
            } catch (Exception e) {

            }
        }
        //健康问卷
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "32")) {
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(jsoncontent, QBCJKWJOKBean.class);
                Map<String, Object> map = new HashMap<>();
                map.put("id", mQBCJKWJOKBean.getId());
                map.put("editType", "0");
                map.put("pageType", "2");
                map.put("Data", "");
                map.put("QBCJKWJBean", jsoncontent);
                // A completed questionnaire always opens read-only (editType "0"). The raw message
                // JSON is passed along under "QBCJKWJBean".
                QBCUrlH5Config.toBrowser(QBCChatActivity.this, "/render-form", map);
            } catch (Exception e) {

            }
        }
        //病历小结
        if (TextUtils.equals(dialoguleListItemBean.styleJo.styleCode, "44")) {
            String wenzhenId = "";
            String wenzhenNo = "";
            try {
                String jsoncontent = dialoguleListItemBean.getContent();
                Log.e("jsoncontent", jsoncontent);
                QBCBinLiBeaan qbcBinLiBeaan = GsonUtils.getGson().fromJson(jsoncontent, QBCBinLiBeaan.class);
                wenzhenId = qbcBinLiBeaan.getConsultId();
                wenzhenNo = qbcBinLiBeaan.consultNo;
            } catch (Exception e) {
            }
            if (QBCAppConfig.is_shirenmin_zuhu) {
                // As with code 25, a parse failure still opens the summary with empty id and
                // number. The is_shirenmin_zuhu tenant uses the _srm variant of the screen.
                QBCWenzhenxiaojie_srmActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL",wenzhenNo);
            } else {
                QBCWenzhenxiaojieActivity.toActivitywithdata(QBCChatActivity.this, wenzhenId, "BL",wenzhenNo);
            }
        }
    }


    TextView contentText;
    String patient_uid="";
    /**
     * Records whether some row was marked as playing when the previous player was released.
     */
    boolean isplaying = false;
    /**
     * "1" marks the conversation as ended. The purchase-application branches refuse to start
     * prescribing in that state.
     */
    public String showIMType = "0";
    private MediaPlayer mPlayer;

    public class MyThread extends Thread { // 创建Thread子类
        public void run() {
            try {
                // prepare() is synchronous and may block on a network source, so it runs here and
                // not on the UI thread. On failure, message 0 goes to toshander and the player
                // stays unprepared.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                toshander.sendEmptyMessage(0);
            }
        }
    }
}
