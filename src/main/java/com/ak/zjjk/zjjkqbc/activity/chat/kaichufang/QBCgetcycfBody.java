/*
 * Request body extending QBCBaseBody that carries search fields set by the caller: condition, item
 * and template names, spell code and dosage-form code. Its pharmacy, drug-type and channel fields
 * are filled from QBCAppConfig each time an instance is built.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetcycfBody extends QBCBaseBody {
    public String condition;
    public String doctorUid;
    public String itemName;
    public String orgCode;
    public String recipeMasterTemplateName;
    public String recipeType;

    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    public String drugType=QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String miChannelFlag= QBCAppConfig.QBC_Shuangtongdao_Type;
    /**
     * Every new instance starts with "A"; a caller must overwrite it to send any other value.
     */
    public String recipeClass="A";
    public String spellCode;
    public String tcmDosageFormCode;
}
