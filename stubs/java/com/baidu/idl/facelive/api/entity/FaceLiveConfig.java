// Stand-in for the Baidu FaceLive SDK (com.baidu.idl.facelive.api, camera + native liveness), written from this app's callers.
package com.baidu.idl.facelive.api.entity;

import com.baidu.idl.face.platform.FaceConfig;

/**
 * Settings of a liveness run: the detection thresholds of FaceConfig plus the screens and
 * outputs of the liveness flow.
 */
public class FaceLiveConfig extends FaceConfig {

    private boolean showResultView = false;
    private boolean openRecord;
    private boolean showTimeoutDialog;
    private int outputImageType;
    private boolean ignoreRecordError;
    private boolean showLanguageSwitch;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();

    public boolean isShowResultView() {
        return showResultView;
    }

    public void setShowResultView(boolean showResultView) {
        this.showResultView = showResultView;
    }

    public void setOpenRecord(boolean openRecord) {
        this.openRecord = openRecord;
    }

    public void setIsShowTimeoutDialog(boolean showTimeoutDialog) {
        this.showTimeoutDialog = showTimeoutDialog;
    }

    public void setOutputImageType(int outputImageType) {
        this.outputImageType = outputImageType;
    }

    public void setIgnoreRecordError(boolean ignoreRecordError) {
        this.ignoreRecordError = ignoreRecordError;
    }

    public void setShowLanguageSwitch(boolean showLanguageSwitch) {
        this.showLanguageSwitch = showLanguageSwitch;
    }

    public LivenessValueModel getLivenessValueModel() {
        return livenessValueModel;
    }

    public void setLivenessValueModel(LivenessValueModel livenessValueModel) {
        this.livenessValueModel = livenessValueModel;
    }
}
