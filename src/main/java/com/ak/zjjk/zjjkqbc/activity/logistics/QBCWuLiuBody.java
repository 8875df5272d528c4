/*
 * Carries the data for a shipping request: order and organisation codes, express type, package,
 * consignee, sender, patient and prescription extras, a remark and who pays. The nested classes
 * are plain public-field holders with no logic.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCWuLiuBody {
    public String orderId;
    public String orgCode;
    public String expressType;
    public PackageInfo packageInfo;
    public ConsigneeInfo consigneeInfo;
    public SenderInfo senderInfo;
    public ExtendInformation extendInformation;
    public String remark;
    /**
     * Left false unless set, so the sender pays by default.
     */
    public boolean paidByReceiver;
    public static class PackageInfo {
         public int count;
         /**
          * Starts with a fixed default text that stays unless a caller overwrites it.
          */
         public String description="药品";
         public String weigh;
         public String volume;

    }
    public static class ConsigneeInfo {
          public String name;
          public String phone;
          public String address;
          public String province;
          public String city;
          public String district;
    }
    public static class SenderInfo {
        public String name;
        public String phone;
        public String address;
        public String province;
        public String city;
        public String warehouse;
        public String district;
        public String company;
    }
    public static class ExtendInformation {
         public String patientIdentityCardNo; //身份证号
         public String patientName; //患者姓名
         public String patientPhone;//患者手机号
         public String prescriptionNos; //处方号
         public String takeMedicineIdentityName; //代领人类型代码
          public String takeMedicineIdentityValue;//代领人类型值
    }





}
