package com.hbzjjkinfo.unifiedplatform.model.web;

/**
 * 类描述: H5 录音操作（soundRecorder）参数
 */
public class SoundRecorderModel {
    private String action;
    private String callbacks;
    private String fileName;
    private String remotePath;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }
}
