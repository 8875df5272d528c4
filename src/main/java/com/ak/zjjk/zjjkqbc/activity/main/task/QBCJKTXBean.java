/*
 * Plain data holder that Gson fills from the alert response by matching JSON keys to field names;
 * the detail screen reads only alertName and alertDetails from it.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCJKTXBean {

    /**
     * Gson sets private fields by reflection, so parsing does not need the setters; renaming a
     * field breaks its match with the JSON key.
     */
    private String alertDetails;
    private String alertMode;
    private String alertName;
    /**
     * Public and without accessors; the detail screen takes its pictures from the intent rather
     * than from this field.
     */
    public String signInPicture;

    public String getAlertDetails() {
        return alertDetails;
    }

    public void setAlertDetails(String alertDetails) {
        this.alertDetails = alertDetails;
    }

    public String getAlertMode() {
        return alertMode;
    }

    public void setAlertMode(String alertMode) {
        this.alertMode = alertMode;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     * These fields are mapped the same way; a key missing from the JSON leaves its field null.
     */
    private String eduDictId;
    private String eduDictName;
    private String fullOrgCode;
    private String id;
    private String openType;
    private String orgCode;

    public String getEduDictId() {
        return eduDictId;
    }

    public void setEduDictId(String eduDictId) {
        this.eduDictId = eduDictId;
    }

    public String getEduDictName() {
        return eduDictName;
    }

    public void setEduDictName(String eduDictName) {
        this.eduDictName = eduDictName;
    }

    public String getFullOrgCode() {
        return fullOrgCode;
    }

    public void setFullOrgCode(String fullOrgCode) {
        this.fullOrgCode = fullOrgCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
