/*
 * Request body extending QBCBaseBody that names one drug at one organisation; its pharmacy fields
 * default from QBCAppConfig.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCphysicpriceBody extends QBCBaseBody {
    public String qbcPharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.value;//药房编码
    public String pharmacyCode=QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
    public String pharmacyName=QBCAppConfig.QBC_Kaifang_Yaofang.label;
    /**
     * Unlike the pharmacy fields, these start as empty strings, and the caller must set them.
     */
    public String orgCode="";
    public String physicCode="";
}
