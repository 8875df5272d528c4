/*
 * Holds one page of patient records: a total count plus a list of ListBean rows, each row a flat
 * set of string fields, a list of QBCPatientBiaoqian and one boolean flag. Every method only reads
 * or writes a single field, so the holder never checks, copies or derives anything, and whatever
 * fills it decides what each value means. Fields start at Java defaults: count 0, list and every
 * string null, the flag false.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import java.util.List;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;

public class QBCPatientNewBean {
    /**
     * Kept apart from list; nothing here ties it to list.size(), so the two can disagree and
     * neither is updated when the other is set.
     */
    private int count;
    /**
     * Null until setList is called, so callers that iterate it must handle null.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this holder's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row. Six fields are public and also have accessors, so they can be read or written
     * either way with the same effect; the rest are reachable only through their accessors.
     */
    public static class ListBean {
        public String signFlag;
        public String paperArchiveCode;
        public String medicareName;
        public String patientMobile;
        public String signTime;
        public String substituteName;
        private String archiveId;
        private String protocolId;
        private String id;
        private String doctorUid;
        private String leaderUid;
        /**
         * Null until set; getPersonDictList hands back this same list, not a copy.
         */
        private List<QBCPatientBiaoqian> personDictList;
        /**
         * signTime, signEndTime and performeDate are held as plain strings, so no date format is
         * checked or parsed here.
         */
        private String signEndTime;
        private String patientName;
        private String performeDate;
        /**
         * Age is a string, not a number; any arithmetic on it needs parsing by the caller.
         */
        private String age;
        private String address;
        private String sex;
        private String signCurrentId;
        private String idCardNo;
        /**
         * Plain flag with no link to any other field; false until setABoolean(true) is called.
         */
        private boolean aBoolean;

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getPaperArchiveCode() {
            return paperArchiveCode;
        }

        public void setPaperArchiveCode(String paperArchiveCode) {
            this.paperArchiveCode = paperArchiveCode;
        }

        public String getMedicareName() {
            return medicareName;
        }

        public void setMedicareName(String medicareName) {
            this.medicareName = medicareName;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public String getSubstituteName() {
            return substituteName;
        }

        public void setSubstituteName(String substituteName) {
            this.substituteName = substituteName;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getProtocolId() {
            return protocolId;
        }

        public void setProtocolId(String protocolId) {
            this.protocolId = protocolId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getLeaderUid() {
            return leaderUid;
        }

        public void setLeaderUid(String leaderUid) {
            this.leaderUid = leaderUid;
        }

        public List<QBCPatientBiaoqian> getPersonDictList() {
            return personDictList;
        }

        public void setPersonDictList(List<QBCPatientBiaoqian> personDictList) {
            this.personDictList = personDictList;
        }

        public String getSignEndTime() {
            return signEndTime;
        }

        public void setSignEndTime(String signEndTime) {
            this.signEndTime = signEndTime;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPerformeDate() {
            return performeDate;
        }

        public void setPerformeDate(String performeDate) {
            this.performeDate = performeDate;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSignCurrentId() {
            return signCurrentId;
        }

        public void setSignCurrentId(String signCurrentId) {
            this.signCurrentId = signCurrentId;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        /**
         * Getter and setter for the flag differ in case, isaBoolean and setABoolean, so call them
         * by these exact names.
         */
        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setABoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
