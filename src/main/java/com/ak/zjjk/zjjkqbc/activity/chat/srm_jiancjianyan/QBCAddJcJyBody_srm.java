/*
 * Serialisable body for a check or lab request, holding patient, doctor, department, diagnosis and
 * source identifiers, all as strings. It also carries two nested lists, one of prescription
 * headers and one of item lines. Only the header entries fill any values on their own: their
 * pharmacy, drug type and channel fields are copied from static QBCAppConfig state when each entry
 * is constructed.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

public class QBCAddJcJyBody_srm {

    public String mainDescribe;
    public String originalPrescribeNo;
    public String consultNo;
    public String patientId;
    public String healthCure;
    public String nowIllRecord;

    public String tenantId;
    public String recipeType;
    public String recipeSource;
    public String recipeSourceDetail;
    public String allergyHistory;
    public String originalPrescribeGroupNo;
    public String applyIdCardNo;
    public String applyUid;
    public String applyGuid;
    public String rationalUseDrugsText;

    public String visitDoctorHisNo;
    public String visitDoctorIdCardNo;
    public String visitDoctorUid;

    public String prescribeSourceId;

    //就诊
    public String visitDoctorName;
    public String patientPhone;
    //科室
    public String deptCode;
    public String deptName;
    public String recipeNo;

    public String patientName;
    public String patientGender;
    public String patientAge;
    public String patientIdCardNo;
    public String orgName;
    public String orgCode;
    public String diagnosisId;

    public String healthChecks;
    public String lifeSignsExam;
    public String visitDoctorTitle;
    public String consultServiceCode;

    public String icdCode;
    public String icdName;
    public String chiSymptomsCode;
    public String chiSymptomsName;
    public String chiDiagnoseCode;

    public String chiDiagnoseName;
    public String chiDiagnosisCode;
    public String chiDiagnosisName;
    public String pastIllRecord;
    public String inspectGoal;
    public String examineGoal;

    /**
     * The field shares its name with its element class. Java keeps type and field names apart, so
     * both resolve.
     */
    public List<recipeInfoDTOList> recipeInfoDTOList;

    public List<recipeDetailDTOLinkedList> recipeDetailDTOLinkedList;

    /**
     * Non-static inner class, so each instance needs an enclosing QBCAddJcJyBody_srm. Its
     * initializers read QBCAppConfig at construction time. Later changes to the selected pharmacy
     * or drug type do not reach an entry already built. QBC_Kaifang_Yaofang must be non-null by
     * then, or construction throws a NullPointerException.
     */
    class recipeInfoDTOList {
        //处方明细

        public String originalPrescribeGroupNo;
        public String qbcPharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.value;
        public String pharmacyCode = QBCAppConfig.QBC_Kaifang_Yaofang.hisOrgCode;
        public String pharmacyName = QBCAppConfig.QBC_Kaifang_Yaofang.label;
        /**
         * Takes the type code the herbal type grid stores on tap for the is_xianghe_zuhu tenant.
         */
        public String drugType =QBCAppConfig.QBC_Yaopin_Xianghe_Type;
        public String hisSubOrgCode ;
        public String hisSubOrgName ;
        public String recipeClass;
        public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
    }
    /**
     * One ordered item line. Every field starts null and is left for the caller to fill: check
     * part and method for check items, sample code and name for lab items.
     */
    class recipeDetailDTOLinkedList {
        //处方项目明细

        public String cost;

        public String itemCode;
        public String itemName;
        public String itemPrice;
        public String itemUnit;
        public String itemSubjectClass;
        public String itemQuantity;

        public String checkPartCode;
        public String checkPartName;
        public String checkMethodCode;
        public String checkMethodName;
        public String execDeptCode;
        public String execDeptName;

        public String hisSubOrgCode ;
        public String hisSubOrgName ;

        public String miCode;

        public String sampleCode;
        public String sampleName;


    }


}
