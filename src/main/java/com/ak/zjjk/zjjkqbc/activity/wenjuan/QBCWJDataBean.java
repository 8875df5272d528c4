/*
 * Plain bean for a questionnaire entry. The nested ListBean holds a string id and
 * questionnaireTitle with getters and setters, and the outer class declares no fields.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCWJDataBean {

    public static class ListBean {
        private String id;
        private String questionnaireTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionnaireTitle() {
            return questionnaireTitle;
        }

        public void setQuestionnaireTitle(String questionnaireTitle) {
            this.questionnaireTitle = questionnaireTitle;
        }
    }
}
