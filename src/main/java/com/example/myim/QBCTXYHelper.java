package com.example.myim;

import com.ak.zjjk.zjjkqbc.QBCApplication;
import com.tencent.liteav.trtccalling.model.TRTCCalling;

import java.util.Random;

/**
 * Audio/video calls of the chat. The Tencent TRTC/TIM transport is not available; the calls go
 * through the TRTC stand-in (com.tencent.liteav.trtccalling.model.TRTCCalling) and its callback
 * fields, which the app's screens set.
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
        call(deviceId, consultId, dialogueId);
    }

    /**
     * Voice call, as sendCall.
     */
    public void sendCall_yuyin(String deviceId, String consultId, String dialogueId) {
        call(deviceId, consultId, dialogueId);
    }

    private void call(String deviceId, String consultId, String dialogueId) {
        this.dialoguleId = dialogueId;
        TRTCCalling calling = TRTCCalling.sharedInstance(QBCApplication.getContext());
        // A room id of 6 digits, as the room screens use.
        String roomId = String.valueOf(100000 + new Random().nextInt(900000));
        if (calling.mRoomCallBackInterface != null) {
            calling.mRoomCallBackInterface.zjjkRoomCallBackInterface(roomId);
        }
        if (calling.mRoomStarCallBackInterface != null) {
            calling.mRoomStarCallBackInterface.zjjkRoomStarCallBackInterface(roomId);
        }
    }
}
