/*
 * Four public string filters on top of QBCBaseBody, set by the caller; any left unset stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics.pingjia;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 评价列表：业务类型、机构、回复状态、包裹信息，分页。
 */
public class QBCGetPinJiaListBody extends QBCBaseBody {
    public String businessType;
    public String orgCode;
    public String replyStatus;
    public String packageInfo;
}
