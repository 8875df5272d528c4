package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Base chat screen with one send method per message style. Each one sends its payload to
 * dialoguleId under a style code. On success it appends a local bubble stamped with the current
 * time and the user's uid, tagged with that same style code. On failure no bubble is added and
 * only a toast with the error text appears.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {
    /**
     * Send callbacks append to this adapter and then patch the tail of its data list.
     */
    QBCChatAdapter QBCChatAdapter;


    QBCGetdialogueBean mQBCGetdialogueBean;
    /**
     * Every send method addresses imsend with this id, so it has to hold the current
     * conversation's id before any send runs.
     */
    String dialoguleId = "";
    /**
     * Used here by sendWBXXwitheend to finish the consultation after the closing text is sent.
     */
    QBCStudio_Presenter qbcStudio_presenter;

    /**
     * Sends the bean as JSON with style code "25"; the bubble keeps the JSON string as its
     * content.
     */
    protected void sendWZXJ(QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean) {
        String content = GsonUtils.getGson().toJson(mQBCWenzhenxiaojieBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "25", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    // This must stay equal to the style code passed to imsend above, or the local
                    // bubble and the sent message will disagree.
                    dialoguleListItemBean.styleJo.styleCode = "25";
                    adapterAdd(dialoguleListItemBean);
                    // These patches hit whatever item is last in the adapter's data, so they rely
                    // on adapterAdd putting the new bubble at the end. The string handed to
                    // success is stored as that item's id.
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "26". The uiType checks after the patch currently
     * take no action in either branch.
     */
    protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean) {
        String content = GsonUtils.getGson().toJson(mQBCChufangdanBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "26", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "26";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                    if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("0")) {
                    } else if (QBCBeanUtil.getString(mQBCChufangdanBean.getUiType()).equals("1")) {
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "31".
     */
    protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "31", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "31";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

    /**
     * Sends the bean as JSON with style code "32".
     */
    protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKWJOKBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "32", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "32";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

    /**
     * Sends the bean as JSON with style code "51".
     */
    protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean) {
        String content = GsonUtils.getGson().toJson(mQBCWyyIMBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "51", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "51";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * This sender shows a progress dialog, which the other senders outside sendWBXXwitheend do
     * not.
     */
    protected void sendxxyy(QBCXianxiayizhuBean mQBCXianxiayizhuBean) {
        showProgressDialog();
        String content = GsonUtils.getGson().toJson(mQBCXianxiayizhuBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "45", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "45";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);

                } catch (Exception e) {

                }
                // This sits outside the try, so the dialog closes even when building the bubble
                // throws.
                dismissProgressDialog();
            }

            // The dialog is dismissed before the toast so it does not stay over the error.
            @Override
            public void fail(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }


    /**
     * Sends the bean as JSON with style code "30".
     */
    protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKXJBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "30", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "30";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the bean as JSON with style code "34".
     */
    protected void sendJKTX(QBCJKTXBean mQBCJKTXBean) {
        String content = GsonUtils.getGson().toJson(mQBCJKTXBean);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "34", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "34";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }


    //结束
    protected void sendWBXXwitheend(SendContentBody mSendContentBody) {
        // The progress dialog stays up across both the send and the finish request. Each of the
        // three end paths dismisses it: send failure, finish error and finish success.
        showProgressDialog();
        // The closing message is sent as the raw text, not as JSON like the other senders.
        String content = mSendContentBody.text;
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "1";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
                // Finishing the consultation starts only after the closing text was accepted, so a
                // failed send leaves the consultation open. mQBCGetdialogueBean must already be
                // set here, because its id is read outside the try block.
                qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                    @Override
                    public void showErrorInfo(String s) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(s.toString());
                    }

                    @Override
                    public void showNetResult(Object object) throws JSONException {
                        // On success the dialog closes, an UpdateWenzhen event with an empty
                        // string is posted, the local bean gets status "4", and the view is
                        // switched with "1". The null check guards only the status update.
                        dismissProgressDialog();
                        EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                        if (mQBCGetdialogueBean != null) {
                            mQBCGetdialogueBean.setConsultStatus("4");
                        }
                        setChatShowView("1");
                    }
                });
            }

            // The consultation is not finished when the closing text fails to send.
            @Override
            public void fail(String s) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }
        });
    }

    /**
     * Sends the body as JSON with style code "7".
     */
    protected void sendXXTS(SendContentBody mSendContentBody) {
        // The whole SendContentBody is serialized here, whereas sendWBXXwitheend sends only its
        // text field.
        String content = GsonUtils.getGson().toJson(mSendContentBody);
        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "7", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String s) {
                try {
                    QBCChatbean dialoguleListItemBean =
                            new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "7";
                    adapterAdd(dialoguleListItemBean);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).id = s;
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSending(false);
                    QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1).setSendSuccess(true);
                    QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(String s) {
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, s);
            }

        });
    }

}
