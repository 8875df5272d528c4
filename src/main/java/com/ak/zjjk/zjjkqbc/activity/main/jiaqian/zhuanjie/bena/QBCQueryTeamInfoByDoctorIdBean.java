/*
 * Wraps a nested ListBean that holds only a string lead flag; the outer class itself has no
 * members.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

public class QBCQueryTeamInfoByDoctorIdBean {

    public static class ListBean {
        private String leadFlag;

        public String getLeadFlag() {
            return leadFlag;
        }

        public void setLeadFlag(String leadFlag) {
            this.leadFlag = leadFlag;
        }
    }
}
