/*
 * Base request body listing application ids with an audit reason; isAll defaults to "0" unless
 * changed.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCagreeSignBody extends QBCBaseBody {
    public List<String> applyIds;
    public String auditReason;
    public String isAll = "0";//0：不是    1：是
}
