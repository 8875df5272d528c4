/*
 * Extends QBCBaseBody with a public doctor uid and a list of team ids.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCLvYueBody extends QBCBaseBody {
    public String doctorUid;
    public List<String> teamIds;
}
