/*
 * Pairs one archiveId with a public list of label detail id strings.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

public class QBCXgbc_BQBody {
    public String archiveId;
    public List<String> labelManageDetailIdList;
}
