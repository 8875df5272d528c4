/*
 * Adds only a checkStatus filter to the shared QBCBaseBody fields.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * 处方审核列表：审核状态，分页。
 */
public class QBCCheckpagelistBody extends QBCBaseBody {
    public String checkStatus;
}
