/*
 * Request body that adds a list of user ids to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import java.util.List;

/**
 * Body of urm-consult/goods/keyword/map.
 */
public class QBCGoodskeywordBody extends QBCBaseBody {
    public List<String> uids;
}
