/*
 * Gson target for inpatient cost details, with the same shape as QBCMzData_SetBean. For this
 * class, QBCMzZyADatactivity reads rows only from listRespList.list, so a response that puts its
 * rows in the top-level list shows as empty.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.io.Serializable;
import java.util.List;

public class QBCZhuYUanData_SetBean implements Serializable {
    private List<ListBean> list;
    private ListRespListBean listRespList;

    /**
     * One cost line: item name, amount as received, and an id that the cost screen does not show.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String itemName;
        private String cost;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }
    }

    /**
     * Wrapper whose list holds the rows the inpatient screen displays; if the wrapper or its list
     * is null, the screen shows no rows.
     */
    public static class ListRespListBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public ListRespListBean getListRespList() {
        return listRespList;
    }

    public void setListRespList(ListRespListBean listRespList) {
        this.listRespList = listRespList;
    }
}
