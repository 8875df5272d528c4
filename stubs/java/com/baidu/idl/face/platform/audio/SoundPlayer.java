// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.audio;

import android.content.Context;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * Decides when a status tip is given. The vendor plays a voice clip per status; this stand-in has
 * no clips, so it only keeps the pacing: a tip is due when the status changes or when the last one
 * is older than TIP_INTERVAL.
 */
public class SoundPlayer {

    private static final long TIP_INTERVAL = 2000L;

    private final Context context;
    private boolean enabled = true;
    private FaceStatusNewEnum lastStatus;
    private long lastTime;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public void setEnableSound(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean playSound(FaceStatusNewEnum status) {
        return play(status);
    }

    public boolean play(FaceStatusNewEnum status) {
        long now = System.currentTimeMillis();
        if (status != lastStatus || now - lastTime > TIP_INTERVAL) {
            lastStatus = status;
            lastTime = now;
            return true;
        }
        return false;
    }

    public void reset() {
        lastStatus = null;
        lastTime = 0;
    }

    public void release() {
        reset();
    }
}
