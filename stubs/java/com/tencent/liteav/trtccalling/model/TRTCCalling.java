// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.trtccalling, app-customised, native TRTC engine), written from this app's callers.
// There is no audio/video engine here: the instance only carries the app's callback hooks.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;

/**
 * The shared 1:1 call component and its hooks into the app.
 */
public class TRTCCalling {

    /** A call room was created: roomId. */
    public interface RoomCallBackInterface {
        void zjjkRoomCallBackInterface(String roomId);
    }

    /** The caller entered the room: roomId. */
    public interface RoomStarCallBackInterface {
        void zjjkRoomStarCallBackInterface(String roomId);
    }

    /** A call ended: params is Cancel, onReject, NoResp or onOk; times is the call duration. */
    public interface VideoStatesCallBackInterface {
        void zjjkVideoStatesCallBackInterface(String params, String times);
    }

    private static TRTCCalling instance;

    public RoomCallBackInterface mRoomCallBackInterface;
    public RoomStarCallBackInterface mRoomStarCallBackInterface;
    public VideoStatesCallBackInterface mVideoStatesCallBackInterface;

    private TRTCCalling(Context context) {
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCalling(context);
        }
        return instance;
    }
}
