package com.example.myim;

/**
 * Shared callback type of the IM module. Every asynchronous call of QBCImSingleBean answers
 * through it, on the main thread: success gets the server data as a String (JSON or an id),
 * fail gets a text that can be shown to the user.
 */
public class ImSingleBean {

    public interface ImDataCallbackInterface {
        void success(String params);

        void fail(String params);
    }
}
