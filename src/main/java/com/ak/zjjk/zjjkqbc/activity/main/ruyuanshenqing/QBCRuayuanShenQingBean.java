/*
 * Models one section of the admission form as a title and its rows, with the nested Bean as a
 * single row.
 */
package com.ak.zjjk.zjjkqbc.activity.main.ruyuanshenqing;

import java.util.List;

public class QBCRuayuanShenQingBean {
    private List<Bean> beanList;
    private String title;

    public List<Bean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<Bean> beanList) {
        this.beanList = beanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Bean {
        /**
         * setData uses 1 for the patient header, 2 for a label and value, and 3 for a yes/no row.
         */
        private int type;
        /**
         * This is the label, which is also the key the activity uses to find a row to update or a
         * chooser to open.
         */
        private String string_Name;
        private String string_1;
        /**
         * Only the patient header fills it, with the age text.
         */
        private String string_2;
        /**
         * The on/off state of a type 3 row; it is false unless set.
         */
        private boolean aBoolean;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getString_Name() {
            return string_Name;
        }

        public void setString_Name(String string_Name) {
            this.string_Name = string_Name;
        }

        public String getString_1() {
            return string_1;
        }

        public void setString_1(String string_1) {
            this.string_1 = string_1;
        }

        public String getString_2() {
            return string_2;
        }

        public void setString_2(String string_2) {
            this.string_2 = string_2;
        }

        public boolean isaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
