/*
 * Eleven public String fields that name the sender, receiver, organisation, department, archive,
 * edu id and message type, with no methods.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

public class QBCAddChatBody {
    public String archiveId;
    public String deptCode;
    public String deptName;
    public String eduId;
    public String messageType;
    public String orgCode;
    public String orgName;
    public String receiverName;
    public String receiverUid;
    public String sendName;
    public String sendUid;
}
