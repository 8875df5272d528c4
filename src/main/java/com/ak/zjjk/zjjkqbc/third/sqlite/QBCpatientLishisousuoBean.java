/*
 * Maps one saved patient-search entry to a greenDAO table row. A composite unique index covers the
 * user id and the text together, so a plain insert of a pair that already exists is rejected by
 * the database.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

/**
 * 患者搜索历史：按登录用户uid保存，同一用户同一内容只保留一条
 */
@Entity(indexes = {
        @Index(value = "loginid,contentText", unique = true)
})
public class QBCpatientLishisousuoBean {

    // Leave null on new entries so the database assigns the value.
    @Id(autoincrement = true)
    private Long id;
    /**
     * 登录用户uid
     */
    private String loginid;
    /**
     * 搜索内容
     */
    private String contentText;

    // Full-field constructor; a null id marks an entry that has not been stored yet.
    public QBCpatientLishisousuoBean(Long id, String loginid, String contentText) {
        this.id = id;
        this.loginid = loginid;
        this.contentText = contentText;
    }

    public QBCpatientLishisousuoBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLoginid() {
        return this.loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
}
