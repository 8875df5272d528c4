/*
 * Serializable model for one row of QBCTianxiebingliAdapter: title, content, required flag, a
 * layout selector and template type, plus an optional dictionary entry.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.github.lazylibrary.util.StringUtils;

import java.io.Serializable;

public class QBCTianxiebingliBean implements Serializable {

    /**
     * When the Tangshan switch is on, the adapter overwrites this on every bind from the first
     * row's templateType.
     */
    public boolean iszidingyizhenduan = false;

    //  前缀后缀
    public String icdNamePrefix = "";
    public String icdNameSuffix = "";

    public String title = "";

    public boolean ismast = false;
    /**
     * The adapter handles the values 0, 1, 11, 111 and 1111; any other value shows no section.
     */
    public int uiType = 0;
    // 0几个单独的文本输入框  1诊断，  11 中医诊断 111西医诊断
    public String templateType;
    /**
     * Left null by the no-argument constructor; the adapter treats null and blank alike as empty.
     */
    public String content;
    public QBCDictlistBean.ListBean extend;


    public QBCTianxiebingliBean() {
    }

    public QBCTianxiebingliBean(String title, String content, boolean ismast, int uiType, String templateType) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.templateType = templateType;

    }

    public QBCTianxiebingliBean(String title, String content, boolean ismast, int uiType, String templateType, QBCDictlistBean.ListBean extend) {
        this.title = title;
        this.content = content;
        this.ismast = ismast;
        this.uiType = uiType;
        this.templateType = templateType;
        this.extend = extend;

    }

    /**
     * Returns "" for null or blank, so labels show "()" rather than "(null)".
     */
    public String getTemplateType() {
        return StringUtils.isBlank(templateType) ? "" : templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}
