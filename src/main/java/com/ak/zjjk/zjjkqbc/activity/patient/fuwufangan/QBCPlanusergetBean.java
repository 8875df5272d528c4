/*
 * Response of planuserget holding the plan's tasks. QBCPatientFuwufanganActivity reads the public
 * field directly, copies it onto the matching row's jihuaList and redraws that row.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

import java.io.Serializable;
import java.util.List;

public class QBCPlanusergetBean implements Serializable {
    public List<QBCUserpreviewlistBean> planUserTaskList;

    public List<QBCUserpreviewlistBean> getPlanUserTaskList() {
        return planUserTaskList;
    }

    public void setPlanUserTaskList(List<QBCUserpreviewlistBean> planUserTaskList) {
        this.planUserTaskList = planUserTaskList;
    }
}
