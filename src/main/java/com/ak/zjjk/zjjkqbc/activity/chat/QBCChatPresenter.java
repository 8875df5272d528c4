/*
 * Turns chat history records from the IM library (QBCMessageListBean) into the beans this chat
 * screen displays (QBCChatbean) and back again. It also uploads voice and image files and then
 * sends them through the IM singleton, and it issues the chat screen's server requests. Each
 * request method reads token headers through the held Context and fills a request body. It then
 * runs the API call's Observable on the io scheduler, delivers the unwrapped result on the Android
 * main thread, and reports only through the passed SubscriberNetWork. The Context is the only
 * state the methods share.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.commonlibrary.utils.DateUtils;
import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body.QBCYungFwBody;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFuncwithTime;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.zjjk.zjjkqbc.pop.QBCShopBody;
import com.ak.zjjk.zjjkqbc.third.cos.QBCCosServiceCfg;
import com.ak.zjjk.zjjkqbc.utils.QBCCommonAppCompatActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.example.myim.ImSingleBean;
import com.example.myim.QBCImSingleBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.http.httpBean.SendContentBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * None of the request methods return anything. They subscribe at once, so the caller learns the
 * outcome only through the subscriber's callbacks.
 */
public class QBCChatPresenter {

    /**
     * Used to read the logged-in user's profile, build token headers and show toasts. sendChatImg
     * casts it to QBCCommonAppCompatActivity, so passing any other Context fails there with a
     * ClassCastException.
     */
    public Context mContext;

    public QBCChatPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 判断当前聊天记录是否是我发送的
     */
    public boolean ismyMsg(QBCMessageListBean mpageList) {
        // TextUtils.equals treats two nulls as equal. A record without a uid therefore counts as
        // mine when the stored profile also has no uid.
        String userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        return TextUtils.equals(mpageList.getUid(), userId);
    }

    /**
     * 判断消息是否在min分钟以内
     */
    public boolean Msghasmin(QBCChatbean mpageList, int min) {
        long timestamp = mpageList.timestamp;// item.带来的时间戳
        long curtime = DateUtils.getCurrentTimeInLong();// 当前时间
        // The window is inclusive. For min = 5 the limit is 5 * 60 * 1000 = 300000 ms, so a
        // message exactly 300000 ms old still passes. A timestamp later than the current time
        // gives a negative difference and also passes.
        return curtime - timestamp <= min * 60 * 1000? true : false;
    }

    /**
     * 判断当前聊天记录是否是我发送的
     */
    public boolean ismyMsg(QBCChatbean mpageList) {
        // Same rule as the QBCMessageListBean overload, but this one compares userIndexId, which
        // filterPageList fills from the record's uid.
        String userId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid();
        return TextUtils.equals(mpageList.getUserIndexId(), userId);
    }

