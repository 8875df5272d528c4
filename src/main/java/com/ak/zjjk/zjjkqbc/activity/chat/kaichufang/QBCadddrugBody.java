/*
 * Request body for adding a drug. Pharmacy, drug-type and channel fields are copied from
 * QBCAppConfig when the object is created; the remaining fields are set by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCadddrugBody extends QBCBaseBody {

    /**
     * Field initializers read the config once, at construction, so later config changes do not
     * reach bodies that already exist.
     */
    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
    public String pharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName = QBCAppConfig.QBC_Kaifang_Yaofang.label;


    public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;


    public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;


    public String platDrugCode;
    public String itemCode;
    public String itemName;
    public String itemSpec;
    public String doctorUid;
    public String orgCode;
    public String spellCode;
    public String recipeType;
    public String sortNo;
}
