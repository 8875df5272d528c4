// Stand-in for the Tencent TRTC calling module (com.tencent.liteav.trtccalling, app-customised, native TRTC engine), written from this app's callers.
// There is no audio/video engine here: a call is kept (who was called and how), given a room, shown on a plain
// call screen (TRTCCallingActivity), and told to the app through its callback hooks.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.trtccalling.ui.TRTCCallingActivity;

import java.util.Random;

/**
 * The shared 1:1 call component and its hooks into the app.
 */
public class TRTCCalling {

    public static final int TYPE_AUDIO_CALL = 1;
    public static final int TYPE_VIDEO_CALL = 2;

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

    /** The call placed last: the callee's user id (device id), TYPE_AUDIO_CALL / TYPE_VIDEO_CALL, its room. */
    public String callUserId = "";
    public int callType;
    public String callRoomId = "";

    private TRTCCalling(Context context) {
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCalling(context);
        }
        return instance;
    }

    /**
     * Calls the user: creates the call's room (a 6-digit id, as the room screens use), tells the app, and opens the
     * call screen, which enters the room.
     */
    public void call(String userId, int type) {
        callUserId = userId == null ? "" : userId;
        callType = type;
        callRoomId = String.valueOf(100000 + new Random().nextInt(900000));
        if (mRoomCallBackInterface != null) {
            mRoomCallBackInterface.zjjkRoomCallBackInterface(callRoomId);
        }
        Context context = ContextUtils.getApplicationContext();
        Intent intent = new Intent(context, TRTCCallingActivity.class);
        intent.putExtra(TRTCCallingActivity.EXTRA_USER_ID, callUserId);
        intent.putExtra(TRTCCallingActivity.EXTRA_TYPE, type);
        intent.putExtra(TRTCCallingActivity.EXTRA_ROOM_ID, callRoomId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The caller entered the call's room (the call screen opened). */
    public void enterRoom(String roomId) {
        if (mRoomStarCallBackInterface != null) {
            mRoomStarCallBackInterface.zjjkRoomStarCallBackInterface(roomId);
        }
    }

    /** The caller hung up before anyone answered (there is no callee here): the call ends as "Cancel". */
    public void hangup() {
        if (mVideoStatesCallBackInterface != null) {
            mVideoStatesCallBackInterface.zjjkVideoStatesCallBackInterface("Cancel", "");
        }
    }
}