    /**
     * Returns one display bean per input record, in input order; an empty list gives an empty
     * list. Records typed 200–299 are also rewritten in place, so the caller's list is changed as
     * well.
     */
    public List<QBCChatbean> filterPageList(List<QBCMessageListBean> pageList) {
        List<QBCChatbean> QBCChatbeanpageList = new ArrayList<>();
        for (int i = 0; i < pageList.size(); i++) {
            // Each bean first gets a direction from the sender. The independent if blocks that
            // follow can overwrite it, so the last matching block wins.
            QBCChatbean curQBCChatbean = new QBCChatbean();
            // 方向消息：2为自己发送，1为对方发送，8为全展示的消息
            if (ismyMsg(pageList.get(i))) {
                // 自己发送的消息
                curQBCChatbean.setType(2);
            } else {
                // 对方发送的消息
                curQBCChatbean.setType(1);
            }

            // Compares the type as text, which is the same as type == 8.
            if (("" + pageList.get(i).getType()).equals("8")) {
                // 全展示的消息
                curQBCChatbean.setType(8);
            }
            // Types 100–199 and, below, 300–399 are shown as type 8 whoever sent them.
            if (pageList.get(i).getType() >= 100 && pageList.get(i).getType() < 200) {
                curQBCChatbean.setType(8);
            }
            if (pageList.get(i).getType() >= 300 && pageList.get(i).getType() < 400) {
                curQBCChatbean.setType(8);
            }
            // 200-299区间的消息按自己发送展示，并转换消息类型
            if (pageList.get(i).getType() >= 200 && pageList.get(i).getType() < 300) {
                // Types 200–299 are shown as sent by me, even when the uid belongs to the other
                // party.
                curQBCChatbean.setType(2);
                // The source record's type is changed, and styleCode below copies the changed
                // value. 244 becomes 44, 226 and 251 keep their value, and any other type in the
                // range becomes 7. For example, type 210 ends with display type 2 and styleCode
                // "7".
                if (pageList.get(i).getType() == 244) {
                    pageList.get(i).setType(Integer.parseInt("44"));
                } else if (pageList.get(i).getType() == 226) {
                    pageList.get(i).setType(Integer.parseInt("226"));
                } else if (pageList.get(i).getType() == 251) {
                    pageList.get(i).setType(Integer.parseInt("251"));
                } else {
                    pageList.get(i).setType(Integer.parseInt("7"));
                }
            }

            // This check runs after the rewrite, so it sees the rewritten type. A record of type
            // 53 gets display type 44, replacing the direction set above.
            if (("" + pageList.get(i).getType()).equals("53")) {
                curQBCChatbean.setType(Integer.parseInt("44"));
            }
            // Both userIndexId and userId take the record's uid. ismyMsg(QBCChatbean) later reads
            // userIndexId.
            curQBCChatbean.setUserIndexId(pageList.get(i).getUid());
            curQBCChatbean.userId = pageList.get(i).getUid();
            curQBCChatbean.setId(pageList.get(i).getMessageId());
            curQBCChatbean.setContent(pageList.get(i).getContent());
            curQBCChatbean.setTimestamp(pageList.get(i).getTimestamp());
            // The raw timestamp is kept for Msghasmin, and replyTime holds the formatted text from
            // DateUtils.
            curQBCChatbean.setReplyTime(DateUtils.getTime(pageList.get(i).getTimestamp()));
            // A new styleJo holds the record type as text; dataChange later parses it back into an
            // int.
            curQBCChatbean.styleJo = new QBCChatbean.StyleJoBean();
            curQBCChatbean.styleJo.styleCode = "" + pageList.get(i).getType();
            curQBCChatbean.dStatus = pageList.get(i).getStatus();
            // Every converted record is marked as sent successfully, and its status is copied into
            // dStatus.
            curQBCChatbean.setSendSuccess(true);
            QBCChatbeanpageList.add(curQBCChatbean);
        }
        return QBCChatbeanpageList;
    }

    /**
     * 数据层的转换
     */
    public QBCMessageListBean dataChange(QBCChatbean pageList) {
        // Reverse of filterPageList. The display type (1, 2, 8 or 44) is not carried back; the
        // type comes from styleCode. This needs a non-null styleJo and a numeric styleCode,
        // otherwise it throws NullPointerException or NumberFormatException. A record that started
        // as 244 comes back as type 44.
        QBCMessageListBean curQBCMessageListBean = new QBCMessageListBean();
        curQBCMessageListBean.setUid(pageList.userIndexId);
        curQBCMessageListBean.setMessageId(pageList.id);
        curQBCMessageListBean.setContent(pageList.content);// 设置传递过来的内容-历史消息的内容
        curQBCMessageListBean.setTimestamp(pageList.timestamp);
        curQBCMessageListBean.setType(Integer.parseInt(pageList.styleJo.styleCode));
        curQBCMessageListBean.setStatus(pageList.dStatus);
        return curQBCMessageListBean;
    }

