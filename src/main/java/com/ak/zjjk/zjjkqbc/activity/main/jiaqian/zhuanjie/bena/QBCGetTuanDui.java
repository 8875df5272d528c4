/*
 * Request body carrying one team id on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGetTuanDui extends QBCBaseBody {
    public String teamId;
}
