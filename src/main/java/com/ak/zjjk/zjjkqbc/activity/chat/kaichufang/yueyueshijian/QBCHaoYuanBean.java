/*
 * Response model for one day's exam slots: a list of time periods, each holding its slots plus a
 * selection flag that QBCShijianAdapter uses for highlighting.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.yueyueshijian;

import java.util.List;

/**
 * 检查号源：按时间段分组（ListBean），每组有若干号源（SourceListBean）。
 */
public class QBCHaoYuanBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String sourceDate;
        /**
         * Label of the period shown by QBCShijianAdapter; a null value is shown as empty text.
         */
        private String sourceTime;
        private List<SourceListBean> sourceList;
        /**
         * Public and also reachable through isaBoolean/setaBoolean; it is not slot data but marks
         * the period the user picked and drives its highlight color.
         */
        public boolean aBoolean;

        public String getSourceDate() {
            return sourceDate;
        }

        public void setSourceDate(String sourceDate) {
            this.sourceDate = sourceDate;
        }

        public String getSourceTime() {
            return sourceTime;
        }

        public void setSourceTime(String sourceTime) {
            this.sourceTime = sourceTime;
        }

        public List<SourceListBean> getSourceList() {
            return sourceList;
        }

        public void setSourceList(List<SourceListBean> sourceList) {
            this.sourceList = sourceList;
        }

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }

        public static class SourceListBean {
            /**
             * sourceId and sourceDesc are the two slot values that QBCHaoYuan_Presenter.confirm
             * takes to book a slot.
             */
            private String sourceId;
            private String sourceDesc;
            private String workTime;
            /**
             * enabledFlag and sourceNum are kept as strings; they are not converted to booleans or
             * numbers here.
             */
            private String enabledFlag;
            private String sourceNum;

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }

            public String getSourceDesc() {
                return sourceDesc;
            }

            public void setSourceDesc(String sourceDesc) {
                this.sourceDesc = sourceDesc;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getEnabledFlag() {
                return enabledFlag;
            }

            public void setEnabledFlag(String enabledFlag) {
                this.enabledFlag = enabledFlag;
            }

            public String getSourceNum() {
                return sourceNum;
            }

            public void setSourceNum(String sourceNum) {
                this.sourceNum = sourceNum;
            }
        }
    }
}
