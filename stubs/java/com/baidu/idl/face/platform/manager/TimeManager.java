// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.manager;

/**
 * Timing of the liveness screens.
 */
public class TimeManager {

    private static final TimeManager INSTANCE = new TimeManager();

    private long activeAnimTime = 3000L;

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    public long getActiveAnimTime() {
        return activeAnimTime;
    }
}
