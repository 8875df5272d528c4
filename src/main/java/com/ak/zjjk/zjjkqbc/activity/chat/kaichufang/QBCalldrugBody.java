/*
 * Request body extending QBCBaseBody. The caller sets the doctor, item name, organisation and
 * recipe type. The pharmacy, drug-type and channel fields are filled from QBCAppConfig when the
 * object is created.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCalldrugBody extends QBCBaseBody {
    public String doctorUid;
    public String itemName;
    public String orgCode;
    public String recipeType;
    /**
     * These defaults are copied once, at construction, so later changes to QBCAppConfig do not
     * reach an existing instance.
     */
    public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    public String drugType=QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    public String miChannelFlag= QBCAppConfig.QBC_Shuangtongdao_Type;
}
