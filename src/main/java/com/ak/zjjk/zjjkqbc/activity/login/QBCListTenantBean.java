/*
 * One tenant row for a user. uid and tenantId sit behind accessors, tenantInfo reuses
 * QBCUserInfo_PingtaiBean.TenantInfoBean, and issel is a list selection flag that defaults to
 * false.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 用户所属租户（uaa/user/listTenantUser 的列表项）
 */
public class QBCListTenantBean {

    /**
     * 该租户下的用户uid（授权登录用）
     */
    private String uid;
    private String tenantId;
    public QBCUserInfo_PingtaiBean.TenantInfoBean tenantInfo;
    /**
     * 列表中是否选中
     */
    public boolean issel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
