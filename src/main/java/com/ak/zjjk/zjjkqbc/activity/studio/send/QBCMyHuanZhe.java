/*
 * Holds the filter fields for a patient-list request on top of QBCBaseBody; every field is a
 * public String that callers set directly, and any field left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMyHuanZhe extends QBCBaseBody{

    public String deptCode;

    public String fullOrgCode;  //机构编号
    public String joinType;
    public String deptClass;
    public String patientName;
    public String orgCode;  //所属机构
    public String activeStatus;

    public String labelManageDetailIdList;  //标签
    public String doctorUid;  //医生编号
    public String joinDateStart;  //开始时间
    public String joinDateEnd;  //结束时间

}
