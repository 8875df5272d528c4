/*
 * Order-list filters over QBCBaseBody: each List field can carry several codes at once, and each
 * String field carries one value.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class GetYAOListBody extends QBCBaseBody {
    public List<String> physicAuditStatusArr;
    public List<String> orderStatusArray;
    public String withDetail;
    public List<String> deliveryModeArray;
    public String drugStoreCode;
    public List<String> drugStoreCodes;
    public String withAppraise;
    public String visitCardNo;
}
