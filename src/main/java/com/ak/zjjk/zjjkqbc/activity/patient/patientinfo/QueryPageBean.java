/*
 * Serializable page of results: a total count plus a list of entries. Each entry has ids, a label
 * code, a scene name and two further fields. No method does more than get or set a field.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.io.Serializable;
import java.util.List;

public class QueryPageBean implements Serializable {
    /**
     * An int, so it is 0 when never set; nothing ties it to list.size().
     */
    private int count;
    /**
     * Null until set.
     */
    private List<ListBean> list;

    /**
     * Static and Serializable so it can sit in the list and be serialized with the page.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String labelCode;
        private String sceneId;
        private String sceneName;
        private String serviceRecId;
        /**
         * simple and serviceList are public and also have accessors; serviceList is an Object
         * whose runtime value must be Serializable for the page to serialize.
         */
        public String simple;
        public Object serviceList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getServiceRecId() {
            return serviceRecId;
        }

        public void setServiceRecId(String serviceRecId) {
            this.serviceRecId = serviceRecId;
        }

        public String getSimple() {
            return simple;
        }

        public void setSimple(String simple) {
            this.simple = simple;
        }

        public Object getServiceList() {
            return serviceList;
        }

        public void setServiceList(Object serviceList) {
            this.serviceList = serviceList;
        }
    }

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
}
