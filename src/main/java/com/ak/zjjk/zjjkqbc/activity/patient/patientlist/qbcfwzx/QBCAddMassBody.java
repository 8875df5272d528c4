/*
 * Plain data holder for a mass-message request. It carries the message content, image and type,
 * the sender's organisation and department, a list of receivers, and a nested set of filter
 * criteria. It has no methods, so callers fill the public fields directly.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

import com.ak.zjjk.zjjkqbc.activity.main.QBCsendfangancountBody;

import java.util.List;

public class QBCAddMassBody {

    public String content;
    public String image;
    public String messageType;
    /**
     * Nested filter criteria: department, label, label group, scene and manage-level values that
     * sit next to the explicit receivers list.
     */
    public bean2 sendMessagePatientReq;
    public List<bean> receivers;
    public String massType;
    public String sendUid;
    public String deptCode;
    public String eduId;
    public String orgCode;
    public String orgName;
    public String doctorName;
    public String deptName;

    public static class bean {

        public String archiveId;
        public String receiverName;
        public String receiverUid;
    }

    public static class bean2 {

        public String deptCode;
        public String labelCode;
        public String labelGroupCode;
        public String massType;
        public String doctorUid;
        public String orgCode;
        public String manageLevel;

        public List<String> sceneIdList;
        /**
         * Reuses the scene type from QBCsendfangancountBody, so any change to that class also
         * changes the shape of this body.
         */
        public List<QBCsendfangancountBody.SceneListBean> sceneList;
    }
}
