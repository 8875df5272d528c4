/*
 * Request body extending QBCBaseBody with doctor, organisation, template, recipe and spell-code
 * fields set by the caller. Pharmacy and channel fields default from QBCAppConfig.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetcyypBody extends QBCBaseBody {
    public String doctorUid;
    public String itemName;
    public String orgCode;
    public String recipeMasterTemplateName;
    public String recipeType;

    public String spellCode;
    /**
     * This line and the next two dereference QBCAppConfig.QBC_Kaifang_Yaofang during construction,
     * so if it is null then, the constructor throws NullPointerException.
     */
    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    public String drugType=QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String miChannelFlag=QBCAppConfig.QBC_Shuangtongdao_Type;
}
