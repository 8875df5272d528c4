/*
 * Request body that adds parameterCode, ownerType and owner strings to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCanshuBody extends QBCBaseBody {
    public String parameterCode;
    public String ownerType;
    public String owner;
}
