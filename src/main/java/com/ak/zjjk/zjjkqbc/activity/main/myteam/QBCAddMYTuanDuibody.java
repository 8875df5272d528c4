/*
 * Extends QBCBaseBody with organisation, team, contact and product strings, plus a members list of
 * nested Bean entries.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

import java.util.List;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAddMYTuanDuibody extends QBCBaseBody {
    public String introduction;
    public String mobile;
    public String orgCode;
    public String orgName;
    public String teamIcon;
    public String teamName;
    public String type;
    public String remark;
    public String prodCode;
    /**
     * Null unless a caller assigns a list. Each Bean holds a doctor name, uid and lead flag as
     * strings, and the flag's values are not checked here.
     */
    public List<Bean> members;

    public static class Bean {
        public String doctorName;
        public String doctorUid;
        public String leadFlag;
    }
}
