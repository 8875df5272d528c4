/*
 * Flattened card for one micro-app page, built in QBCWeiYingYongActivity and serialized whole with
 * Gson as the qbcwyy message text. Its field names therefore become the JSON keys that the
 * receiving side reads.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

/**
 * Micro-app card (IM type 51).
 */
public class QBCWyyIMBean {
    private String appName;
    /**
     * Holds the page name, not QBCWyyBean's own alias field.
     */
    private String alias;
    private String code;
    private String icon;
    private String notice;
    private String url;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
