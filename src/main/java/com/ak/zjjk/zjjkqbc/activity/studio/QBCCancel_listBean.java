/*
 * Server dictionary rows and locally built options share this one type. Values from the dictionary
 * are private fields with getter and setter pairs. ischeck, needshow, insuranceType,
 * insuranceTypeName and the two pharmacy beans are public fields with no accessors and are read
 * and written directly. The class only stores values; it has no logic tying the flags to each
 * other.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.pop.QBCorg_Bean;
import com.ak.zjjk.zjjkqbc.pop.QBCorg_ExtendBean;

/**
 * One entry of a basic dictionary (zj-infra/std/basic/dict/list): the code and the shown value,
 * plus the selection flags the pickers keep on it. Also used for local option lists built with
 * new QBCCancel_listBean(value, code).
 */
public class QBCCancel_listBean {

    private String id;
    private String dictName;
    private String dictCode;
    private String dictValue;
    /**
     * Extra text of the entry, stored and returned unchanged.
     */
    private String extend;
    private String spellCode;
    /**
     * Held as text, so ordering by it needs parsing first; compared as strings, "10" sorts before
     * "9".
     */
    private String sortNo;
    /**
     * A string flag rather than a boolean, reached only through its getter and setter.
     */
    private String enabledFlag;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * A private flag whose only access is isIsok and setIsok. It starts false and is separate from
     * the public ischeck.
     */
    private boolean isok;
    //慢特病病种（门慢门特）编码、名称
    private String opspDiseCode;
    private String opspDiseName;

    //选中状态（列表选择用）
    public boolean ischeck;
    /**
     * Public like ischeck and also false until set; it has no getter or setter.
     */
    public boolean needshow;
    //医保类型
    public String insuranceType;
    public String insuranceTypeName;
    //药房（中药房选择时带上）
    public QBCorg_Bean qbCorg_bean;
    public QBCorg_ExtendBean qbCorg_extendBean;

    /**
     * Leaves every field null or false until the setters or a JSON mapper fill them.
     */
    public QBCCancel_listBean() {
    }

    /**
     * Sets only these two fields. For such an option getId, getSortNo and every other getter
     * return null, and both flags start false.
     */
    public QBCCancel_listBean(String dictValue, String dictCode) {
        this.dictValue = dictValue;
        this.dictCode = dictCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictCode() {
        return dictCode;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }

    public String getOpspDiseCode() {
        return opspDiseCode;
    }

    public void setOpspDiseCode(String opspDiseCode) {
        this.opspDiseCode = opspDiseCode;
    }

    public String getOpspDiseName() {
        return opspDiseName;
    }

    public void setOpspDiseName(String opspDiseName) {
        this.opspDiseName = opspDiseName;
    }
}
