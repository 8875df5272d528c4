/*
 * Declares two event payload types for an event bus: an empty signal that forces logout, and an
 * error-log event carrying one message string.
 */
package com.ak.commonlibrary.rxandroid;

/**
 * 类描述: 公共 EventBus 事件
 */
public class EventCommonBiz {

    /**
     * 登录失效，强制退出登录
     */
    public static class ForceLogoutEvent {
        public ForceLogoutEvent() {
        }
    }

    /**
     * 接口错误日志
     */
    public static class ErreoInfoLog {
        public String msg;

        public ErreoInfoLog(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }
    }
}
