/*
 * Reply for one hospital activity, filled by Gson. QBCYuanfanghuodongActivity passes the whole
 * bean and its id field to the article page.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

public class QBCActivitylistByIdBean {
    public String id;
    private String applyStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }
}
