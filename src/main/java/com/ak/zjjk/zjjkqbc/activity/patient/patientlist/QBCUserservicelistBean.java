/*
 * Serializable group of patients under one scene. It holds counts as text, two patient lists, and
 * UI flags for expansion and selection. The multi-send screen treats check as the group's
 * selection and mdatas as the group's members.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCPatientInfo;
import java.io.Serializable;
import java.util.List;

public class QBCUserservicelistBean implements Serializable {
    private String activateCount;
    private String count;
    /**
     * The multi-send screen walks this list both to select a group's members and to collect
     * receivers; patientList is a separate field and is not read there.
     */
    private List<QBCPatientInfo> mdatas;
    private String sceneId;
    private String sceneName;
    /**
     * Private with accessors, while check is public and flipped directly by the multi-send screen.
     */
    private boolean expanded;
    /**
     * Set by a tap on the group's icon and copied onto every member in mdatas; it is not
     * recomputed when single members change.
     */
    public boolean check;
    public String labelCode;
    public List<QBCPatientInfo> patientList;

    public String getActivateCount() {
        return activateCount;
    }

    public void setActivateCount(String activateCount) {
        this.activateCount = activateCount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<QBCPatientInfo> getMdatas() {
        return mdatas;
    }

    public void setMdatas(List<QBCPatientInfo> mdatas) {
        this.mdatas = mdatas;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public List<QBCPatientInfo> getPatientList() {
        return patientList;
    }

    public void setPatientList(List<QBCPatientInfo> patientList) {
        this.patientList = patientList;
    }
}
