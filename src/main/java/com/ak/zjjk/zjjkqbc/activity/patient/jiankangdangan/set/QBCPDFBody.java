/*
 * Report file request body with the same string fields as QBCMZPDFBody and, like it, no base
 * class.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCPDFBody {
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
