package com.ak.zjjk.zjjkqbc.activity.chat;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop_one_bt;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCSensitivelistBean;
import com.github.lazylibrary.util.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.Date;
import org.json.JSONException;

/**
 * Base chat screen. Each send helper marks one adapter row as sending, then updates that same row
 * from the send callbacks. Those callbacks find the row by list index, so rows must not be
 * inserted or removed ahead of a pending message.
 */
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    //界面组件
    RecyclerView recyclerView;
    EditText etInput;
    //引用消息的预览
    TextView yinyong_text;
    AutoLinearLayout yinyongly;
    //适配器
    QBCChatAdapter QBCChatAdapter;


    //数据成员
    QBCChatPresenter presenter;
    //当前登陆用户uid
    String curLoginUid;
    //当前会话id
    String dialoguleId = "";
    //当前引用的消息
    QBCMessageListBean yinyongQBCMessageListBean;
    //当前可发的敏感词列表
    QBCSensitivelistBean curQBCSensitivelistBean;
    //当前不可发的敏感词列表
    QBCSensitivelistBean curQBCSensitivelistBean_NoSend;


    /**
     * Scrolls only when there is data. On an empty list, size() - 1 would be -1.
     */
    protected void recyclerScrollToBottom() {
        try {
            if (QBCChatAdapter.getData().size() > 0)
                recyclerView.scrollToPosition(QBCChatAdapter.getData().size() - 1);
        } catch (Exception e) {

        }
    }

    /**
     * Appends to the adapter's own data list and notifies only the new last index. If that throws,
     * a full refresh is done instead, so the screen still shows the row.
     */
    protected void adapterAdd(@NonNull final QBCChatbean dialoguleListItemBean) {
        try {
            QBCChatAdapter.getData().add(dialoguleListItemBean);
            QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);
            recyclerScrollToBottom();
        } catch (Exception e) {
            QBCChatAdapter.notifyDataSetChanged();
            recyclerScrollToBottom();
        }

    }

    /**
     * Sends a text message. If ischongfa is true, this is a resend: no new row is added and the
     * input is not cleared. In the direct-send branch, position then picks the row to update. If
     * ischongfa is false, dialoguleListItemBean is appended and the new last row is used.
     */
    protected void sendText(final QBCChatbean dialoguleListItemBean, final String content, final int position, final boolean ischongfa) {
        boolean baohan = false;
        boolean baohan_noSend = false;
        //检查,有就提示确认是否发送
        if (curQBCSensitivelistBean != null && curQBCSensitivelistBean.getList().size() > 0) {
            // This is a plain substring match, and one hit is enough. Blank words are skipped
            // because contains("") is true for every content, so a blank entry would flag every
            // message.
            for (int i = 0; i < curQBCSensitivelistBean.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean.getList().get(i).getWords())) {
                        baohan = true;
                    }
                }
            }
        }
        //检查,有就提示不能发
        if (curQBCSensitivelistBean_NoSend != null && curQBCSensitivelistBean_NoSend.getList().size() > 0) {
            for (int i = 0; i < curQBCSensitivelistBean_NoSend.getList().size(); i++) {
                if (!StringUtils.isBlank(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                    if (content.contains(curQBCSensitivelistBean_NoSend.getList().get(i).getWords())) {
                        baohan_noSend = true;
                    }
                }
            }

        }
        // The no-send list is checked first. If content hits both lists, only the blocking dialog
        // appears and nothing is sent, added or cleared.
        if (baohan_noSend) {
            hideKeyboard();
            final QBCBasePop_one_bt zjjkPop = new QBCBasePop_one_bt(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，无法发送");
            zjjkPop.queding.setText("我知道了");
            zjjkPop.showPopupWindow();
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消掉
                    try {
                        zjjkPop.dismiss();
                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                    zjjkPop.dismiss();
                }
            });

        } else if (baohan) {
            // The message goes out only from the "继续发送" click handler. If the user cancels, no row
            // is added, the input keeps its text and the quoted message stays attached for the
            // next try.
            hideKeyboard();
            final QBCBasePop zjjkPop = new QBCBasePop(this);
            zjjkPop.neirong.setText("因包含管理员设置的敏感词，请确认是否发送？");
            zjjkPop.showPopupWindow();
            zjjkPop.close.setText("取消");
            zjjkPop.queding.setText("继续发送");
            zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (!ischongfa) {
                            //发送后显示在列表
                            if (dialoguleListItemBean != null) {
                                dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                dialoguleListItemBean.styleJo.styleCode = "1";
                                adapterAdd(dialoguleListItemBean);//数据显示
                            }
                            etInput.setText("");
                        }

                        //当前发送的标识
                        ((QBCChatbean) QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1)).setSending(true);

                        //封装消息体
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = content;
                        // The quoted message is stored as JSON in extendContent, and the same bean
                        // is also passed to imsend_yinyong. The row's content is set to this JSON
                        // so it renders like a received message.
                        if (yinyongQBCMessageListBean != null) {
                            mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);
                        }
                        ((QBCChatbean) QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1)).content = GsonUtils.getGson().toJson(mSendContentBody);

                        //刷新列表
                        QBCChatAdapter.notifyItemChanged(QBCChatAdapter.getData().size() - 1);

                        // The index is captured after the optional add. Both callbacks write the
                        // server id and the sent state to this index. A wrong index only throws
                        // inside the try blocks and is ignored.
                        final int finalPosition = QBCChatAdapter.getData().size() - 1;

                        //执行发送消息
                        QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(String params) {
                                //信息注入id
                                try {
                                    ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).id = params;
                                } catch (Exception e) {

                                }

                                //消息发送成功
                                try {
                                    ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSending(false);
                                    ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSendSuccess(true);

                                    QBCChatAdapter.notifyItemChanged(finalPosition);
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void fail(String params) {
                                //消息发送失败
                                try {
                                    ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSending(false);
                                    ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSendSuccess(false);

                                    QBCChatAdapter.notifyItemChanged(finalPosition);
                                    ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                } catch (Exception e) {

                                }


                            }
                        });

                        //引用的bean置为空，同时也要取消预览
                        yinyongQBCMessageListBean = null;
                        // The quoted bean is cleared only after imsend_yinyong has been handed it.
                        // That way the quote travels with this message and not with the next one.
                        yinyong_text.setText("");

                        //预览布局
                        if (yinyongQBCMessageListBean == null) {
                            // The quoted bean was set to null just above, so this branch always
                            // hides the preview.
                            yinyongly.setVisibility(View.GONE);
                        } else {
                            yinyongly.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                        e.printStackTrace();

                    }
                    zjjkPop.dismiss();
                }
            });

        } else {
            //上传列表显示，如果是重发的话，就不显示到首位
            int finalPosition;
            // A first send appends the row and empties the input. A resend reuses the row at
            // position, so that index must be valid in the adapter data.
            if (!ischongfa) {
                //发送后显示在列表
                if (dialoguleListItemBean != null) {
                    // styleCode "1" marks the row as text. It matches the "1" message type passed
                    // to imsend_yinyong.
                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                    dialoguleListItemBean.styleJo.styleCode = "1";
                    adapterAdd(dialoguleListItemBean);//数据显示
                }
                // If dialoguleListItemBean is null, no row was added, and this points at whatever
                // row is currently last. On an empty list it is -1, and the get below throws.
                finalPosition = QBCChatAdapter.getData().size() - 1;
                etInput.setText("");
            } else {
                finalPosition = position;
            }

            //当前发送的标识
            ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSending(true);

            //封装消息体
            SendContentBody mSendContentBody = new SendContentBody();
            mSendContentBody.text = content;
            if (yinyongQBCMessageListBean != null) {
                mSendContentBody.extendContent = GsonUtils.getGson().toJson(yinyongQBCMessageListBean);
            }
            ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).content = GsonUtils.getGson().toJson(mSendContentBody);

            //刷新列表
            QBCChatAdapter.notifyItemChanged(finalPosition);

            //执行发送消息
            QBCImSingleBean.getInstance().imsend_yinyong(yinyongQBCMessageListBean, QBCAppConfig.identType, dialoguleId, "1", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String params) {
                    //信息注入id
                    try {
                        ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).id = params;
                    } catch (Exception e) {

                    }

                    //消息发送成功
                    try {
                        ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSending(false);
                        ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSendSuccess(true);
                        QBCChatAdapter.notifyItemChanged(finalPosition);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void fail(String params) {
                    //消息发送失败
                    try {
                        ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSending(false);
                        ((QBCChatbean) QBCChatAdapter.getData().get(finalPosition)).setSendSuccess(false);
                        QBCChatAdapter.notifyItemChanged(finalPosition);
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                    } catch (Exception e) {

                    }

                }
            });

            //引用的bean置为空，同时也要取消预览
            yinyongQBCMessageListBean = null;
            yinyong_text.setText("");
            //预览布局
            if (yinyongQBCMessageListBean == null) {
                yinyongly.setVisibility(View.GONE);
            } else {
                yinyongly.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Sends the image at imgUri for a row that must already be at position in the adapter data.
     * The row stays in the sending state until the presenter reports back. Both results are posted
     * to the UI thread before the row is touched.
     */
    protected void sendImage(final String imgUri, final int position) {

        //当前发送的标识
        ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(true);
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        File file = new File(imgUri);
        // "2" is the message type for images. sendVoice uses the same presenter call with "3".
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "2", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                // This runs on every error path, even though this method shows no dialog itself.
                QBCChatActivity.this.dismissProgressDialog();
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //消息发送失败
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(false);
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //信息注入id
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).id = s;
                                //当前发送的标识
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(true);

                                //刷新列表
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Sends a voice recording for the row at position. The duration is filled in before the upload
     * so the row can show it while sending.
     */
    protected void sendVoice(final String imgUri, final int position) {

        //当前发送的标识
        ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(true);
        // The duration is read from the file at imgUri. If reading fails, the row keeps its
        // previous value and the send still goes ahead.
        try {
            ((QBCChatbean) QBCChatAdapter.getData().get(position)).mVoiceRecodeTime = QBCStrUtil.getAmrDurationLong(imgUri) + "";
        } catch (Exception e) {

        }
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        File file = new File(imgUri);
        // "3" marks a voice message. The file path is otherwise handled the same way as an image.
        presenter.sendChatImg(QBCChatAdapter.getData().get(position), file, curLoginUid, dialoguleId, null, "3", new SubscriberNetWork<String>() {
            @Override
            public void showErrorInfo(String errorInfo) {
                QBCChatActivity.this.dismissProgressDialog();
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            //消息发送失败
                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(false);

                            //刷新列表
                            QBCChatAdapter.notifyItemChanged(position);


                        }
                    });
                } catch (Exception e) {

                }

            }

            @Override
            public void showNetResult(final String s) throws JSONException {
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //信息注入id
                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).id = s;
                            //当前发送的标识
                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(true);
                            //刷新列表
                            QBCChatAdapter.notifyItemChanged(position);
                        }
                    });
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Unlike the other senders, no row is added up front. The row is created only after the upload
     * and the send both succeed, so a failure at either step leaves the list unchanged and shows a
     * toast. The progress dialog spans both steps.
     */
    protected void sendFile(final String fileUri) {

        final File file = new File(fileUri);
        showProgressDialog();
        QBCCosServiceCfg.instance(this).sendfilenew("IM", file, 4, "5", QBCChatActivity.this, new QBCCosServiceCfg.ZJJK_UPLoad() {
            @Override
            public void onSuccess(String code, String fileType, String mString) {
                String fileurl = mString;
                //封装消息体
                SendContentBody mSendContentBody = new SendContentBody();
                // "[文件]" is the preview text. The download URL from the upload and the local file
                // name go into the body.
                mSendContentBody.text = "[文件]";
                mSendContentBody.filePath = fileurl;
                mSendContentBody.fileName = file.getName();
                final String content = GsonUtils.getGson().toJson(mSendContentBody);

                // "68" is the file message type. It matches the styleCode set on the row below.
                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "68", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(final String params) {
                        try {
                            QBCChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    //构造当前消息记录
                                    QBCChatbean dialoguleListItemBean = new QBCChatbean(2, DateUtils.ChatformatMsgTime(new Date()), content, QBCUserInfoBean.getQBCUserInfoBean(QBCChatActivity.this).getUid());
                                    dialoguleListItemBean.setContent(content);
                                    // The row is built already sent, with the server id, so it
                                    // never shows the sending state.
                                    dialoguleListItemBean.id = params;
                                    dialoguleListItemBean.styleJo = new QBCChatbean.StyleJoBean();
                                    dialoguleListItemBean.styleJo.styleCode = "68";
                                    dialoguleListItemBean.setSendSuccess(true);
                                    adapterAdd(dialoguleListItemBean);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String params) {
                        dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                    }
                });
            }

            @Override
            public void onFail(String code, String fileType, String mString) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
            }
        });

    }

    /**
     * Sends a video for the row at position. The video is uploaded first, then the cover image at
     * imgUri. The message is sent only once both URLs are known. A failure at either upload or at
     * the send marks the row failed and shows a toast.
     */
    protected void sendVideo(final String imgUri, final String videoUri, final int position) {

        //当前发送的标识
        ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(true);
        //刷新列表
        QBCChatAdapter.notifyItemChanged(position);

        //执行发送消息
        final File file = new File(imgUri);
        final File videofile = new File(videoUri);
        // "4" is the video upload type. The cover upload below uses "2".
        QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private("IM", videofile, QBCAppConfig.Wenzhen_Sign, "4", new QBCCosServiceCfg.ZJJK_UPLoad() {

            @Override
            public void onSuccess(String code, String fileType, String mString) {
                final String shipinurl = mString;
                // The cover upload is nested inside the video success callback, so shipinurl is
                // always set before the body is built.
                QBCCosServiceCfg.instance(QBCChatActivity.this).sendimfile_private("IM", file, QBCAppConfig.Wenzhen_Sign, "2", new QBCCosServiceCfg.ZJJK_UPLoad() {
                    @Override
                    public void onSuccess(String code, String fileType, String mString) {
                        String suoluetuurl = mString;

                        //封装消息体
                        SendContentBody mSendContentBody = new SendContentBody();
                        mSendContentBody.text = "[视频]";
                        // Both the remote URLs and the local absolute paths go into the body, for
                        // the video and for the cover.
                        mSendContentBody.remotePath = shipinurl;
                        mSendContentBody.localPath = videofile.getAbsolutePath();
                        mSendContentBody.fileName = videofile.getAbsolutePath();
                        mSendContentBody.remoteCoverPath = suoluetuurl;
                        mSendContentBody.coverName = file.getAbsolutePath();
                        final String content = GsonUtils.getGson().toJson(mSendContentBody);

                        // "4" is the video message type.
                        QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType, dialoguleId, "4", content, "", "", "", new ImSingleBean.ImDataCallbackInterface() {
                            @Override
                            public void success(final String params) {
                                //消息发送成功
                                try {
                                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //信息注入id
                                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).id = params;
                                            //当前发送的标识
                                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                            ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(true);
                                            //刷新列表
                                            QBCChatAdapter.notifyItemChanged(position);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void fail(String params) {
                                // The toast is shown before the row update is posted to the UI
                                // thread.
                                ToastCenterUtils.toastCentershow(QBCChatActivity.this, params);
                                //消息发送失败
                                try {
                                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            {
                                                //消息发送失败
                                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(false);
                                                QBCChatAdapter.notifyItemChanged(position);
                                            }

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }

                    @Override
                    public void onFail(String code, String fileType, String mString) {
                        ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                        //消息发送失败
                        try {
                            QBCChatActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        //消息发送失败
                                        ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                        ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(false);
                                        QBCChatAdapter.notifyItemChanged(position);
                                    }

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, QBCChatActivity.this);
            }

            @Override
            public void onFail(String code, String fileType, String mString) {
                // The video upload failed, so the cover is never uploaded and no message is sent.
                ToastCenterUtils.toastCentershow(QBCChatActivity.this, mString);
                //消息发送失败
                try {
                    QBCChatActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            {
                                //消息发送失败
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSending(false);
                                ((QBCChatbean) QBCChatAdapter.getData().get(position)).setSendSuccess(false);
                                QBCChatAdapter.notifyItemChanged(position);
                            }

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }, QBCChatActivity.this);
    }
}
