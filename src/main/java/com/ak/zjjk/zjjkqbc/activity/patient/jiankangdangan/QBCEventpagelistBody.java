/*
 * Holds String filters for an event page request on top of QBCBaseBody; type starts empty and the
 * rest start null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCEventpagelistBody extends QBCBaseBody {
    public String idCardNo;
    public String endTime;
    public String desc;
    public String archiveId;
    public String startTime;
    //   事件大类型
    public   String type="";
}