    /**
     * 发送图片或语音聊天内容
     *
     * @param sendmegtype 3语音 2图片
     */
    public void sendChatImg(final QBCChatbean mQBCChatbean, @NonNull final File file, @NonNull final String userId, @NonNull final String dialoguleId, String extendData, final String sendmegtype, final SubscriberNetWork<String> subscriberNetWork) {
        // Defaults to image. Any sendmegtype other than "3" is uploaded with type "2".
        String type = "2";
        final String finalDuration;
        if (sendmegtype.equals("3")) {
            type = "3";
            String duration = "";
            try {
                // Reads the AMR file's duration and keeps only the whole part, so "12.7" becomes
                // "12". If reading throws IOException, the duration stays "" and the message is
                // sent with an empty duration.
                duration = "" + QBCStrUtil.getAmrDurationLong(file.getAbsolutePath());
                if (duration.contains(".")) {
                    duration = duration.split("\\.")[0];
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Copied to a final local so the anonymous upload and IM callbacks can use it.
            finalDuration = duration;
        } else {
            type = "2";
            finalDuration = "";
        }

        // The file is uploaded first, and the IM send happens only inside onSuccess, so a failed
        // upload never reaches imsend. mString carries the remote path returned by the upload.
        QBCCosServiceCfg.instance(mContext).sendimfile_private("IM", file, QBCAppConfig.Wenzhen_Sign, type, new QBCCosServiceCfg.ZJJK_UPLoad() {
            @Override
            public void onSuccess(String code, String fileType, String mString) {


                // Branches on the fileType echoed back by the upload. The passed bean's content is
                // replaced with JSON holding a placeholder text, the remote and local paths and
                // the file name, plus the duration for voice. A fileType other than "2" or "3"
                // leaves content unchanged.
                if (fileType.equals("3")) {
                    // 语音
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[语音]";
                    mSendContentBody.remotePath = "" + mString;
                    mSendContentBody.localPath = "" + file.getPath();
                    mSendContentBody.fileName = "" + file.getName();
                    mSendContentBody.duration = finalDuration;
                    mQBCChatbean.content = GsonUtils.getGson().toJson(mSendContentBody);

                } else if (fileType.equals("2")) {
                    // 图片
                    SendContentBody mSendContentBody = new SendContentBody();
                    mSendContentBody.text = "[图片]";
                    mSendContentBody.remotePath = "" + mString;
                    mSendContentBody.localPath = "" + file.getPath();
                    mSendContentBody.fileName = "" + file.getName();
                    mQBCChatbean.content = GsonUtils.getGson().toJson(mSendContentBody);
                }
                // The same fields are passed to imsend one by one. The message type sent is the
                // caller's sendmegtype as given, not the upload type chosen above.
                QBCImSingleBean.getInstance().imsend(QBCAppConfig.identType,  dialoguleId ,  "" + sendmegtype,  "",  "" + mString, "" + file.getPath(),  "" + file.getName(), finalDuration, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String params) {
                        // Exceptions thrown by the subscriber's result handler are caught and
                        // printed, so they do not propagate into the IM library's callback.
                        try {
                            subscriberNetWork.showNetResult(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(String params) {
                        // The IM failure text is shown as a toast and passed to the subscriber
                        // unchanged.
                        ToastCenterUtils.toastCentershow(mContext,  params);
                        subscriberNetWork.showErrorInfo(params);
                    }
                });
            }

            @Override
            public void onFail(String code, String fileType, String mString) {
                // The upload's code and message are ignored. The subscriber and the toast both get
                // a fixed network-error text.
                subscriberNetWork.showErrorInfo("网络异常,请检查网络环境");
                ToastCenterUtils.toastCentershow(mContext,  "网络异常,请检查网络环境");

            }
        }, (QBCCommonAppCompatActivity) mContext);
    }

    /**
     * 语音听完，更新状态
     */
    public void videomessage(String id, SubscriberNetWork<Object> subscriberNetWork) {
        // Every request method follows this pattern. It builds token headers from the Context and
        // a body, and maps the QBCHttpResult through a result function (the WithTime variant
        // here). It then subscribes on io, observes on the main thread and drops items under
        // backpressure. Only the body's id is set.
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        qbCgetcyypBody.id = id;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().videomessage(qbCgetcyypBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取会话信息
     */
    public void getdialogue(String curdialogueId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        // Uses the same body type as videomessage, but fills dialogueId instead of id.
        qbCgetcyypBody.dialogueId = curdialogueId;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getdialogue(qbCgetcyypBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 增加条数
     */
    public void zengjiatiaoshu(String consultId, String imNum, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCdurationBody mQBCdurationBody = new QBCdurationBody();
        // consultId and imNum are passed as given strings, with no parsing or checks here.
        mQBCdurationBody.consultId = consultId;
        mQBCdurationBody.imNum = imNum;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().increasenum(mQBCdurationBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 增加时长
     */
    public void zengjiashichang(String curdialogueId, String time, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCdurationBody mQBCdurationBody = new QBCdurationBody();
        mQBCdurationBody.dialogueId = curdialogueId;
        // The time string goes into freeDuration unchanged, next to the dialogue id.
        mQBCdurationBody.freeDuration = time;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().increaseduration(mQBCdurationBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFuncwithTime<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取判读报告URL
     * 判读接口
     */
    public void getReportByUuid(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCYungFwBody mQBCMessagesreceivergetBody = new QBCYungFwBody();
        // The id is sent as szyUuid. From here on the methods map with QBCHttpResultStrFunc
        // instead of the WithTime variant used by the four methods above.
        mQBCMessagesreceivergetBody.szyUuid = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getReportByUuid(mQBCMessagesreceivergetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 修改我发送的消息状态
     */
    public void messagesreceiverget(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCMessagesreceivergetBody mQBCMessagesreceivergetBody = new QBCMessagesreceivergetBody();
        // Only the id is filled in before posting.
        mQBCMessagesreceivergetBody.id = id;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().messagesreceiverget(mQBCMessagesreceivergetBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取未支付金额（weichang接口）
     */
    public void getNotPayDetails_weichang(QBCGetdialogueBean mQBCGetdialogueBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetNotPayDetailsBody mQBCGetNotPayDetailsBody = new QBCGetNotPayDetailsBody();
        // orgCode always comes from the logged-in profile, whatever bean is passed.
        mQBCGetNotPayDetailsBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        // A null bean is replaced by an empty one so the request is still sent. patientId, visitNo
        // and nullahNumber then keep the empty bean's default values.
        if (mQBCGetdialogueBean == null) {
            mQBCGetdialogueBean = new QBCGetdialogueBean();
        }
        mQBCGetNotPayDetailsBody.patientId = mQBCGetdialogueBean.hisPatientId;
        mQBCGetNotPayDetailsBody.visitNo = mQBCGetdialogueBean.visitNo;
        mQBCGetNotPayDetailsBody.nullahNumber = mQBCGetdialogueBean.nullahNumber;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getNotPayDetails_weichang(mQBCGetNotPayDetailsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取未支付金额（huayou接口）
     */
    public void getNotPayDetails_huayou(QBCGetdialogueBean mQBCGetdialogueBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetNotPayDetailsBody mQBCGetNotPayDetailsBody = new QBCGetNotPayDetailsBody();
        mQBCGetNotPayDetailsBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (mQBCGetdialogueBean == null) {
            mQBCGetdialogueBean = new QBCGetdialogueBean();
        }
        mQBCGetNotPayDetailsBody.patientId = mQBCGetdialogueBean.hisPatientId;
        mQBCGetNotPayDetailsBody.visitNo = mQBCGetdialogueBean.visitNo;
        mQBCGetNotPayDetailsBody.nullahNumber = mQBCGetdialogueBean.nullahNumber;
        // Builds the same body as getNotPayDetails_weichang and differs only in the endpoint
        // called.
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().getNotPayDetails_huayou(mQBCGetNotPayDetailsBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 获取未支付金额
     */
    public void getNotPayDetails(QBCGetdialogueBean mQBCGetdialogueBean, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetNotPayDetailsBody mQBCGetNotPayDetailsBody = new QBCGetNotPayDetailsBody();
        mQBCGetNotPayDetailsBody.orgCode = QBCUserInfoBean.getQBCUserInfoBean(mContext).getOrgCode();
        if (mQBCGetdialogueBean == null) {
            mQBCGetdialogueBean = new QBCGetdialogueBean();
        }
        mQBCGetNotPayDetailsBody.patientId = mQBCGetdialogueBean.hisPatientId;
        mQBCGetNotPayDetailsBody.visitNo = mQBCGetdialogueBean.visitNo;
        Observable<QBCHttpResult<Object>> httpResultObservable;
        // The default endpoint's Observable is built first. When is_xinji_zuhu is set, idCardNo is
        // added and the variable is replaced, so only the xinji Observable is subscribed. Unlike
        // the two variants above, nullahNumber is not set here.
        httpResultObservable = QBCHttpUtil.getApiServer().getNotPayDetails(mQBCGetNotPayDetailsBody, headmap);
        if (QBCAppConfig.is_xinji_zuhu) {
            mQBCGetNotPayDetailsBody.idCardNo = mQBCGetdialogueBean.cardNo;
            httpResultObservable = QBCHttpUtil.getApiServer().getNotPayDetails_xinji(mQBCGetNotPayDetailsBody, headmap);
        }
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 患者医生绑定关系
     */
    public void planuserlistbd(String curdialogueId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody qbCgetcyypBody = new QBCGetdialogueBody();
        // Looks up by dialogueId in the shared dialogue body.
        qbCgetcyypBody.dialogueId = curdialogueId;

        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().planuserlistbd(qbCgetcyypBody, headmap);

        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 根据商品id集合查询商品信息
     */
    public void goodskeywordmap(String id, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGoodskeywordBody mQBCGoodskeywordBody = new QBCGoodskeywordBody();
        // The single id is wrapped in a one-element uids list.
        mQBCGoodskeywordBody.uids = new ArrayList<>();
        mQBCGoodskeywordBody.uids.add(id);
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().goodskeyword(mQBCGoodskeywordBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 查询商家可售
     */
    public void marketconfigget(SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCShopBody mQBCBaseBody = new QBCShopBody();
        // tenantId from the profile is the only field sent.
        mQBCBaseBody.tenantId = QBCUserInfoBean.getQBCUserInfoBean(mContext).getTenantId();
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().marketconfigget(mQBCBaseBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 绑定房间与收发双方
     */
    public void bindroom(String consultId, String roomId, String doctor_deviceId, String p_deviceId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCBindroomBody mQBCBindroomBody = new QBCBindroomBody();
        mQBCBindroomBody.consultId = consultId;
        mQBCBindroomBody.roomId = roomId;
        // The doctor's device id goes to sendUserId and the patient's to receiverUserId.
        mQBCBindroomBody.sendUserId = doctor_deviceId;
        mQBCBindroomBody.receiverUserId = p_deviceId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().bindroom(mQBCBindroomBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 推送处方信息
     */
    public void pushmessagechat(QBCGetdialogueBean mQBCGetdialogueBean, String mSence, String mcontent, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        // Headers are built before this check. A null bean returns without any request and without
        // calling the subscriber, so none of its handlers run.
        if (mQBCGetdialogueBean == null) {
            return;
        }
        QBCPushmsgchatBody mQBCPushmsgchatBody = new QBCPushmsgchatBody();
        // consultId comes from the bean's id, and the scene string is sent as objectId.
        mQBCPushmsgchatBody.consultId = mQBCGetdialogueBean.getId();
        mQBCPushmsgchatBody.content = mcontent;
        mQBCPushmsgchatBody.doctorUid = mQBCGetdialogueBean.getDoctorUid();
        mQBCPushmsgchatBody.applyUid = mQBCGetdialogueBean.getApplyUid();
        mQBCPushmsgchatBody.objectId = mSence;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().pushmessagechat(mQBCPushmsgchatBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * 根据服务单查询服务详情
     */
    public void byconsult(String consultId, SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCByconsultBody mQBCBindroomBody = new QBCByconsultBody();
        // The consult id is sent in the body's id field.
        mQBCBindroomBody.id = consultId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().byconsult(mQBCBindroomBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    /**
     * Posts the dialogue id to the fwdlist endpoint through the same pipeline and result function
     * as the methods above.
     */
    public void fwdlist(String dialogueId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody mQBCGetdialogueBody = new QBCGetdialogueBody();
        mQBCGetdialogueBody.dialogueId = dialogueId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().fwdlist(mQBCGetdialogueBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }

    public void wdflag(String consultId, final SubscriberNetWork<Object> subscriberNetWork) {
        Map<String, Object> headmap = QBCHttpUtil.getQBCParamMap_ZH_Token(mContext);
        QBCGetdialogueBody mQBCGetdialogueBody = new QBCGetdialogueBody();
        // Uses the dialogue body type, but the consult id goes into its id field rather than
        // dialogueId.
        mQBCGetdialogueBody.id = consultId;
        Observable<QBCHttpResult<Object>> httpResultObservable = QBCHttpUtil.getApiServer().wdflag(mQBCGetdialogueBody, headmap);
        httpResultObservable.map(new QBCHttpResultStrFunc<>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(subscriberNetWork);
    }
}
