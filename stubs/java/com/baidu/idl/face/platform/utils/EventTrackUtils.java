// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform.utils;

import android.util.Log;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

/**
 * Trace of the liveness steps. The vendor writes it to a file for its own reports; this stand-in
 * writes it to the log.
 */
public class EventTrackUtils {

    private static final String TAG = "FaceEventTrack";
    private static final String[] COLOR_NAMES = {"白", "红", "绿", "蓝", "黄", "紫", "青"};

    public static void saveStringToFile(String text) {
        Log.d(TAG, text);
    }

    public static String getActionName(FaceStatusNewEnum status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case FaceLivenessActionTypeLiveEye:
                return "眨眨眼";
            case FaceLivenessActionTypeLiveMouth:
                return "张张嘴";
            case FaceLivenessActionTypeLivePitchUp:
                return "缓慢抬头";
            case FaceLivenessActionTypeLivePitchDown:
                return "缓慢低头";
            case FaceLivenessActionTypeLiveYawLeft:
                return "向左缓慢转头";
            case FaceLivenessActionTypeLiveYawRight:
                return "向右缓慢转头";
            case FaceLivenessActionTypeLiveYaw:
                return "缓慢摇头";
            case FaceLivenessActionTypeLivePitch:
                return "缓慢点头";
            default:
                return status.name();
        }
    }

    public static String getColorName(int color) {
        if (color >= 0 && color < COLOR_NAMES.length) {
            return COLOR_NAMES[color];
        }
        return "";
    }
}
