/*
 * Serializable holder for the two member lists, doctors and service objects, that the chat member
 * screen merges into one list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;
import java.util.List;

public class QBCFuwuBean implements Serializable {

    public List<QBCPlanuserlistbdBean.DialogueDoctorListBean> doctorList;// 医生列表
    public List<QBCPlanuserlistbdBean.DialogueDoctorListBean> patientList;//服务对象列表
}
