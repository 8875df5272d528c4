/*
 * Holds one row of the fingerprint-login settings table that greenDAO maps from this entity.
 * Values are read and written through plain getters and setters, and the unique phone column
 * rejects a second plain insert of the same number.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 指纹登录设置：每个手机号一条（phone 唯一，insertOrReplace 覆盖旧设置）
 */
@Entity
public class FingerBean {

    /**
     * Leave null on a new record so the database assigns the next autoincrement value on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * 指纹标识（与手机号拼接后注册到服务器）
     */
    private String biometric;
    /**
     * 是否开启指纹登录 "true"/"false"
     */
    private String showFinger;
    @Unique
    private String phone;

    /**
     * Full-field constructor; pass a null id for a record that has not been stored yet.
     */
    public FingerBean(Long id, String biometric, String showFinger, String phone) {
        this.id = id;
        this.biometric = biometric;
        this.showFinger = showFinger;
        this.phone = phone;
    }

    public FingerBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBiometric() {
        return this.biometric;
    }

    public void setBiometric(String biometric) {
        this.biometric = biometric;
    }

    public String getShowFinger() {
        return this.showFinger;
    }

    public void setShowFinger(String showFinger) {
        this.showFinger = showFinger;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
