/*
 * Gson target for each element of the micro-app list response, parsed in
 * QBCWeiYingYongActivity.initData. Each app carries its pages as nested PageListBean entries.
 * Field names must match the JSON keys, because Gson maps by field name; a renamed field would
 * silently stay null. The chat card copies appName, code, icon and notice from the app, and
 * pageName and pageUrl from each page; id and alias are not copied in the shown code.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.util.List;

/**
 * A micro-app (micro-app/business/app/list/all) and its pages; a page with scene "医务端聊天附件栏" and enabledFlag "1" can be sent in the chat.
 */
public class QBCWyyBean {
    private String id;
    private String appName;
    private String code;
    private String icon;
    private String alias;
    private String notice;
    /**
     * Null when the JSON has no pageList key; when the key is present, Gson builds one
     * PageListBean per array element.
     */
    private List<PageListBean> pageList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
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

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<PageListBean> getPageList() {
        return pageList;
    }

    public void setPageList(List<PageListBean> pageList) {
        this.pageList = pageList;
    }

    /**
     * One page of a micro-app. Its pageName becomes the card's alias and its pageUrl becomes the
     * card's url.
     */
    public static class PageListBean {
        private String id;
        private String pageName;
        private String pageCode;
        private String pageUrl;
        private String scene;
        /**
         * Kept as a String rather than a boolean, so any check against it compares text.
         */
        private String enabledFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public String getPageCode() {
            return pageCode;
        }

        public void setPageCode(String pageCode) {
            this.pageCode = pageCode;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }
    }
}
