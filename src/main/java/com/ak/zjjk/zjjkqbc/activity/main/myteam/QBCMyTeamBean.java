/*
 * Holds the descriptive fields of one team as strings with plain getters and setters. Its field
 * names match the keys the team list reads from the JSON rows (id, teamName, orgName,
 * introduction) and the same-named fields of QBCdelMYTuanDuibody, which adds a members list.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

public class QBCMyTeamBean {
    private String introduction;
    private String mobile;
    private String orgCode;
    private String orgName;
    private String teamIcon;
    private String teamName;
    private String type;
    private String remark;
    private String prodCode;
    /**
     * id is the value the team list sends on as "teamId", though that screen reads it from the raw
     * JSON rather than from this bean.
     */
    private String id;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getTeamIcon() {
        return teamIcon;
    }

    public void setTeamIcon(String teamIcon) {
        this.teamIcon = teamIcon;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
