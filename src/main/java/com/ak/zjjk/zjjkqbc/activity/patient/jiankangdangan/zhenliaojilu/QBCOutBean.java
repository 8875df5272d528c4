package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import java.io.Serializable;

public class QBCOutBean implements Serializable {
    private HisPatientInfoOneRespBean hisPatientInfoOneResp;
    private HisResiOutRecOneRespBean hisResiOutRecOneResp;

    public static class HisPatientInfoOneRespBean implements Serializable {
        private String patientName;

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }
    }

    public static class HisResiOutRecOneRespBean implements Serializable {
        private String outDept;

        public String getOutDept() {
            return outDept;
        }

        public void setOutDept(String outDept) {
            this.outDept = outDept;
        }
    }

    public HisPatientInfoOneRespBean getHisPatientInfoOneResp() {
        return hisPatientInfoOneResp;
    }

    public void setHisPatientInfoOneResp(HisPatientInfoOneRespBean hisPatientInfoOneResp) {
        this.hisPatientInfoOneResp = hisPatientInfoOneResp;
    }

    public HisResiOutRecOneRespBean getHisResiOutRecOneResp() {
        return hisResiOutRecOneResp;
    }

    public void setHisResiOutRecOneResp(HisResiOutRecOneRespBean hisResiOutRecOneResp) {
        this.hisResiOutRecOneResp = hisResiOutRecOneResp;
    }
}
