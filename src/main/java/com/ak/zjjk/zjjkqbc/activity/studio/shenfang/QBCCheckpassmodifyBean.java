/*
 * Holds a single uniqueId string, with no other state and no checks on the value.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import java.io.Serializable;

/**
 * 审核通过的返回：每张处方一条，带 CA 签名用的唯一 id。
 */
public class QBCCheckpassmodifyBean implements Serializable {
    private String uniqueId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
