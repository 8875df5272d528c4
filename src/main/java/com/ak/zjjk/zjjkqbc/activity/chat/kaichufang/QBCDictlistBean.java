/*
 * Holds one page of ICD diagnosis search results: a total count and the entries on this page.
 * count starts at 0 and list at null until set, and the list getter returns the stored list
 * itself.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * ICD 诊断字典分页结果：count 总数，list 为诊断条目。
 */
public class QBCDictlistBean {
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
     * Serializable, so an entry can be put into an Intent or Bundle as a whole.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String icd10Code;
        private String icd10Name;
        private String icd10Class;
        private String spellCode;
        /**
         * These public prefix and suffix fields share their names with those in
         * QBCFuzhuzhenduanJsonBody. They sit beside the private ICD fields and have no accessors.
         */
        public String auxiliaryDiagnosisNamePrefix;
        public String auxiliaryDiagnosisNameSuffix;
        /**
         * ischeck is a public flag with no accessor and defaults to false.
         */
        public boolean ischeck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcd10Code() {
            return icd10Code;
        }

        public void setIcd10Code(String icd10Code) {
            this.icd10Code = icd10Code;
        }

        public String getIcd10Name() {
            return icd10Name;
        }

        public void setIcd10Name(String icd10Name) {
            this.icd10Name = icd10Name;
        }

        public String getIcd10Class() {
            return icd10Class;
        }

        public void setIcd10Class(String icd10Class) {
            this.icd10Class = icd10Class;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }
    }
}
