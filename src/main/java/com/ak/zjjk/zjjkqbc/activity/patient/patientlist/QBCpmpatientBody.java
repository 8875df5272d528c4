/*
 * Request body for the paged patient queries, holding doctor or organisation scope and search
 * keyword.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCpmpatientBody extends QBCBaseBody {

    public String doctorUid;    //医生ID
    public String orgCode;    //机构
    public String deptCode;       //科室
    public String keyWord;       //搜索内容
    public String sceneId;

}
