/*
 * Request body naming an organization, lab bill and sub-organization, with an Object extParam that
 * an ExtParam can fill.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCJianYanMiXiVBody {
    public String orgCode;
    public String labBillNo;
    public String subOrgCode;
    public Object extParam;

    public static class ExtParam {
        public String bgdh;
        public String bglbdm;
    }
}
