/*
 * Holds five boolean switches for the scan page, each true unless its setter changes it.
 * Implementing Serializable is what lets the object travel as an Intent extra.
 */
package com.hbzjjkinfo.unifiedplatform.widget.zxinglibrary.bean;

import java.io.Serializable;

/**
 * 类描述: 扫码页面配置（通过 Intent 的 "zxingConfig" 传给 CaptureActivity）
 */
public class ZxingConfig implements Serializable {

    /**
     * 扫码成功是否响铃
     */
    private boolean isPlayBeep = true;
    /**
     * 扫码成功是否震动
     */
    private boolean isShake = true;
    /**
     * 是否显示底部布局（闪光灯、相册）
     */
    private boolean isShowbottomLayout = true;
    /**
     * 是否显示相册按钮
     */
    private boolean isShowAlbum = true;
    /**
     * 是否显示闪光灯按钮
     */
    private boolean isShowFlashLight = true;

    /**
     * CaptureActivity reads this flag and isShake on each successful scan.
     */
    public boolean isPlayBeep() {
        return isPlayBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        isPlayBeep = playBeep;
    }

    public boolean isShake() {
        return isShake;
    }

    public void setShake(boolean shake) {
        isShake = shake;
    }

    public boolean isShowbottomLayout() {
        return isShowbottomLayout;
    }

    public void setShowbottomLayout(boolean showbottomLayout) {
        isShowbottomLayout = showbottomLayout;
    }

    public boolean isShowAlbum() {
        return isShowAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        isShowAlbum = showAlbum;
    }

    public boolean isShowFlashLight() {
        return isShowFlashLight;
    }

    public void setShowFlashLight(boolean showFlashLight) {
        isShowFlashLight = showFlashLight;
    }
}
