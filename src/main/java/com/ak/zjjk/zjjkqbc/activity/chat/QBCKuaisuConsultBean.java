/*
 * Holds the follow-up diagnosis, organisation, time and source and an ICD code and name, all
 * strings defaulting to empty, plus a drug list typed as Object.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCKuaisuConsultBean {

    /**
     * followUpDiagnoseCode : string
     * followUpDiagnoseName : string
     * followUpOrgCode : string
     * followUpOrgName : string
     * followUpTime : string
     */
    public String followUpDiagnoseCode = "";
    public String followUpDiagnoseName = "";
    public String followUpOrgCode = "";
    public String followUpOrgName = "";
    public String followUpTime = "";
    public String followUpSource = "";
    public String icdName = "";
    public String icdCode = "";
    public Object drugList;

}
