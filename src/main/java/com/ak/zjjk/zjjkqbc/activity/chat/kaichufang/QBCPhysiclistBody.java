/*
 * Holds the query parameters for the drug list as public fields. stdFlag and
 * prescriptionPhysicFlag copy the QBCAppConfig values current when the body is built, so later
 * changes to QBCAppConfig do not reach an existing body.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/* 快速开单药品    请求参数
 *
 */
public class QBCPhysiclistBody extends QBCBaseBody {

    public String physicName;

    public String orgCode;

    public String physicClass;

    public String physicCode;

    //默认为 QBCAppConfig.QBC_Shuangtongdao_Type
    public String stdFlag = QBCAppConfig.QBC_Shuangtongdao_Type;

    //默认为 QBCAppConfig.QBC_Yaopin_Xianghe_Type
    public String prescriptionPhysicFlag = QBCAppConfig.QBC_Yaopin_Xianghe_Type;

    public String tuberculosFlag;

    public String saleFlag;

    public List<String> physicClassArr;

    public String tenantId;


}
