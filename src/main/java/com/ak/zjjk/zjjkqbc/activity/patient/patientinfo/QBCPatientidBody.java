/*
 * Base request body extended with a record id, archive id, and face-image collection details.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCPatientidBody extends QBCBaseBody{
    public String id;
    //人脸采集id
    public String faceImgUrlCollectorId;
    //人脸url地址
    public String faceImgUrl;
    //人脸识别方式（0，人脸采集人保存1，患者本人保存）
    public String faceImgUrlCollectWay;
    public String archiveId;
}
