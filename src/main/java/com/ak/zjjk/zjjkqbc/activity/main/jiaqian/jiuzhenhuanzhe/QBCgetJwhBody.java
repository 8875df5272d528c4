/*
 * Request body extending QBCBaseBody. Its public string fields for organization, parent
 * organization, area codes, type, enabled flag, level and array are set and read directly, with no
 * accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.jiuzhenhuanzhe;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetJwhBody extends QBCBaseBody {

    public String orgCode;
    public String orgName;
    public String parentOrgCode;
    public String areaCode;
    public String type;
    public String enabledFlag;
    public String level;
    public String areaCodeEq;
    public String array;
}
