/*
 * Request body adding an organisation code and lead flag to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCGeTuanDuiBody extends QBCBaseBody {
    public String orgCode;
    public String leadFlag;
}
