package com.ak.zjjk.zjjkqbc.activity.chat;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWeiYingYong_Presenter;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyBean;
import com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong.QBCWyyIMBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.pop.QBCBasePop;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.example.myim.QBCImSingleBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.google.gson.reflect.TypeToken;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import rx.Subscription;

// This file is an excerpt of the chat activity class: it holds the chat screen's
// event handlers, message sending, and the helper that filters work-app menu entries.
// Members of the class used here but declared elsewhere:
//   private void setMsgReadByUserId()
//   private void updateQunliao_ChatData()
//   private void menu2()
//   private void tiaoshuUi()
//   private void getnewChatData(String offset)
//   public void getkuaijiehuifudata()
//   private void setwzOk(String curid, String curdialogueId, boolean shuaxin)
//   protected void sendWZXJ(QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean)
//   protected void sendCFD(QBCChufangdanBean mQBCChufangdanBean)
//   protected void sendJKWJ(QBCJKWJBean mQBCJKWJBean)
//   protected void sendJKWJOK(QBCJKWJOKBean mQBCJKWJOKBean)
//   protected void sendwyy(QBCWyyIMBean mQBCWyyIMBean)
//   protected void sendJKXJ(QBCJKXJBean mQBCJKXJBean)
//   protected void sendJKTX(QBCJKTXBean mQBCJKTXBean)
//   protected void sendXXTS(SendContentBody mSendContentBody)
//   protected void sendWZJZ()
//   public void wdflag()
//   private void wenzhengetData()
public class QBCChatActivity extends QBCCommonAppCompatActivity {

    private MediaPlayer mPlayer;

    QBCBasePop mQBCBasePop;

    QBCChatAdapter QBCChatAdapter;
    QBCChatPresenter presenter;
    String dialoguleId = "";
    public String jiedanorjiezhen = "接单";
    public String showIMType = "0";


    QBCGetdialogueBean mQBCGetdialogueBean;

