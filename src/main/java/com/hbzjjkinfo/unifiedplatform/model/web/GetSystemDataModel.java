package com.hbzjjkinfo.unifiedplatform.model.web;

/**
 * 类描述: H5 获取系统数据（getSystemData）参数
 */
public class GetSystemDataModel {
    private String valueKey;
    private String callback;
    private String fileName;

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
