/*
 * Query body for the slot dates of one doctor, organisation and department, with scene and time
 * range as strings.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 号源日期查询：医生、机构、科室、场景、起止时间。
 */
public class QBCShiJianBody extends QBCBaseBody {
    public String doctorUid;
    public String orgCode;
    public String deptCode;
    public String scene;
    public String startTime;
    public String endTime;
}
