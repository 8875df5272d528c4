/*
 * Holds the signed-in user's profile and session fields and keeps them in two stores: an ACache
 * object entry and a Gson JSON string in SPUtils, both under UserInfoBeanKey. setUserLoginBean
 * writes the JSON copy first, then the cached object, and finally copies the token into a separate
 * "mytoken" SPUtils entry. getUserLoginBean reads the cached object first and parses the JSON copy
 * only when that entry is null, so the data can still be read back when the cache entry is
 * missing. Gson and Java serialization both work from the fields, so renaming or retyping a field
 * changes what previously stored data restores.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.utils.ACache;
import com.ak.commonlibrary.utils.SPUtils;
import com.example.myim.TXYHelper;
import com.google.gson.Gson;

import java.io.Serializable;

public class UserLoginBean implements Serializable {
    /**
     * Used as the ACache key and as both the SPUtils file name and key for the JSON copy, so all
     * three reads and writes must agree on it.
     */
    public static final String UserInfoBeanKey = "UserLoginBean";
    public String commonsSession;
    private String uid;
    private String loginTime;
    private String validDate;
    private String loginIp;
    private String userAgent;
    private String id;
    private String appCode;
    private String userId;
    /**
     * Besides being stored with the bean, the token is written on its own to the "mytoken" entry
     * by setUserLoginBean.
     */
    private String token;
    private String isDefault;
    private String firstLogin;
    private String drugstoreCode;
    private String xgToken;
    private String serviceId;
    public String mobile;
    private String needInfo;
    private int sortNo;//用户排序
    private String prodCode;
    private int idType;
    private int gender;
    private String createTime;
    private String orgCode;
    private int enabledFlag;
    private String updateTime;


    /**
     * Lookup order is cached object, then JSON string, then a new bean whose fields are all null
     * or 0. Example: with the cache entry gone but "{\"token\":\"t1\"}" in SPUtils, Gson builds a
     * bean whose getToken() returns "t1" and every other field is unset. ACache and SPUtils are
     * each queried twice, once for the test and once for the value.
     */
    public static UserLoginBean getUserLoginBean(@NonNull Context context) {
        UserLoginBean userLoginBean;
        try {
            // Any exception from either store or from fromJson lands in the catch, which returns
            // an empty bean rather than trying the other store; the (String) cast also throws
            // there if the SPUtils entry holds a non-String value.
            userLoginBean = ACache.get(context).getAsObject(UserInfoBeanKey) == null ?
                    (TextUtils.isEmpty((String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, "")) ?
                            new UserLoginBean() :
                            new Gson().fromJson((String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, ""), UserLoginBean.class)) :
                    (UserLoginBean) ACache.get(context).getAsObject(UserInfoBeanKey);
        } catch (Exception e) {
            e.printStackTrace();
            return new UserLoginBean();
        }

        return userLoginBean;
    }

    //把用户登录的信息存储到Acache, UserInfoBeanKey,
    public static void setUserLoginBean(@NonNull Context context, @NonNull UserLoginBean userLoginBean) {
        // The three writes go to separate stores in this order: JSON copy, cached object, token
        // copy. Readers prefer the cached object, so while it exists the JSON copy is read only as
        // a fallback.
        setUserLoginBean2(context, new Gson().toJson(userLoginBean));
        ACache.get(context).put(UserInfoBeanKey, userLoginBean);
        // Only the token is copied here; the other fields exist only in the two bean copies.
        SPUtils.put(context, "mytoken", "mytoken", userLoginBean.getToken());
    }

    /**
     * Whatever string lands here is what getUserLoginBean later parses as a UserLoginBean when the
     * cache entry is missing. It must be JSON for this class or empty. Malformed JSON makes
     * fromJson throw, and the reader then returns an empty bean.
     */
    public static void setUserLoginBean2(@NonNull Context context, @NonNull String data) {
        if (context != null) {
            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, data);
        }
    }

    /**
     * Clears the ACache entry and empties the SPUtils JSON copy, so getUserLoginBean returns a
     * new empty bean afterwards. "mytoken" remains.
     */
    public static void remove(@NonNull Context context) {
        ACache.removeCache(context, UserInfoBeanKey);
        setUserLoginBean2(context, "");

    }


    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The value comes from the TXYHelper singleton's current account, not from a field, so it is
     * neither saved nor restored with the bean.
     */
    public String getWyyid() {
        return TXYHelper.getInstance().account;
    }


    public String getNeedInfo() {
        return needInfo;
    }

    public void setNeedInfo(String needInfo) {
        this.needInfo = needInfo;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public String getXgToken() {
        return xgToken;
    }

    public void setXgToken(String xgToken) {
        this.xgToken = xgToken;
    }

    public String getDrugstoreCode() {
        return drugstoreCode;
    }

    public void setDrugstoreCode(String drugstoreCode) {
        this.drugstoreCode = drugstoreCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getLoginIp() {
        return loginIp;
    }

    public void setLoginIp(String loginIp) {
        this.loginIp = loginIp;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getUserId() {
        if ("SD_HB_ADR".equals("ZJ_HB_ADR")) {
            return serviceId;
        } else {
            return userId;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "UserLoginBean{" +
                "uid='" + uid + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", validDate='" + validDate + '\'' +
                ", loginIp='" + loginIp + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", id='" + id + '\'' +
                ", appCode='" + appCode + '\'' +
                ", userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                ", isDefault='" + isDefault + '\'' +
                ", firstLogin='" + firstLogin + '\'' +
                ", drugstoreCode='" + drugstoreCode + '\'' +
                ", xgToken='" + xgToken + '\'' +
                '}';
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCommonsSession() {
        return commonsSession;
    }

    public void setCommonsSession(String commonsSession) {
        this.commonsSession = commonsSession;
    }
}
