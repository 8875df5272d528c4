/*
 * Event holding a scan's content string and a Bundle of extras, both set once in the constructor
 * and only read afterwards.
 */
package com.ak.commonlibrary.thirdparty.zxing;

import android.os.Bundle;

/**
 * 类描述: 扫码结果 EventBus 事件
 */
public class QRResultEventBusBean<T> {

    private String content;
    private Bundle bundle;

    public QRResultEventBusBean(String content, Bundle bundle) {
        this.content = content;
        this.bundle = bundle;
    }

    public String getContent() {
        return content;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
