package com.example.myim;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.rxandroid.SubscriberNetWork;
import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.web.QBCEvent;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResult;
import com.ak.zjjk.zjjkqbc.http.QBCHttpResultStrFunc;
import com.ak.zjjk.zjjkqbc.http.QBCHttpUtil;
import com.ak.commonlibrary.rxandroid.RetrofitUtils;
import com.example.myim.bean.MSGpullPushListBean;
import com.example.myim.bean.QBCDialogueListBean;
import com.example.myim.bean.QBCDialogueMsgBean;
import com.example.myim.bean.QBCMSGgetBoxListBean;
import com.example.myim.bean.QBCMessageListBean;
import com.example.myim.db.QBCImDbHelper;
import com.example.myim.http.QBCImApiServer;
import com.example.myim.http.httpBean.QBCGetMsgListByDialogueIdBean;
import com.example.myim.http.httpBean.SendContentBody;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app's IM: keeps dialogues, chat messages and system message boxes in a local SQLite store
 * of the logged-in user (QBCImDbHelper) and exchanges them with the IM service over HTTP
 * (QBCImApiServer, JSON POST under the microservices host; that server is a stand-in). Local reads
 * answer at once; network calls answer through ImSingleBean.ImDataCallbackInterface on the main
 * thread, after the store has been updated. While the user is logged in (startReceiving …
 * stopReceiving) it pulls what is new on an interval and posts the events of a pull.
 */
public class QBCImSingleBean {

    /** Mirrors QBCAppConfig.appHuiduType (0 normal, 1 grey). */
    public static int appHuiduType = 0;

    /** Hook of the web pages' JS bridge (QBCBroserActivity hands "type"/"param" to the home screen). */
    public MainJsInterface mMainJsInterface;

    private SendOkInterface mSendOkInterface;

    private static QBCImSingleBean instance;
    private static QBCImApiServer apiServer;

    /** uid -> that user's store */
    private final Map<String, QBCImDbHelper> stores = new HashMap<>();

    /** Size of a page of local messages (first screen and older pages). */
    private static final int LOCAL_PAGE_SIZE = 20;

    /** Interval of the pull while the user is logged in (ms). */
    private static final long PULL_INTERVAL = 5000;
    private final Handler pullHandler = new Handler(Looper.getMainLooper());
    private final Runnable pullTask = new Runnable() {
        @Override
        public void run() {
            pull(false, null);
            pullHandler.postDelayed(this, PULL_INTERVAL);
        }
    };

    public interface MainJsInterface {
        void MainJsInterface(String type, String param, Activity curActivity);
    }

    public interface SendOkInterface {
        void SendOkInterface(String tag);
    }

    private QBCImSingleBean() {
    }

    public static synchronized QBCImSingleBean getInstance() {
        if (instance == null) {
            instance = new QBCImSingleBean();
        }
        return instance;
    }

    /**
     * The IM's HTTP interface, or null when it cannot be built (no host configured).
     */
    public static synchronized QBCImApiServer getApiServerInstance() {
        if (apiServer == null) {
            try {
                apiServer = RetrofitUtils.getInstance().getRetrofit(QBCAppConfig.ApiUrls.microservicesUrl()).create(QBCImApiServer.class);
            } catch (Exception e) {
                e.printStackTrace();
                apiServer = null;
            }
        }
        return apiServer;
    }

    public void setMainJsInterface(MainJsInterface mainJsInterface) {
        this.mMainJsInterface = mainJsInterface;
    }

    /**
     * Listener told (with the message type) after each message sent successfully.
     */
    public void SendOkInterface(SendOkInterface sendOkInterface) {
        this.mSendOkInterface = sendOkInterface;
    }

    // ================================================================ helpers

    private String myUid() {
        return QBCUserInfoBean.getQBCUserInfoBean(QBCApplication.getContext()).getUid();
    }

    /**
     * The store of the logged-in user.
     */
    private synchronized QBCImDbHelper db() {
        String uid = myUid();
        QBCImDbHelper helper = stores.get(uid);
        if (helper == null) {
            helper = new QBCImDbHelper(QBCApplication.getContext(), uid);
            stores.put(uid, helper);
        }
        return helper;
    }

