/*
 * Holds the current user's profile, with nested staff and tenant objects, and persists the whole
 * object as one JSON string in the app's shared preferences file. The static getter parses the
 * stored string and falls back to an empty object, and the static setter serialises and commits
 * it. QBCUserInfoBean subclasses this type to add a token under a separate key, and
 * QBCLoginStates.cleardata removes this key on logout. The scalar fields are Strings behind getter
 * and setter pairs; staffInfo is a nested object with accessors, and tenantInfo is a public field.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

/**
 * 当前用户信息（uaa/auth/current/user/get 的返回），本地以JSON保存。
 * 登录后整体转存为 QBCUserInfoBean（同名字段 + 租户token）。
 */
public class QBCUserInfo_PingtaiBean {

    /**
     * Package-private so QBCLoginStates can remove the entry by name. The subclass declares its
     * own SP_KEY, but static fields are not overridden, so the methods here always use this value.
     */
    static final String SP_KEY = "QBCUserInfo_PingtaiBean";

    /**
     * None of these fields is validated or defaulted: any value missing from the parsed JSON stays
     * null, so callers reading them must allow for null.
     */
    private String uid;
    private String phone;
    private String realName;
    private String avatar;
    private String gender;
    private String cardType;
    private String cardNo;
    private String nation;
    private String nationName;
    private String areaCode;
    private String areaName;
    private String areaDetails;
    private String realVerified;
    private String tenantId;
    private String orgCode;
    private String orgName;
    private String deptCode;
    private String deptName;
    private String staffType;
    private String titleCode;
    private String titleName;
    private String hisStaffNo;
    /**
     * Nested object with accessors; it is null when the JSON has no staffInfo.
     */
    private StaffInfoBean staffInfo;
    /**
     * Public and without accessors, unlike the other fields; its type is also used by
     * QBCListTenantBean.tenantInfo.
     */
    public TenantInfoBean tenantInfo;

    public static QBCUserInfo_PingtaiBean getQBCUserInfo_PingtaiBean(Context context) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        String json = sp.getString(SP_KEY, "");
        QBCUserInfo_PingtaiBean bean = null;
        // The default "" covers both a key that was never written and a bean saved as null, so
        // either case skips parsing.
        if (json.length() > 0) {
            bean = GsonUtils.getGson().fromJson(json, QBCUserInfo_PingtaiBean.class);
        }
        // Returns a fresh empty object in those cases, so callers never get null from this method
        // and can call getters directly.
        return bean == null ? new QBCUserInfo_PingtaiBean() : bean;
    }

    public static void setQBCUserInfo_PingtaiBean(Context context, QBCUserInfo_PingtaiBean bean) {
        SharedPreferences sp = context.getSharedPreferences(QBCAppConfig.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Null is stored as "" rather than removing the key; commit writes synchronously, so a get
        // that follows at once sees the change.
        sp.edit().putString(SP_KEY, bean == null ? "" : GsonUtils.getGson().toJson(bean)).commit();
    }

    /**
     * The accessors below only read and write their field, with no trimming or null checks.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaDetails() {
        return areaDetails;
    }

    public void setAreaDetails(String areaDetails) {
        this.areaDetails = areaDetails;
    }

    public String getRealVerified() {
        return realVerified;
    }

    public void setRealVerified(String realVerified) {
        this.realVerified = realVerified;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getHisStaffNo() {
        return hisStaffNo;
    }

    public void setHisStaffNo(String hisStaffNo) {
        this.hisStaffNo = hisStaffNo;
    }

    /**
     * Returns the nested object itself, so edits made through it change this bean in memory; the
     * stored JSON changes only after the static setter runs again.
     */
    public StaffInfoBean getStaffInfo() {
        return staffInfo;
    }

    public void setStaffInfo(StaffInfoBean staffInfo) {
        this.staffInfo = staffInfo;
    }

    /**
     * 医护人员信息
     */
    public static class StaffInfoBean {
        /**
         * Holds only orgType, so only that value survives a parse-and-save round trip.
         */
        private String orgType;

        public String getOrgType() {
            return orgType;
        }

        public void setOrgType(String orgType) {
            this.orgType = orgType;
        }
    }

    /**
     * 租户信息
     */
    public static class TenantInfoBean {
        /**
         * terminal is a public field, while projectName and projectLogo use accessors; all three
         * stay null when absent from the JSON.
         */
        public String terminal;
        private String projectName;
        private String projectLogo;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectLogo() {
            return projectLogo;
        }

        public void setProjectLogo(String projectLogo) {
            this.projectLogo = projectLogo;
        }
    }
}
