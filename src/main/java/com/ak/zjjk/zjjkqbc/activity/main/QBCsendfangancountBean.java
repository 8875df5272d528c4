/*
 * Response holding a serviceList of ServiceListBean entries. Each entry pairs a scene (name and
 * id) and a label name with an execServiceCode and an integer count. The outer list is returned as
 * stored, so it is null when the response had none.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

public class QBCsendfangancountBean {
    private List<ServiceListBean> serviceList;

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }

    /**
     * One service entry. execServiceCode is public and also has accessors, while the other fields
     * are private.
     */
    public static class ServiceListBean {
        public String execServiceCode;
        private String sceneName;
        private String sceneId;
        private String labelName;
        /**
         * The count is an int, so it reads 0 when it was never set.
         */
        private int count;

        public String getExecServiceCode() {
            return execServiceCode;
        }

        public void setExecServiceCode(String execServiceCode) {
            this.execServiceCode = execServiceCode;
        }

        public String getSceneName() {
            return sceneName;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
