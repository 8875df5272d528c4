/*
 * Filter body: the label and team criteria are lists of strings, and the rest are single strings.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJiaqianhzBody extends QBCBaseBody {
    public String signFlag;
    public String doctorUid;
    public List<String> teamIds;
    public List<String> labelCodeList;
    public String patientName;
    public String type;
    public String areaCode;
}
