/*
 * Request body carrying only the staff uid, sent by wyystaffget.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Body of uaa/manage/user/staff/get.
 */
public class QBCWyyStaffBody extends QBCBaseBody {
    public String uid;
}
