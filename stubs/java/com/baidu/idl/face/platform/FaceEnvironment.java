// Stand-in for the Baidu face platform SDK (com.baidu.idl.face.platform, native face engine), written from this app's callers.
package com.baidu.idl.face.platform;

/**
 * Constants of the face SDK. This stand-in carries no tip texts, so getTipsId gives 0 (no tip) for
 * every status.
 */
public class FaceEnvironment {

    /** Time (ms) during which a lost face is not yet reported. */
    public static final long TIME_DETECT_NO_FACE_CONTINUOUS = 2000L;

    public static int getTipsId(FaceStatusNewEnum status) {
        return 0;
    }
}
