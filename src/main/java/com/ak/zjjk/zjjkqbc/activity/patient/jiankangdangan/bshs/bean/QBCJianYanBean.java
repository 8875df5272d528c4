package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.io.Serializable;

/**
 * The same record as QBCJianCaBean (the health record serves one shape for each kind of visit).
 */
public class QBCJianYanBean extends QBCJianCaBean {

    public static class SourceExt implements Serializable {
        private String bglbdm;

        public String getBglbdm() {
            return bglbdm;
        }

        public void setBglbdm(String bglbdm) {
            this.bglbdm = bglbdm;
        }
    }
}
