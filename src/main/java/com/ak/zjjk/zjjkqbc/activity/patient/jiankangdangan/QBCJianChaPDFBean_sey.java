package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJianChaPDFBean_sey extends QBCBaseBody {
    public String barcodeNo;
    public String dpi;
    public String examBillNo;
    public String fileUrl;
    public String idCardNo;
    public String labBillNo;
    public String orgCode;
    public String patientName;
    public String url;
}
