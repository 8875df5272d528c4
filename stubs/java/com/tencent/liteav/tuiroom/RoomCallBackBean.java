// Stand-in for the Tencent TUIRoom module (com.tencent.liteav.tuiroom, app-customised, native TRTC engine), written from this app's callers.
package com.tencent.liteav.tuiroom;

/**
 * Hooks of the video room into the app: the room reports its events through mSendOkInterface
 * ("0"/"-1" heartbeat, "1" owner entered, "2" owner left, "3" member entered, "4" member left), for
 * the doctor curdoctorId in the dialogue dialogueId.
 */
public class RoomCallBackBean {

    public interface SendOkInterface {
        void SendOkInterface(String params);
    }

    private static RoomCallBackBean instance;

    public SendOkInterface mSendOkInterface;
    public String curdoctorId = "";
    public String dialogueId = "";

    public static synchronized RoomCallBackBean getInstance() {
        if (instance == null) {
            instance = new RoomCallBackBean();
        }
        return instance;
    }
}
