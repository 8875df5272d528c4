/*
 * Request body carrying the applying doctor's uid on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCfindPageBody extends QBCBaseBody {
    public String applyDoctorUid;
}
