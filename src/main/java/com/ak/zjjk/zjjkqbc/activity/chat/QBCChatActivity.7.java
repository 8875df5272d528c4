package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.QBCThridInitBean;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCChatKuaijiehuifu_Adapter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCKuaijiehuifu_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.kuaijiehuifu.QBCMyKuaijiehuifuBean;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiashichangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.zengjiashichang.QBCChatZengjiatiaoshuActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancelBody;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCStudio_Presenter;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.pop.QBCBootom_bendilist;
import com.ak.zjjk.zjjkqbc.third.cos.QBCDateUtils;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.QBCTXYHelper;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.example.myim.http.httpBean_qbc.QBCGetDeviceByUidBean;
import com.github.lazylibrary.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.zhy.autolayout.AutoLinearLayout;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class QBCChatActivity extends QBCCommonAppCompatActivity {
    String dialoguleId = "";
    /**
     * This text is inserted into the end-consultation confirm message.
     */
    public String zixunorjiuzhen = "咨询";
    public int maxsort = 0;

    QBCChatPresenter presenter;
    QBCBootom_bendilist mQBCBootom_bendilist;
    QBCBasePop mQBCBasePop;
    QBCStudio_Presenter qbcStudio_presenter;
    QBCGetdialogueBean mQBCGetdialogueBean;
    QBCChatAdapter QBCChatAdapter;
    AutoLinearLayout liaotiantiaoshu_ly;
    TextView liaotiantiaoshu_tv;



    /**
     * The banner is hidden first, so it only stays visible while the consultation status is "3",
     * the limit type is "2" and the remaining count is "0".
     */
    private void tiaoshuUi() {
        liaotiantiaoshu_ly.setVisibility(View.GONE);
        if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getConsultStatus().equals("3") && mQBCGetdialogueBean.imLimitType.equals("2") && mQBCGetdialogueBean.imRemainingNum.equals("0")) {
            liaotiantiaoshu_ly.setVisibility(View.VISIBLE);
            liaotiantiaoshu_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    zengjiatiaoshu();
                }
            });
        }
    }

    /**
     * The consult id stays "" when no dialogue has been loaded yet.
     */
    private void zengjiatiaoshu() {
        String consultId = "";
        if (mQBCGetdialogueBean != null) {
            consultId = mQBCGetdialogueBean.getId();
        }
        QBCChatZengjiatiaoshuActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiatiaoshuActivity.class, dialoguleId, consultId);

    }


    /**
     * Re-fetches the dialogue before deciding. With status "3" or "1" a consultation is still
     * running, so the user is offered this chat instead of an extension. Any other status, or no
     * data, opens the extend-duration screen.
     */
    private void zengjiashichang() {
        showProgressDialog();
        presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {
                dismissProgressDialog();
                ToastCenterUtils.toastCentershow(msg);
            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                dismissProgressDialog();
                String datajson = s.toString();
                QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                QBCGetdialogueBean curQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                if (curQBCGetdialogueBean != null && (curQBCGetdialogueBean.getConsultStatus().equals("3") || curQBCGetdialogueBean.getConsultStatus().equals("1"))) {

                    QBCBasePop zjjkPop = new QBCBasePop(QBCChatActivity.this);
                    zjjkPop.neirong.setText("您与该患者有进行中的问诊，无需延长问诊时长，点击前往聊天？");
                    zjjkPop.showPopupWindow();
                    zjjkPop.close.setText("取消");
                    zjjkPop.queding.setText("确认");
                    zjjkPop.queding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            zjjkPop.dismiss();

                            // Reopens this chat with showIMType "0" and finishes the current
                            // instance, so only one copy stays on the back stack.
                            Intent intent = new Intent(QBCChatActivity.this, QBCChatActivity.class);
                            intent.putExtra("INTENT_DIALOGULEID", "" + dialoguleId);
                            intent.putExtra("showIMType", "0");
                            startActivity(intent);
                            finish();
                        }
                    });
                    zjjkPop.showPopupWindow();
                } else {

                    QBCChatZengjiashichangActivity.toActivitywithid(QBCChatActivity.this, QBCChatZengjiashichangActivity.class, dialoguleId);
                }


            }
        });

    }

    /**
     * Under the is_huanghua_zuhu tenant, ending sends the chosen reason as a text message through
     * sendWBXXwitheend. Otherwise a confirm dialog calls Wzfinish.
     */
    private void showend1() {
        if (QBCAppConfig.is_huanghua_zuhu) {
            mQBCBootom_bendilist = new QBCBootom_bendilist(this, new QBCBootom_bendilist.IQBCBootom_onTask() {
                @Override
                public void setOnIQBCBootom_onTask(QBCCancelBody qbcCancelBody) {
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = qbcCancelBody.cancelRemark;
                    sendWBXXwitheend(mSendContentBody);
                }
            });
            mQBCBootom_bendilist.setdata();
            mQBCBootom_bendilist.showPopupWindow();
        } else {
            QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
            mQBCBasePop.neirong.setText("确定结束当前" + zixunorjiuzhen + "?");
            mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showProgressDialog();
                    qbcStudio_presenter.Wzfinish(mQBCGetdialogueBean.getId(), new SubscriberNetWork<Object>() {
                        @Override
                        public void showErrorInfo(String msg) {
                            dismissProgressDialog();
                            ToastCenterUtils.toastCentershow(msg.toString());

                        }

                        @Override
                        public void showNetResult(Object s) throws JSONException {
                            // On success other screens are told to refresh, the local status
                            // becomes "4" so later checks see the consultation as ended, and the
                            // view switches to mode "1".
                            dismissProgressDialog();
                            EventBus.getDefault().post(new QBCEvent.UpdateWenzhen(""));
                            if (mQBCGetdialogueBean != null) {
                                mQBCGetdialogueBean.setConsultStatus("4");
                            }
                            setChatShowView("1");

                        }

                    });

                    // The dialog closes as soon as the request is sent, without waiting for the
                    // result.
                    mQBCBasePop.dismiss();
                }
            });
            mQBCBasePop.close.setText("取消");
            mQBCBasePop.queding.setText("确定");
            mQBCBasePop.showPopupWindow();

        }
    }

    /**
     * Shown when ending is refused for missing case notes. Confirming runs ca_check("4").
     */
    private void showend2() {

        QBCBasePop mQBCBasePop = new QBCBasePop(QBCChatActivity.this);
        mQBCBasePop.neirong.setText("无法结束当前问诊，请填写患者病历信息");
        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mQBCBasePop.dismiss();
                ca_check("4");
            }
        });
        mQBCBasePop.close.setText("取消");
        mQBCBasePop.queding.setText("确定");
        mQBCBasePop.showPopupWindow();
    }

    /**
     * Appends the messages after oldoffset from the local store and scrolls to the end. The type
     * scan below runs over the raw store list, not the filtered list handed to the adapter.
     */
    private void getnewChatData(final String oldoffset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getNewMsg(dialoguleId, oldoffset);
        QBCChatAdapter.addData(presenter.filterPageList(messageListBeans));
        recyclerScrollToBottom();
        for (int i = 0; i < messageListBeans.size(); i++) {
            // A type 8 message carries JSON content with a messageId. Every adapter item with that
            // id gets dStatus 1 and is redrawn. If the content is not valid JSON, the exception is
            // printed and messageId keeps its initial value.
            if (messageListBeans.get(i).getType() == 8) {
                String messageIdcontent = messageListBeans.get(i).getContent();
                String messageId = "";
                try {
                    org.json.JSONObject messageIdjson = new org.json.JSONObject(messageIdcontent);
                    messageId = messageIdjson.getString("messageId");
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                for (int j = 0; j < QBCChatAdapter.getData().size(); j++) {
                    if (((QBCChatbean) QBCChatAdapter.getData().get(j)).getId().equals(messageId)) {
                        ((QBCChatbean) QBCChatAdapter.getData().get(j)).dStatus = 1;
                        QBCChatAdapter.notifyItemChanged(j);
                    }
                }
            }
            // A type 27 message triggers a refresh of the group chat data.
            if (messageListBeans.get(i).getType() == Integer.parseInt("27")) {
                updateQunliao_ChatData();
            }
        }
        shuaxinyuyinshichang();
    }


    /**
     * Reads the local store first. Only a null or empty result falls back to the server, starting
     * at page 1 from the same offset.
     */
    private void getoldChatData(final String oldoffset) {
        List<QBCMessageListBean> messageListBeans = QBCImSingleBean.getInstance().getOldMsg(dialoguleId, oldoffset);
        if (messageListBeans != null && messageListBeans.size() > 0) {
            QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));
            shuaxinyuyinshichang();
        } else {
            getChatDataNet(oldoffset, 1);

        }


    }


    /**
     * Loads one page from the server and prepends it above the messages already shown. fail() does
     * nothing, so a failed page leaves the list unchanged.
     */
    private void getChatDataNet(final String startTime, int pageIndex) {
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, startTime, pageIndex, PAGE_SIZE, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {
                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(reString, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        // Sorts ascending by offset before inserting at index 0, so the older page
                        // keeps its order above the current items. Offsets are compared as longs,
                        // so "9" sorts before "10". A non-numeric offset throws inside the sort,
                        // the outer catch drops the whole page, and the voice-duration refresh is
                        // skipped.
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {

                                if (Long.parseLong("" + o1.getOffset()) > Long.parseLong("" + o2.getOffset())) {
                                    return 1;
                                } else if (Long.parseLong("" + o1.getOffset()) == Long.parseLong("" + o2.getOffset())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        QBCChatAdapter.addData(0, presenter.filterPageList(messageListBeans));

                    }
                    shuaxinyuyinshichang();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String reString) {


            }
        });

    }
    /**
     * Runs on the main thread and re-pulls all messages through QBCThridInitBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void QBCEventUpdateChat(QBCEvent.UpdateChat event) {
        QBCThridInitBean.getInstance();
        QBCThridInitBean.getallMSG();
    }

    /**
     * Syncs up to 50 messages from the highest known offset, then rebuilds from local data whether
     * or not the sync succeeded. Only the failure path is posted to the UI thread; success calls
     * getChatData directly.
     */
    private void getChatDataNet_tongbu() {
        String offset = QBCImSingleBean.getInstance().getMaxoffset();
        QBCImSingleBean.getInstance().getMsgListByDialogueId(dialoguleId, offset, 1, 50, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {
                    getChatData();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(String reString) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        getChatData();
                    }
                });

            }
        });


    }


    /**
     * Both ends of the window are widened by 15000 ms (15 s), e.g. 10:00:00–10:05:00 is queried as
     * 09:59:45–10:05:15. If sTime fails to parse, the exception skips the eTime step as well, so
     * eTime is then sent unwidened.
     */
    private void getMsgListByDialogueIdByTime(String startTime, int pageIndex, String sTime, String eTime) {
        try {
            if (!StringUtils.isBlank(sTime)) {
                sTime = QBCDateUtils.formatDefault(new Date(QBCDateUtils.stringToDate(sTime).getTime() - 15000));
            }
            if (!StringUtils.isBlank(eTime)) {
                eTime = QBCDateUtils.formatDefault(new Date(QBCDateUtils.stringToDate(eTime).getTime() + 15000));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        QBCImSingleBean.getInstance().getMsgListByDialogueIdByTime(dialoguleId, startTime, pageIndex, ALL_PAGE_SIZE, sTime, eTime, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String reString) {
                try {

                    QBCGetMsgListByDialogueIdBean mGetMsgListByDialogueIdBean = GsonUtils.getGson().fromJson(reString, QBCGetMsgListByDialogueIdBean.class);
                    if (mGetMsgListByDialogueIdBean != null && mGetMsgListByDialogueIdBean.getList() != null) {
                        List<QBCMessageListBean> messageListBeans = mGetMsgListByDialogueIdBean.getList();
                        Collections.sort(messageListBeans, new Comparator<QBCMessageListBean>() {
                            @Override
                            public int compare(QBCMessageListBean o1, QBCMessageListBean o2) {

                                if (Long.parseLong("" + o1.getOffset()) > Long.parseLong("" + o2.getOffset())) {
                                    return 1;
                                } else if (Long.parseLong("" + o1.getOffset()) == Long.parseLong("" + o2.getOffset())) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // This replaces the whole list, unlike the paging loads, which prepend.
                        QBCChatAdapter.setNewData(presenter.filterPageList(messageListBeans));
                    }
                    shuaxinyuyinshichang();


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(String reString) {


            }
        });

    }


    /**
     * Loads quick replies and records the highest numeric sortNo in maxsort, e.g. "3", "12", "x"
     * gives 12. Blank and non-numeric values are skipped. maxsort is reset to 0 on every load, so
     * an empty list leaves it at 0. Errors are dropped silently.
     */
    public void getkuaijiehuifudata() {
        QBCKuaijiehuifu_Presenter mQBCKuaijiehuifu_Presenter = new QBCKuaijiehuifu_Presenter(this);
        mQBCKuaijiehuifu_Presenter.quickreplylist(new SubscriberNetWork<Object>() {
            @Override
            public void showErrorInfo(String msg) {

            }

            @Override
            public void showNetResult(Object s) throws JSONException {
                String datajson = s.toString();
                List<QBCMyKuaijiehuifuBean> listdata = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCMyKuaijiehuifuBean>>() {
                }.getType());
                maxsort = 0;
                for (int i = 0; i < listdata.size(); i++) {
                    try {
                        if (!StringUtils.isBlank(listdata.get(i).getSortNo())) {
                            int cut = Integer.parseInt(listdata.get(i).getSortNo());
                            if (cut > maxsort) {
                                maxsort = cut;
                            }
                        }
                    } catch (Exception ignored) {
                    }

                }

                mKuaijiehuifu_Adapter.setNewData(listdata);


            }
        });
    }

    //快捷回复相关
    AutoLinearLayout ll_kuaijiehuifu_content;
    RecyclerView rvItemMenu;
    QBCChatKuaijiehuifu_Adapter mKuaijiehuifu_Adapter;

    /**
     * Closes the keyboard and every input panel. The emoji icon is reset only when the emoji panel
     * was actually open.
     */
    public void hideallview() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() != View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }
    }

    /**
     * Toggles the quick-reply panel and closes the menu and emoji panels, so at most one panel is
     * open at a time.
     */
    public void clickKuaijiehuifu() {
        hideKeyboard();
        if (ll_kuaijiehuifu_content.getVisibility() == View.GONE) {
            ll_kuaijiehuifu_content.setVisibility(View.VISIBLE);
        } else {
            ll_kuaijiehuifu_content.setVisibility(View.GONE);
        }
        if (rvItemMenu.getVisibility() != View.GONE) {
            rvItemMenu.setVisibility(View.GONE);
        }
        if (llEmoji.getVisibility() != View.GONE) {
            llEmoji.setVisibility(View.GONE);
            ivEmoji.setImageDrawable(getResources().getDrawable(R.mipmap.icon_im_emoji));
        }


    }

    private LinearLayout llEmoji;
    private ImageView ivEmoji;


    /**
     * Looks up the patient's device, then places the call to that device id.
     */
    public void clickShipintonghua() {
        hideKeyboard();
        if (mQBCGetdialogueBean != null) {
           showProgressDialog();
            QBCImSingleBean.getInstance().getDeviceByUid(mQBCGetdialogueBean.getApplyUid(), new ImSingleBean.ImDataCallbackInterface() {
                @Override
                public void success(String reString) {
                    dismissProgressDialog();
                    final QBCGetDeviceByUidBean mQBCGetDeviceByUidBean = GsonUtils.getGson().fromJson(reString, QBCGetDeviceByUidBean.class);
                    final String deviceId = mQBCGetDeviceByUidBean.getDeviceId();
                    try {
                        // Both callbacks are fields on the shared TRTCCalling instance, so they
                        // replace those set by any earlier call. They are assigned before sendCall
                        // so that room creation can reach bindroom. If assigning them throws, the
                        // call is still placed.
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomCallBackInterface = new TRTCCalling.RoomCallBackInterface() {
                            @Override
                            public void zjjkRoomCallBackInterface(String roomId) {
                                String doctor_deviceId = QBCTXYHelper.getInstance().account;
                                String wenzhen_id = mQBCGetdialogueBean.getId();
                                Log.e("TRTCCalling", "发起1对1视频通话: RoomId为" + roomId
                                        + "\n问诊id" + wenzhen_id);
                                // The room is bound to this consultation, and the result is
                                // ignored either way.
                                presenter.bindroom(wenzhen_id, roomId, doctor_deviceId, deviceId, new SubscriberNetWork<Object>() {
                                    @Override
                                    public void showErrorInfo(String msg) {


                                    }

                                    @Override
                                    public void showNetResult(Object result) throws JSONException {


                                    }
                                });


                            }
                        };
                        TRTCCalling.sharedInstance(QBCChatActivity.this).mRoomStarCallBackInterface = new TRTCCalling.RoomStarCallBackInterface() {
                            @Override
                            public void zjjkRoomStarCallBackInterface(String roomid) {
                                //发起人别名
                                String d_deviceId = QBCTXYHelper.getInstance().account;
                                //发起人签名
                                String d_sig = QBCTXYHelper.getInstance().pwd;
                                //问诊id
                                String wenzhen_id = mQBCGetdialogueBean.getId();
                                //会话id（im）
                                String dia_id = dialoguleId;

                                //接听人别名
                                String p_deviceId = mQBCGetDeviceByUidBean.getDeviceId();
                                //接听人签名
                                String p_sig = "";
                                // The callee signature is read from the device meta JSON only when
                                // a userSig key is present; otherwise it stays "".
                                JSONObject mjson = JSON.parseObject(mQBCGetDeviceByUidBean.getMeta());
                                if (mjson.containsKey("userSig")) {
                                    p_sig = mjson.getString("userSig");
                                }
                                // 签名不写入日志，只记录是否存在
                                Log.e("zjjkRoomStarCallBa", "d_deviceId=" + d_deviceId
                                        + "\nd_sig=" + (StringUtils.isBlank(d_sig) ? "" : "***")
                                        + "\ndia_id=" + dia_id
                                        + "\nwenzhen_id=" + wenzhen_id
                                        + "\np_deviceId=" + p_deviceId
                                        + "\np_sig=" + (StringUtils.isBlank(p_sig) ? "" : "***")
                                        + "\nroomid=" + roomid);


                            }
                        };
                    } catch (Exception ignored) {

                    }
                    // A videoType_chat of "0" places a video call; any other value places a voice
                    // call.
                    if (QBCAppConfig.videoType_chat.equals("0")) {
                        QBCTXYHelper.getInstance().sendCall(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    } else {
                        QBCTXYHelper.getInstance().sendCall_yuyin(deviceId, mQBCGetdialogueBean.getId(), dialoguleId);
                    }


                }

                @Override
                public void fail(String reString) {
                    ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
                    dismissProgressDialog();

                }
            });
        } else {
            // The same offline message is shown when no dialogue is loaded, without any lookup.
            ToastCenterUtils.toastCentershow("对方不在线,无法进行呼叫");
        }
    }


}