    /**
     * The handler is bound to the thread that creates the activity, so MyThread can trigger the
     * toast from a background thread.
     */
    Handler toshander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ToastCenterUtils.toastCentershow(QBCChatActivity.this, "语音文件失效");
            return false;
        }
    });

    boolean isfirst_qunliao = true;

    private Subscription subscriptionInterval;

    private void stopTime() {
        if (subscriptionInterval != null && !subscriptionInterval.isUnsubscribed()) {
            subscriptionInterval.unsubscribe();
        }
        // Stopping the timer also moves the loaded dialogue's consultStatus to "4".
        if(mQBCGetdialogueBean!=null){
            mQBCGetdialogueBean.setConsultStatus("4");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shared static settings are reset on every resume, including when returning from other
        // screens, so values set there don't carry into this chat.
        QBCAppConfig.QBC_Consult_Type = "";
        QBCAppConfig.QBC_Shuangtongdao_Type = "0";
        QBCAppConfig.QBC_Kaifang_Yaofang.value = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.label = "";
        QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Type = "";
        QBCAppConfig.QBC_Yaopin_Xianghe_Name = "";
        QBCAppConfig.QBC_Xufang_preTenantId = "";
        QBCAppConfig.QBC_Kaifang_Type = "";
        QBCAppConfig.QBC_Kaifang_sourceType = "1000";
        QBCAppConfig.appQBCGYSQBean = null;
        QBCAppConfig.writeFlag = "0";
        RoomMainActivity.Sence = "0";


        if (showIMType.equals("1")) {

            wdflag();
            wenzhengetData();
        } else {
            QBCAppConfig.singleDialoguleId = dialoguleId;
            getkuaijiehuifudata();
            // The first resume only clears the flag. Later resumes refresh the group chat data.
            if (isfirst_qunliao) {
                isfirst_qunliao = false;
            } else {
                updateQunliao_ChatData();
            }
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateMsg(QBCEvent.UpdateMsg mUpdateMsg) {
        setMsgReadByUserId();

        // New messages are fetched from the offset of the last message shown. With an empty list,
        // fetching starts at offset "0".
        if (QBCChatAdapter != null && QBCChatAdapter.getData() != null && QBCChatAdapter.getData().size() > 0) {
            QBCChatbean mQBCChatbean = (QBCChatbean) QBCChatAdapter.getData().get(QBCChatAdapter.getData().size() - 1);
            getnewChatData("" + QBCImSingleBean.getInstance().getOneMsg(mQBCChatbean.getId()).getOffset());
        } else {
            getnewChatData("0");
        }
        // Any exception here is ignored. The message refresh above has already run by then.
        try {
            // The dialogue is fetched again only when consultStatus is "3" and imLimitType is "2",
            // and the UI is redrawn from the new data.
            if (mQBCGetdialogueBean != null && mQBCGetdialogueBean.getConsultStatus().equals("3") && mQBCGetdialogueBean.imLimitType.equals("2")) {
                presenter.getdialogue(dialoguleId, new SubscriberNetWork<Object>() {


                    @Override
                    public void showErrorInfo(String msg) {
                        QBCChatActivity.this.dismissProgressDialog();
                        ToastCenterUtils.toastCentershow(msg);


                    }

                    @Override
                    public void showNetResult(Object result) throws JSONException {
                        QBCChatActivity.this.dismissProgressDialog();
                        String datajson = result.toString();
                        QBCTimeQBCGetdialogueBean mQBCTimeQBCGetdialogueBean = GsonUtils.getGson().fromJson(datajson, QBCTimeQBCGetdialogueBean.class);
                        QBCGetdialogueBean mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;

                        // The field is replaced here. The local variable above is not used.
                        QBCChatActivity.this.mQBCGetdialogueBean = mQBCTimeQBCGetdialogueBean.data;
                        tiaoshuUi();


                    }
                });


            }
        } catch (Exception e) {
        }
    }

    public void showJiezhenPop(QBCJZHENSHIBean mQBCJZHENSHIBean) {
        try {
            // Any earlier popup is dismissed first, so only one confirmation popup is ever open.
            // Errors from dismissing are only logged.
            if (mQBCBasePop != null) {

                mQBCBasePop.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mQBCBasePop = new QBCBasePop(this);

        mQBCBasePop.queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mQBCBasePop.dismiss();


                // Confirming either opens the interrogation details screen or accepts the
                // consultation directly, using the ids carried by the event bean.
                if (QBCAppConfig.useDetailJiezhen()) {
                    QBCInterrogationDetailsActivity.toActivityQBCInterrogationDetailsActivity(
                            QBCChatActivity.this,
                            QBCInterrogationDetailsActivity.class,
                            (mQBCGetdialogueBean.getConsultStatus()),
                            mQBCGetdialogueBean.getId(),
                            "GRAPHIC_CONSULT",
                            mQBCGetdialogueBean.getConsultNo()
                    );
                } else {

                    setwzOk(mQBCJZHENSHIBean.getId(), mQBCJZHENSHIBean.getDialogueId(), true);

                }


            }
        });
        mQBCBasePop.close.setText("取消");
        // The message and button text are set only once the dialogue has loaded. Otherwise the
        // popup keeps its default texts.
        if (mQBCGetdialogueBean != null) {
            mQBCBasePop.neirong.setText("有待" + jiedanorjiezhen + "订单,要进行" + jiedanorjiezhen + "吗?");
            mQBCBasePop.queding.setText("" + jiedanorjiezhen);
        }
        mQBCBasePop.showPopupWindow();


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SendIMMSG(QBCEvent.SendIMMSG mQBCOneSendBean) {
        // The event is broadcast to every registered chat screen. Only the screen whose id was
        // last stored in singleDialoguleId during onResume sends the message.
        if (QBCAppConfig.singleDialoguleId == dialoguleId) {


            // The type checks are independent ifs. Each type parses its own bean from the message
            // JSON before sending.
            if (mQBCOneSendBean.getType().equals("chufangdan")) {
                QBCChufangdanBean mQBCChufangdanBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCChufangdanBean.class);

                sendCFD(
                        mQBCChufangdanBean);

            }
            if (mQBCOneSendBean.getType().equals("wenzhenxiaojie")
            ) {
                QBCWenzhenxiaojieBean mQBCWenzhenxiaojieBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCWenzhenxiaojieBean.class);

                sendWZXJ(mQBCWenzhenxiaojieBean);


            }
            if (mQBCOneSendBean.getType().equals("wenzhenjiezhen")
            ) {
                sendWZJZ();


            }
            if (mQBCOneSendBean.getType().equals("xiaoxitishi")
            ) {
                SendContentBody mSendContentBody = new SendContentBody();
                mSendContentBody.text = "" + mQBCOneSendBean.getMsg();
                sendXXTS(mSendContentBody);


            }
            if (mQBCOneSendBean.getType().equals("jiankangwenjuan")
            ) {
                QBCJKWJBean mQBCJKWJBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKWJBean.class);
                sendJKWJ(
                        mQBCJKWJBean
                );

            }
            if (mQBCOneSendBean.getType().equals("jiankangxuanjiao")
            ) {
                QBCJKXJBean mQBCJKXJBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKXJBean.class);

                sendJKXJ(mQBCJKXJBean);

            }

            if (mQBCOneSendBean.getType().equals("jiankangtixing")
            ) {
                QBCJKTXBean mQBCJKTXBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKTXBean.class);

                sendJKTX(mQBCJKTXBean);

            }
            if (mQBCOneSendBean.getType().equals("jiankangwenjuanok")
            ) {

                QBCJKWJOKBean mQBCJKWJOKBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCJKWJOKBean.class);

                sendJKWJOK(
                        mQBCJKWJOKBean
                );


            }

            if (mQBCOneSendBean.getType().equals("qbcwyy")
            ) {
                QBCWyyIMBean mQBCWyyIMBean = GsonUtils.getGson().fromJson(mQBCOneSendBean.getMsg(), QBCWyyIMBean.class);
                sendwyy(
                        mQBCWyyIMBean
                );


            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed and routed through finshChatandGoback() so that exiting the
        // chat has a single path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finshChatandGoback();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finshChatandGoback() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Close_Chat(QBCEvent.Close_Chat mUpdateMsg) {
        finish();
    }


    public class MyThread extends Thread {

        @Override
        public void run() {


            try {

                // prepare() blocks, which is why it runs on its own thread. Any failure is
                // reported through toshander instead of being thrown.
                mPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
                toshander.sendEmptyMessage(0);

            }

        }
    }

    /**
     * MediaMetadataRetriever.setDataSource throws IllegalArgumentException for a path it cannot
     * open, and getFrameAtTime() may return null.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    public void getweiyingyong() {


        // The list is cleared before the request, so if it fails, menu2() builds the menu with no
        // work-app entries.
        curlist = new ArrayList<>();

        QBCWeiYingYong_Presenter mQBCPresenter = new QBCWeiYingYong_Presenter(this);
        mQBCPresenter.wyyall(new SubscriberNetWork<Object>() {


            @Override
            public void showErrorInfo(String msg) {

                menu2();

            }

            @Override
            public void showNetResult(Object resultbean) throws JSONException {

                String datajson = resultbean.toString();


                List<QBCWyyBean> datas = GsonUtils.getGson().fromJson(datajson, new TypeToken<List<QBCWyyBean>>() {
                }.getType());
                curlist = guolvweiyingyong(datas);


                menu2();
            }
        });
    }

    List<QBCWyyBean> curlist = new ArrayList<>();

    /**
     * Returns a new list of groups holding only work-app pages for the chat attachment menu; the
     * input list and its groups are not modified.
     */
    public static List<QBCWyyBean> guolvweiyingyong(List<QBCWyyBean> mQBCWyyBeans) {
        String weiyingyongcaidan = "医务端聊天附件栏";

        List<QBCWyyBean> mQBCWyyBeans2 = new ArrayList<QBCWyyBean>();//修改过的新数据列表

        for (int i = 0; i < mQBCWyyBeans.size(); i++) {
            // Each group is deep-copied through a Gson round trip, so clearing the copy's page
            // list below leaves the original list intact for the inner loop to read.
            QBCWyyBean oneQBCWyyBean = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(mQBCWyyBeans.get(i)), QBCWyyBean.class);
            if (oneQBCWyyBean.getPageList() != null) {
                oneQBCWyyBean.getPageList().clear();
            }


            // Pages are read from the original group and only matching ones are added to the copy.
            for (int j = 0; j < mQBCWyyBeans.get(i).getPageList().size(); j++) {
                // This is a substring match, so a scene value listing several scenes still
                // matches.
                if (((QBCWyyBean.PageListBean) mQBCWyyBeans.get(i).getPageList().get(j)).getScene().contains(weiyingyongcaidan)
                        &&
                        ((QBCWyyBean.PageListBean) mQBCWyyBeans.get(i).getPageList().get(j)).getEnabledFlag().equals("1")//1：启用
                ) {
                    oneQBCWyyBean.getPageList().add(mQBCWyyBeans.get(i).getPageList().get(j));


                }

            }
            // A group is kept only if at least one page survives. For example, a group with 3
            // pages where one has the menu scene and enabledFlag "1" is returned with that 1 page;
            // a group with none is dropped.
            if (oneQBCWyyBean.getPageList() != null && oneQBCWyyBean.getPageList().size() > 0) {
                mQBCWyyBeans2.add(oneQBCWyyBean);

            }


        }

        Log.e("guolvweiyingyong: ", "" + mQBCWyyBeans2.size());

        return mQBCWyyBeans2;


    }
}
