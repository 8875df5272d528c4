/*
 * Models a to-do list reply as a list of rows plus a count. Each row implements MultiItemEntity
 * from the BaseQuickAdapter library, so a multi-type adapter can choose a layout for each row from
 * its type field. The remaining row fields are strings passed through unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QBCGetDaiBanListBean {
    private List<ListBean> list;
    /**
     * Kept apart from list.size(), so it can differ from the rows held here; it defaults to 0 when
     * never set.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One row of the list; implementing MultiItemEntity lets the adapter ask it for its view type.
     */
    public static class ListBean implements MultiItemEntity {
        private int type;
        private String extendContent;
        /**
         * Defaults to false; read it through isData() and write it through setIsData().
         */
        private boolean isData;
        private String patientExtendContent;
        private String registerTime;
        private String scene;
        private String applyName;
        private String id;
        private String archiveId;
        private String bizId;
        /**
         * Returns the same field as getType, so a setType call also changes which layout the
         * adapter picks for this row.
         */
        @Override public int getItemType() { return type; }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExtendContent() {
            return extendContent;
        }

        public void setExtendContent(String extendContent) {
            this.extendContent = extendContent;
        }

        public boolean isData() {
            return isData;
        }

        public void setIsData(boolean isData) {
            this.isData = isData;
        }

        public String getPatientExtendContent() {
            return patientExtendContent;
        }

        public void setPatientExtendContent(String patientExtendContent) {
            this.patientExtendContent = patientExtendContent;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        public String getBizId() {
            return bizId;
        }

        public void setBizId(String bizId) {
            this.bizId = bizId;
        }
    }
}
