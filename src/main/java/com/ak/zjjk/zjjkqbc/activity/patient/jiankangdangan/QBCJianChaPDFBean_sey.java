package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

public class QBCJianChaPDFBean_sey {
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
