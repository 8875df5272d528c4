// Stand-in for the Tencent TUIRoom module (com.tencent.liteav.tuiroom, app-customised, native TRTC engine), written from this app's callers.
package com.tencent.liteav.tuiroom.ui;

/**
 * The room screen of the module. Sence tells where a room was opened from: "1" from a chat
 * (family consultation), "0" otherwise; the main screens ignore room events while it is "1".
 */
public class RoomMainActivity extends QBCRoomBaseCallActivity {

    public static String Sence = "0";
}
