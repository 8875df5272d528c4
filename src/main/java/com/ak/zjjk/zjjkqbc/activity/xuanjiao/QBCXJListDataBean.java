/*
 * Describes a 宣教 list row through the nested ListBean, which has five String fields with getters
 * and setters; the outer class holds no data itself.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

public class QBCXJListDataBean {

    /**
     * Static, so rows can be created without any QBCXJListDataBean instance; every field is null
     * until set.
     */
    public static class ListBean {
        private String id;
        private String contentType;
        private String title;
        private String titleIcon;
        private String summary;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleIcon() {
            return titleIcon;
        }

        public void setTitleIcon(String titleIcon) {
            this.titleIcon = titleIcon;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
