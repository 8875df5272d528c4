/*
 * Request body that adds archiveId and newFaceImgUrl strings to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCCheckfaceBody extends QBCBaseBody {
    public String archiveId;
    public String newFaceImgUrl;
}
