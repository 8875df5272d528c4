/*
 * Request body carrying a list of unique ids on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCApwdBody extends QBCBaseBody {
    public List<String> uniqueIds;
}
