// Stand-in for the Baidu face engine SDK (com.baidu.idl.main.facesdk, native code), written from this app's callers.
package com.baidu.idl.main.facesdk.model;

/**
 * Enumerations of the face engine.
 */
public class BDFaceSDKCommon {

    public enum BDFaceActionLiveType {
        BDFace_ACTION_LIVE_BLINK,
        BDFACE_ACTION_LIVE_OPEN_MOUTH,
        BDFACE_ACTION_LIVE_NOD,
        BDFACE_ACTION_LIVE_SHAKE_HEAD,
        BDFACE_ACTION_LIVE_LOOK_UP,
        BDFACE_ACTION_LIVE_TURN_LEFT,
        BDFACE_ACTION_LIVE_TURN_RIGHT,
        BDFACE_ACTION_LIVE_UP_DOWN
    }

    public enum BDFaceImageType {
        BDFACE_IMAGE_TYPE_RGBA,
        BDFACE_IMAGE_TYPE_YUV_NV21
    }

    /** Light colours of colour liveness, in the order WHITE, RED, GREEN, BLUE, YELLOW, FUCHSIA, AQUA. */
    public enum BDFaceFaceColorLiveType {
        BDFACE_COLOR_LIVE_WHITE,
        BDFACE_COLOR_LIVE_RED,
        BDFACE_COLOR_LIVE_GREEN,
        BDFACE_COLOR_LIVE_BLUE,
        BDFACE_COLOR_LIVE_YELLOW,
        BDFACE_COLOR_LIVE_FUCHSIA,
        BDFACE_COLOR_LIVE_AQUA
    }
}
