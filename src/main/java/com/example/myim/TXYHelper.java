package com.example.myim;

/**
 * Holds the audio/video (Tencent TRTC) account of the logged-in user. QBCTXYHelper keeps it
 * up to date on login/logout.
 */
public class TXYHelper {

    private static TXYHelper instance;

    /** Call account (device id) of the current user; "" when not logged in. */
    public String account = "";

    public static synchronized TXYHelper getInstance() {
        if (instance == null) {
            instance = new TXYHelper();
        }
        return instance;
    }
}
