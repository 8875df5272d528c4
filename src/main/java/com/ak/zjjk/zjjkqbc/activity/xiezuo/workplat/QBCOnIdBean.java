/*
 * Request body that carries the identity card number getOniD sends.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 按证件号取患者档案卡片信息。
 */
public class QBCOnIdBean extends QBCBaseBody {
    public String idCardNo;
}
