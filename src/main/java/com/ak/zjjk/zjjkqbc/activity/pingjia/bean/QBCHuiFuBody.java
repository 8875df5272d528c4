/*
 * Request body for a doctor's reply: appraisal id and reply text.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCHuiFuBody extends QBCBaseBody {
    public String id;
    public String replyContent;
}
