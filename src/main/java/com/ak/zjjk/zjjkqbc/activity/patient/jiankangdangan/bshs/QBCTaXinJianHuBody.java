/*
 * Request body with an order id, a begin and end time, a device number and the user's phone.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCTaXinJianHuBody extends QBCBaseBody {
    public String orderId;
    public String beginTime;
    public String endTime;
    public String deviceNum;
    public String userPhone;
}