    private Map<String, Object> head() {
        return QBCHttpUtil.getQBCParamMap_ZH_Token(QBCApplication.getContext());
    }

    /**
     * Runs a call: unwraps the envelope, lets "store" update the local store on the io thread,
     * then answers on the main thread.
     */
    private void run(Observable<QBCHttpResult<Object>> observable, final Func1<String, String> store, final ImSingleBean.ImDataCallbackInterface cb) {
        observable.map(new QBCHttpResultStrFunc<Object>())
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        return store == null ? s : store.call(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .subscribe(new SubscriberNetWork<String>() {
                    @Override
                    public void showNetResult(String s) throws JSONException {
                        if (cb != null) {
                            cb.success(s);
                        }
                    }

                    @Override
                    public void showErrorInfo(String mErrorInfo) {
                        if (cb != null) {
                            cb.fail(mErrorInfo);
                        }
                    }
                });
    }

    /** Text shown for a message in lists: the content's "text", or its "title". */
    private static String showText(QBCMessageListBean bean) {
        if (bean == null || bean.getContent() == null) {
            return "";
        }
        try {
            JSONObject jo = new JSONObject(bean.getContent());
            if (jo.has("text")) {
                return jo.getString("text");
            }
            if (jo.has("title")) {
                return jo.getString("title");
            }
            return "[消息]";
        } catch (Exception e) {
            return bean.getContent();
        }
    }

    private boolean saveMessage(QBCMessageListBean bean) {
        return db().saveMessage(bean, showText(bean));
    }

    private QBCImApiServer api(ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = getApiServerInstance();
        if (server == null && cb != null) {
            cb.fail("网络异常,请检查网络环境");
        }
        return server;
    }

    // ================================================================ sending

    /**
     * Sends a message of type msgType to the dialogue. For type "1" content is the plain text;
     * for media (content empty, remotePath set) the content JSON is built from the paths; any
     * other content is sent as it is (card JSON).
     */
    public void imsend(String identType, String dialogueId, String msgType, String content, String remotePath,
                       String localPath, String fileName, ImSingleBean.ImDataCallbackInterface cb) {
        imsend(identType, dialogueId, msgType, content, remotePath, localPath, fileName, "", cb);
    }

    public void imsend(String identType, String dialogueId, String msgType, String content, String remotePath,
                       String localPath, String fileName, String duration, ImSingleBean.ImDataCallbackInterface cb) {
        send(null, identType, dialogueId, msgType, content, remotePath, localPath, fileName, duration, cb);
    }

    /**
     * Sends a text that quotes another message (its JSON goes into extendContent).
     */
    public void imsend_yinyong(QBCMessageListBean yinyong, String identType, String dialogueId, String msgType, String content,
                               String remotePath, String localPath, String fileName, ImSingleBean.ImDataCallbackInterface cb) {
        send(yinyong, identType, dialogueId, msgType, content, remotePath, localPath, fileName, "", cb);
    }

    private void send(QBCMessageListBean yinyong, String identType, final String dialogueId, final String msgType, String content,
                      String remotePath, String localPath, String fileName, String duration, final ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        String sendContent = content;
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(remotePath)) {
            SendContentBody body = new SendContentBody();
            if ("2".equals(msgType)) {
                body.text = "[图片]";
            } else if ("3".equals(msgType)) {
                body.text = "[语音]";
            } else if ("4".equals(msgType)) {
                body.text = "[视频]";
            } else {
                body.text = "[文件]";
            }
            body.remotePath = remotePath;
            body.localPath = localPath;
            body.fileName = fileName;
            body.duration = duration;
            sendContent = GsonUtils.getGson().toJson(body);
        } else if ("1".equals(msgType)) {
            SendContentBody body = new SendContentBody();
            body.text = content;
            if (yinyong != null) {
                body.extendContent = GsonUtils.getGson().toJson(yinyong);
            }
            sendContent = GsonUtils.getGson().toJson(body);
        }
        final String uid = myUid();
        final int type = Integer.parseInt(msgType);
        final String finalContent = sendContent;
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("identType", identType);
        map.put("dialogueId", dialogueId);
        map.put("type", type);
        map.put("content", sendContent);
        run(server.messageSend(map, head()), new Func1<String, String>() {
            @Override
            public String call(String s) {
                QBCMessageListBean bean = GsonUtils.getGson().fromJson(s, QBCMessageListBean.class);
                if (bean.getDialogueId() == null) {
                    bean.setDialogueId(dialogueId);
                }
                if (bean.getUid() == null) {
                    bean.setUid(uid);
                }
                if (bean.getContent() == null) {
                    bean.setContent(finalContent);
                    bean.setType(type);
                }
                saveMessage(bean);
                return bean.getMessageId();
            }
        }, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                if (cb != null) {
                    cb.success(params);
                }
                if (mSendOkInterface != null) {
                    mSendOkInterface.SendOkInterface(msgType);
                }
            }

            @Override
            public void fail(String params) {
                if (cb != null) {
                    cb.fail(params);
                }
            }
        });
    }

    public void recallMsg(final String messageId, ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", myUid());
        map.put("messageId", messageId);
        run(server.messageRecall(map, head()), new Func1<String, String>() {
            @Override
            public String call(String s) {
                db().setMessageStatus(messageId, 1);
                return messageId;
            }
        }, cb);
    }

    /**
     * Replaces the stored content of a message (e.g. after a media file was fetched).
     */
    public void setMsgUpdate(String messageId, String content) {
        db().setMessageContent(messageId, content);
    }

    // ================================================================ reading messages

    /**
     * The newest page of the dialogue's stored messages, ascending.
     */
    public List<QBCMessageListBean> getNewMsg(String dialogueId) {
        return db().getLatestMessages(dialogueId, LOCAL_PAGE_SIZE);
    }

    /**
     * Stored messages of the dialogue after the offset, ascending.
     */
    public List<QBCMessageListBean> getNewMsg(String dialogueId, String offset) {
        return db().getMessagesAfter(dialogueId, toLong(offset));
    }

    /**
     * The page of stored messages just before the offset, ascending.
     */
    public List<QBCMessageListBean> getOldMsg(String dialogueId, String offset) {
        return db().getMessagesBefore(dialogueId, toLong(offset), LOCAL_PAGE_SIZE);
    }

    /**
     * A stored message; a message that is not stored gives an empty bean (offset 0).
     */
    public QBCMessageListBean getOneMsg(String messageId) {
        QBCMessageListBean bean = db().getMessage(messageId);
        return bean == null ? new QBCMessageListBean() : bean;
    }

    /**
     * Highest offset of all stored messages ("0" when none).
     */
    public String getMaxoffset() {
        return String.valueOf(db().getMaxOffset());
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * One page of the dialogue's messages from the server, older than offset ("0" = newest);
     * they are stored, and the answer is the page as JSON ({list, total}).
     */
    public void getMsgListByDialogueId(String dialogueId, String offset, int pageIndex, int pageSize, ImSingleBean.ImDataCallbackInterface cb) {
        getMsgList(dialogueId, offset, pageIndex, pageSize, null, null, cb);
    }

    /**
     * As getMsgListByDialogueId, within the time window sTime…eTime ("yyyy-MM-dd HH:mm:ss").
     */
    public void getMsgListByDialogueIdByTime(String dialogueId, String offset, int pageIndex, int pageSize, String sTime, String eTime,
                                             ImSingleBean.ImDataCallbackInterface cb) {
        getMsgList(dialogueId, offset, pageIndex, pageSize, sTime, eTime, cb);
    }

    private void getMsgList(final String dialogueId, String offset, int pageIndex, int pageSize, String sTime, String eTime,
                            ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", myUid());
        map.put("dialogueId", dialogueId);
        map.put("offset", offset);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", pageSize);
        if (sTime != null) {
            map.put("startTime", sTime);
        }
        if (eTime != null) {
            map.put("endTime", eTime);
        }
        run(server.messageList(map, head()), new Func1<String, String>() {
            @Override
            public String call(String s) {
                QBCGetMsgListByDialogueIdBean page = GsonUtils.getGson().fromJson(s, QBCGetMsgListByDialogueIdBean.class);
                if (page != null && page.getList() != null) {
                    for (QBCMessageListBean bean : page.getList()) {
                        if (bean.getDialogueId() == null) {
                            bean.setDialogueId(dialogueId);
                        }
                        saveMessage(bean);
                    }
                }
                return s;
            }
        }, cb);
    }

    /**
     * Marks the dialogues read for the user, on the server and in the store. cb may be null.
     */
    public void setMsgReadByUserId(String uid, List<String> dialogueIds, ImSingleBean.ImDataCallbackInterface cb) {
        for (String dialogueId : dialogueIds) {
            db().setUnreadCount(dialogueId, "0");
        }
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("dialogueIds", dialogueIds);
        run(server.messageRead(map, head()), null, cb);
    }

    /**
     * Pulls every new message of the user's dialogues (offset above the newest one pulled) and the
     * new system messages, stores them, then posts QBCEvent.UpdateXiezuoMsg (JSON list of
     * QBCDialogueMsgBean holding the new messages of others) and QBCEvent.UpdateMsg.
     * The answer is that JSON list.
     */
    public void pullAllMsg(final ImSingleBean.ImDataCallbackInterface cb) {
        pull(true, cb);
    }

    /**
     * Starts receiving: a pull every PULL_INTERVAL ms until stopReceiving (the user logs out).
     */
    public void startReceiving() {
        pullHandler.removeCallbacks(pullTask);
        pullHandler.postDelayed(pullTask, PULL_INTERVAL);
    }

    public void stopReceiving() {
        pullHandler.removeCallbacks(pullTask);
    }

    /**
     * As pullAllMsg; unless "always", QBCEvent.UpdateMsg is posted only when the pull brought
     * something new.
     */
    private void pull(final boolean always, final ImSingleBean.ImDataCallbackInterface cb) {
        final QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        final String me = myUid();
        final QBCImDbHelper store = db();
        final boolean[] changed = new boolean[1];
        Map<String, Object> map = new HashMap<>();
        map.put("uid", me);
        map.put("identType", QBCAppConfig.identType);
        map.put("offset", String.valueOf(store.getState(QBCImDbHelper.STATE_OFFSET)));
        run(server.messagePull(map, head()), new Func1<String, String>() {
            @Override
            public String call(String s) {
                List<QBCDialogueMsgBean> list = null;
                if (!TextUtils.isEmpty(s)) {
                    list = GsonUtils.getGson().fromJson(s, new TypeToken<List<QBCDialogueMsgBean>>() {
                    }.getType());
                }
                List<QBCDialogueMsgBean> fromOthers = new ArrayList<>();
                if (list != null) {
                    for (QBCDialogueMsgBean msgBean : list) {
                        changed[0] = true;
                        QBCDialogueListBean dialogue = new QBCDialogueListBean();
                        dialogue.setDialogueId(msgBean.getDialogueId());
                        dialogue.setName(msgBean.getName());
                        dialogue.setScene(msgBean.getScene());
                        dialogue.setUpdateTime(msgBean.getUpdateTime());
                        dialogue.setTimestamp(msgBean.getTimestamp());
                        dialogue.setDialogueMembers(msgBean.getDialogueMembers());
                        QBCDialogueListBean old = store.getDialogue(msgBean.getDialogueId());
                        store.saveDialogue(dialogue);
                        int unread = 0;
                        List<QBCMessageListBean> newOfOthers = new ArrayList<>();
                        if (msgBean.getMessageList() != null) {
                            for (QBCMessageListBean bean : msgBean.getMessageList()) {
                                if (bean.getDialogueId() == null) {
                                    bean.setDialogueId(msgBean.getDialogueId());
                                }
                                if (store.saveMessage(bean, showText(bean)) && !TextUtils.equals(bean.getUid(), me)) {
                                    unread++;
                                    newOfOthers.add(bean);
                                }
                                store.raiseState(QBCImDbHelper.STATE_OFFSET, bean.getOffset());
                            }
                        }
                        if (!TextUtils.isEmpty(msgBean.getUnreadCount())) {
                            store.setUnreadCount(msgBean.getDialogueId(), msgBean.getUnreadCount());
                        } else {
                            int before = old == null ? 0 : (int) toLong(old.getUnreadCount());
                            store.setUnreadCount(msgBean.getDialogueId(), String.valueOf(before + unread));
                        }
                        if (newOfOthers.size() > 0) {
                            msgBean.setMessageList(newOfOthers);
                            fromOthers.add(msgBean);
                        }
                    }
                }
                return GsonUtils.getGson().toJson(fromOthers);
            }
        }, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(final String params) {
                pullBox(server, me, store, changed, new ImSingleBean.ImDataCallbackInterface() {
                    @Override
                    public void success(String s) {
                        done();
                    }

                    @Override
                    public void fail(String s) {
                        done();
                    }

                    private void done() {
                        if (!"[]".equals(params)) {
                            EventBus.getDefault().post(new QBCEvent.UpdateXiezuoMsg(params));
                        }
                        if (always || changed[0]) {
                            EventBus.getDefault().post(new QBCEvent.UpdateMsg(""));
                        }
                        if (cb != null) {
                            cb.success(params);
                        }
                    }
                });
            }

            @Override
            public void fail(String params) {
                if (cb != null) {
                    cb.fail(params);
                }
            }
        });
    }

    private void pullBox(QBCImApiServer server, String me, final QBCImDbHelper store, final boolean[] changed, ImSingleBean.ImDataCallbackInterface cb) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", me);
        map.put("identType", QBCAppConfig.identType);
        map.put("timestamp", String.valueOf(store.getState(QBCImDbHelper.STATE_BOX_TIMESTAMP)));
        run(server.boxList(map, head()), new Func1<String, String>() {
            @Override
            public String call(String s) {
                if (TextUtils.isEmpty(s)) {
                    return s;
                }
                List<QBCMSGgetBoxListBean> boxes = GsonUtils.getGson().fromJson(s, new TypeToken<List<QBCMSGgetBoxListBean>>() {
                }.getType());
                if (boxes != null) {
                    for (QBCMSGgetBoxListBean box : boxes) {
                        store.saveBox(box);
                        if (box.getMessages() != null) {
                            for (MSGpullPushListBean msg : box.getMessages()) {
                                if (msg.getBoxCode() == null) {
                                    msg.setBoxCode(box.getBoxCode());
                                }
                                store.saveBoxMsg(msg);
                                store.raiseState(QBCImDbHelper.STATE_BOX_TIMESTAMP, toLong(msg.getTimestamp()));
                                changed[0] = true;
                            }
                        }
                    }
                }
                return s;
            }
        }, cb);
    }

    // ================================================================ dialogues

    public List<QBCDialogueListBean> getAllDialogue(List<String> scenes) {
        return db().getDialogues(scenes);
    }

    public QBCDialogueListBean getOneDialogue(String dialogueId) {
        return db().getDialogue(dialogueId);
    }

    public void deleteOneDialogue(String dialogueId) throws SQLException {
        db().deleteDialogue(dialogueId);
    }

    /**
     * Keeps (or clears, with "") the unsent text of a dialogue.
     */
    public void saveNeedSendMsgDialogue(String dialogueId, String needSendMsg) {
        db().setNeedSendMsg(dialogueId, needSendMsg);
    }

    /**
     * Adds the user to the dialogue on the server and stores the dialogue; answers its JSON.
     */
    public void addDialogue(String uid, String dialogueId, ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("dialogueId", dialogueId);
        run(server.dialogueUserAdd(map, head()), storeDialogue, cb);
    }

    /**
     * Finds or creates the dialogue of a doctor and a patient for a scene (e.g. "GRAPHIC_CONSULT").
     * name is a title, nameJson the stored dialogue name; answers the dialogue JSON.
     */
    public void createNewDialogue_rule(String doctorUid, String patientUid, String name, String nameJson, String scene, String extendData,
                                       ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uids", Arrays.asList(doctorUid, patientUid));
        map.put("title", name);
        map.put("name", nameJson);
        map.put("scene", scene);
        map.put("extendData", extendData);
        run(server.dialogueCreate(map, head()), storeDialogue, cb);
    }

    /**
     * As createNewDialogue_rule for a cooperation consult between two doctors (coopId = record id).
     */
    public void createNewDialogue_rule_xiezuo(String coopId, String acceptUid, String applyUid, String name, String nameJson, String scene,
                                              String extendData, ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uids", Arrays.asList(acceptUid, applyUid));
        map.put("coopId", coopId);
        map.put("title", name);
        map.put("name", nameJson);
        map.put("scene", scene);
        map.put("extendData", extendData);
        run(server.dialogueCreate(map, head()), storeDialogue, cb);
    }

    private final Func1<String, String> storeDialogue = new Func1<String, String>() {
        @Override
        public String call(String s) {
            if (!TextUtils.isEmpty(s)) {
                db().saveDialogue(GsonUtils.getGson().fromJson(s, QBCDialogueListBean.class));
            }
            return s;
        }
    };

    // ================================================================ other services

    /**
     * The call device of a user; answers {uid, deviceId, meta}, fails when there is none.
     */
    public void getDeviceByUid(String uid, final ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        run(server.deviceGet(map, head()), null, new ImSingleBean.ImDataCallbackInterface() {
            @Override
            public void success(String params) {
                if (TextUtils.isEmpty(params)) {
                    cb.fail("对方不在线");
                } else {
                    cb.success(params);
                }
            }

            @Override
            public void fail(String params) {
                cb.fail(params);
            }
        });
    }

    /**
     * Sensitive words of a type ("0" confirm, "1" blocked); answers the JSON list [{words}].
     */
    public void sensitivelist(String type, ImSingleBean.ImDataCallbackInterface cb) {
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        run(server.sensitiveList(map, head()), null, cb);
    }

    // ================================================================ message boxes

    public List<QBCMSGgetBoxListBean> getdballBoxList() {
        return db().getBoxes();
    }

    /**
     * Stored messages of the box, newest first.
     */
    public List<MSGpullPushListBean> getdbnewMSGList(QBCMSGgetBoxListBean box) {
        return db().getBoxMsgs(box.getBoxCode(), -1, 0);
    }

    /**
     * Number of unread stored messages of the box.
     */
    public long getdbnewMSGNum(QBCMSGgetBoxListBean box) {
        return db().getBoxUnreadNum(box.getBoxCode());
    }

    public List<MSGpullPushListBean> getdballMSGList(String boxCode) {
        return db().getBoxMsgs(boxCode, -1, 0);
    }

    public List<MSGpullPushListBean> getdballMSGList(String boxCode, int limit, int offset) {
        return db().getBoxMsgs(boxCode, limit, offset);
    }

    /**
     * Stores one system message as it is now (e.g. read flag changed).
     */
    public void saveOneXTMSGList(MSGpullPushListBean bean) {
        db().saveBoxMsg(bean);
    }

    /**
     * Deletes the stored messages of the box.
     */
    public void deletedbnewMSG(QBCMSGgetBoxListBean box) throws SQLException {
        db().deleteBoxMsgs(box.getBoxCode());
    }

    /**
     * Marks every message of the boxes read, in the store and on the server.
     */
    public void MSGsetRead(String uid, String identType, String[] boxCodes, ImSingleBean.ImDataCallbackInterface cb) {
        for (String boxCode : boxCodes) {
            db().setBoxRead(boxCode);
        }
        QBCImApiServer server = api(cb);
        if (server == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("identType", identType);
        map.put("boxCodes", Arrays.asList(boxCodes));
        run(server.boxRead(map, head()), null, cb);
    }

    /**
     * Empties the local store (account or environment switch).
     */
    public void cleardb(Context context) {
        db().clearAll();
    }
}
