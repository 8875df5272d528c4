/*
 * Has the same four public string fields as QBCQrcodeBuildBody, also on top of QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCQrcodeBuildBodyLong extends QBCBaseBody {
    public String scene;
    public String sceneId;
    public String sceneJson;
    public String type;
}
