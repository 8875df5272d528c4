/*
 * Request body extending QBCBaseBody that names a doctor, item code, drug code, organisation and
 * recipe type.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCremovedrugBody extends QBCBaseBody {
    public String doctorUid;
    public String itemCode;
    public String orgCode;
    public String platDrugCode;
    public String recipeType;

    /**
     * Pharmacy code and name, drug type and channel flag are copied from QBCAppConfig once, when
     * the object is built.
     */
    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    public String drugType=QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String miChannelFlag=QBCAppConfig.QBC_Shuangtongdao_Type;
}
