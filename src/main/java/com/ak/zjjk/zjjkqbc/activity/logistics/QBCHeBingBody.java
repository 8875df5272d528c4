/*
 * Carries the filters for an order query as public fields assigned directly, on top of what
 * QBCBaseBody holds. All of them start null except withChildOrg.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

public class QBCHeBingBody extends QBCBaseBody {

    public String amountMax;
    public String amountMin;
    public String buyer;
    public String deliveryMode;
    public String drugStoreCode;
    public String endTime;
    public String orderCode;
    public String orderType;
    public String orgCode;
    public String owner;
    public String receiveAddress;
    public String receiveName;
    public String receivePhone;
    public String startTime;
    public String tradePlatform;
    public String useName;
    public String visitCardNo;
    public String withAppraise;
    public String withDetail;
    public String withPayment;
    /**
     * This defaults to true, so a caller must set it to false explicitly to turn it off.
     */
    public boolean withChildOrg = true;
    public orderColumnsBean orderColumns;
    public List<String> drugStoreCodes;
    public List<String> deliveryModeArray;
    public List<String> orderStatusArray;
    public List<String> physicAuditStatusArr;


    /**
     * This is an inner, non-static class, so creating one needs an enclosing QBCHeBingBody
     * instance.
     */
    class orderColumnsBean {
        public String column;
        public String sortBy;
    }


}
