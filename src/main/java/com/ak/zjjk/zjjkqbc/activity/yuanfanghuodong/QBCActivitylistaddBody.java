/*
 * Request body pairing an activityId with a uid.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCActivitylistaddBody extends QBCBaseBody {
    public String activityId;
    public String uid;
}
