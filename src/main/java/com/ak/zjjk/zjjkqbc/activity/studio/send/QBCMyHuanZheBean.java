/*
 * One page of the doctor's managed patients. QBCSendPatientActivity parses it with Gson, adds list
 * to its picker, and uses count to decide whether more pages can be loaded.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * 医生管理的患者（分页），群发时选择接收人用。
 */
public class QBCMyHuanZheBean implements Serializable {
    /**
     * Total number of patients across all pages, not the size of list; the picker pages with
     * ceil(count / PAGE_SIZE), so 45 patients with 20 per page gives 3 pages.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One patient row. Age and gender are raw Strings that the picker formats through
     * QBCUserUtil.getage and getsex.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String uid;
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String patientArchiveId;
        private String patientMobile;
        //是否选中（选择页用）
        public boolean check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientArchiveId() {
            return patientArchiveId;
        }

        public void setPatientArchiveId(String patientArchiveId) {
            this.patientArchiveId = patientArchiveId;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }
    }
}
