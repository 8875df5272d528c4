package com.hbzjjkinfo.unifiedplatform.model.web;

/**
 * 类描述: H5 页面导航配置（扫一扫页面的标题等）
 */
public class ConfigNavigation {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
