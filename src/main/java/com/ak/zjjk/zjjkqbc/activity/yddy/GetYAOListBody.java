package com.ak.zjjk.zjjkqbc.activity.yddy;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

//AUTO
public class GetYAOListBody extends QBCBaseBody {
    public String physicAuditStatusArr;
    public String orderStatusArray;
    public String withDetail;
    public String deliveryModeArray;
    public String drugStoreCode;
    public List<String> drugStoreCodes;
    public String withAppraise;
    public String visitCardNo;
}
