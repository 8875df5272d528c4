/*
 * Plain serializable holder for one label, made of six String fields, each with a getter and
 * setter and no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;

/**
 * Serializable so instances can travel in Intent extras or inside other Serializable beans; every
 * field is a String, which is serializable too.
 */
public class QBCPatientBiaoqian implements Serializable {
    /**
     * Kept as the raw String it was set to; nothing here parses or checks the colour value.
     */
    private String gradeColor;
    private String labelCode;
    private String labelGroupCode;
    private String labelName;
    private String labelShortName;
    private String tagExtend;

    public String getGradeColor() {
        return gradeColor;
    }

    public void setGradeColor(String gradeColor) {
        this.gradeColor = gradeColor;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelShortName() {
        return labelShortName;
    }

    public void setLabelShortName(String labelShortName) {
        this.labelShortName = labelShortName;
    }

    public String getTagExtend() {
        return tagExtend;
    }

    public void setTagExtend(String tagExtend) {
        this.tagExtend = tagExtend;
    }
}
