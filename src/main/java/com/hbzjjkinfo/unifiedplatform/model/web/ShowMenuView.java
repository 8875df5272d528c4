package com.hbzjjkinfo.unifiedplatform.model.web;

/**
 * 类描述: H5 显示菜单界面（showMenuView）参数
 */
public class ShowMenuView {
    private String menuType;
    private String parameters;
    private String callbacks;

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getCallbacks() {
        return callbacks;
    }

    public void setCallbacks(String callbacks) {
        this.callbacks = callbacks;
    }
}
