/*
 * Wraps a list of signId and id pairs naming the service packs to remove.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import java.util.List;

public class QBCRemoveFuWuBao {
    List<QBCRemoveFuWuBaoBean> idList;

    public static class QBCRemoveFuWuBaoBean {
        public String signId;
        public String id;
    }
}
