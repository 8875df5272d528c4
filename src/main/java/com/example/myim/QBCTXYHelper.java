package com.example.myim;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.tencent.liteav.trtccalling.model.TRTCCalling;

/**
 * Audio/video calls of the chat. The Tencent TRTC/TIM transport is not available; the calls are
 * handed to the TRTC stand-in (com.tencent.liteav.trtccalling.model.TRTCCalling), which answers
 * through the callback fields the app's screens set.
 */
public class QBCTXYHelper {

    private static QBCTXYHelper instance;

    /** Call account (device id) and signature of the current user. */
    public String account = "";
    public String pwd = "";
    /** Dialogue of the call in progress; read and cleared by the main screen when the call ends. */
    public String dialoguleId = "";
    public boolean isLogin = false;

    public static synchronized QBCTXYHelper getInstance() {
        if (instance == null) {
            instance = new QBCTXYHelper();
        }
        return instance;
    }

    /**
     * Logs in to the call service with the account and signature of the current user.
     */
    public void login(String account, String pwd) {
        this.account = account == null ? "" : account;
        this.pwd = pwd == null ? "" : pwd;
        TXYHelper.getInstance().account = this.account;
        isLogin = true;
    }

    public void doLoginout() {
        QBCImSingleBean.getInstance().stopReceiving();
        account = "";
        pwd = "";
        dialoguleId = "";
        isLogin = false;
        TXYHelper.getInstance().account = "";
    }

    /**
     * Video call to the device of the patient, for a consultation and its dialogue.
     */
    public void sendCall(String deviceId, String consultId, String dialogueId) {
        call(deviceId, TRTCCalling.TYPE_VIDEO_CALL, dialogueId);
    }

    /**
     * Voice call, as sendCall.
     */
    public void sendCall_yuyin(String deviceId, String consultId, String dialogueId) {
        call(deviceId, TRTCCalling.TYPE_AUDIO_CALL, dialogueId);
    }

    private void call(String deviceId, int type, String dialogueId) {
        this.dialoguleId = dialogueId;
        TRTCCalling.sharedInstance(QBCApplication.getContext()).call(deviceId, type);
    }
}
